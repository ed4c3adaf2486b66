// Stand-in for the Flutter Firebase Auth plugin's user calls.
package io.flutter.plugins.firebase.auth

/** The user calls of the auth plugin. */
class FlutterFirebaseAuthUser {
    companion object {
        @JvmStatic fun F(
            app: GeneratedAndroidFirebaseAuth.AuthPigeonFirebaseApp?,
            result: GeneratedAndroidFirebaseAuth.Result<Any?>?,
            anonymous: Boolean?,
        ) {
            app!!.anonymous = anonymous
            result!!.success(app)
        }
    }
}
