// Stand-in for the Flutter Firebase Analytics plugin.
package io.flutter.plugins.firebase.analytics

import com.google.android.gms.tasks.TaskCompletionSource

/** Keeps the events that it logs. */
class FlutterFirebaseAnalyticsPlugin {
    val events = ArrayList<String?>()

    companion object {
        @JvmStatic fun v(plugin: FlutterFirebaseAnalyticsPlugin?, eventName: String?, tcs: TaskCompletionSource<Void?>?) {
            plugin!!.events.add(eventName)
            tcs!!.setResult(null)
        }
    }
}
