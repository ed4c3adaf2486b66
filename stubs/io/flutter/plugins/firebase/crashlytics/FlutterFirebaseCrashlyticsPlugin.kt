// Stand-in for the Flutter Firebase Crashlytics plugin.
package io.flutter.plugins.firebase.crashlytics

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp

/** Keeps the app that it is given. */
class FlutterFirebaseCrashlyticsPlugin {
    var app: FirebaseApp? = null

    companion object {
        @JvmStatic fun e(plugin: FlutterFirebaseCrashlyticsPlugin?, tcs: TaskCompletionSource<Void>?, app: FirebaseApp?) {
            plugin!!.app = app
            tcs!!.setResult(null)
        }
    }
}
