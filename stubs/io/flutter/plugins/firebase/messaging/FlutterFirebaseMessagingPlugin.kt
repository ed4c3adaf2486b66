// Stand-in for the Flutter Firebase Messaging plugin.
package io.flutter.plugins.firebase.messaging

import com.google.android.gms.tasks.TaskCompletionSource

/** Keeps the messages that it sends. */
class FlutterFirebaseMessagingPlugin {
    val sent = ArrayList<Map<String?, Any?>?>()

    companion object {
        @JvmStatic @Suppress("UNCHECKED_CAST")
        fun p(plugin: FlutterFirebaseMessagingPlugin?, message: Map<String?, Any?>?, tcs: TaskCompletionSource<*>?) {
            plugin!!.sent.add(message)
            (tcs as TaskCompletionSource<Any?>).setResult(null)
        }
    }
}
