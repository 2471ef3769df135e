// Stand-in for the ad SDK: a listener the app adds to AppInitializer; the app's one overrides nothing.
package unnamed

abstract class AppInitCallback
