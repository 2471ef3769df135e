// Stand-in for the ad SDK: the storage the app hands to AdCore for the SDK's own values.
package unnamed

interface Storage
