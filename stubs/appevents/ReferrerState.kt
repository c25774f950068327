// Stand-in for the Facebook SDK's install-referrer helper singleton.
package appevents

class ReferrerState private constructor() {
    companion object {
        @JvmField
        val current = ReferrerState()
    }
}
