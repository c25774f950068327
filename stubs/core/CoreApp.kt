// Stand-in for Firebase's FirebaseApp: named app instances.
package core

class CoreApp private constructor(val name: String) {
    /** The options it was initialised with by j. */
    var options: qd.k_2? = null
        private set

    companion object {
        private val apps = HashMap<String, CoreApp>()

        /**
         * A name already in use returns its existing app here; FirebaseApp's initializeApp throws
         * IllegalStateException for a name already in use.
         */
        @JvmStatic
        fun initializeApp(name: String): CoreApp = synchronized(apps) { apps.getOrPut(name) { CoreApp(name) } }

        @JvmStatic
        fun getInstance(name: String): CoreApp =
            synchronized(apps) { apps[name] } ?: throw IllegalStateException("FirebaseApp with name $name doesn't exist.")

        /** initializeApp(context, options, name), under its renamed name; a name already in use is refused. */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun j(context: android.content.Context, name: String?, options: qd.k_2): CoreApp = synchronized(apps) {
            val appName = name ?: "[DEFAULT]"
            check(appName !in apps) { "FirebaseApp name $appName already exists!" }
            CoreApp(appName).also { it.options = options; apps[appName] = it }
        }
    }
}
