// Stand-in for the ad SDK: the launcher step handed to handleAgreement; proceed goes on to the app, then runs [then].
package unnamed

interface AdChain {
    fun proceed(then: () -> Unit)
}
