// Stand-in for the Flutter Firebase Auth plugin's generated pigeon types.
package io.flutter.plugins.firebase.auth

/** The pigeon types of the auth plugin. */
class GeneratedAndroidFirebaseAuth {
    /** The app that a call is for. */
    class AuthPigeonFirebaseApp {
        var anonymous: Boolean? = null
    }

    /** The answer to a call. */
    interface Result<T> {
        /**
         * Lacks the error method that the plugin's generated Result also declares.
         */
        fun success(result: T)
    }
}
