// Stand-in for the Flutter Firebase core plugin.
package io.flutter.plugins.firebase.core

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp

/** Keeps the apps that it is given. */
class FlutterFirebaseCorePlugin {
    val apps = ArrayList<FirebaseApp?>()

    companion object {
        @JvmStatic fun n(plugin: FlutterFirebaseCorePlugin?, app: FirebaseApp?, tcs: TaskCompletionSource<Void?>?) {
            plugin!!.apps.add(app)
            tcs!!.setResult(null)
        }
    }
}
