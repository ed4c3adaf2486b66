// Stand-in for the Flutter Firestore plugin.
package io.flutter.plugins.firebase.firestore

import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore.*

/** Keeps what each call gives on the app, and answers. */
class FlutterFirebaseFirestorePlugin {
    companion object {
        @JvmStatic fun H(app: FirestorePigeonFirebaseApp?, commands: List<Any?>?, result: Result<Void?>?) {
            app!!.calls.add(commands)
            result!!.success(null)
        }

        @JvmStatic fun y(app: FirestorePigeonFirebaseApp?, request: PersistenceCacheIndexManagerRequest?, result: Result<Void?>?) {
            app!!.calls.add(request)
            result!!.success(null)
        }

        @JvmStatic fun L(app: FirestorePigeonFirebaseApp?, name: String?, result: Result<String>?) {
            app!!.calls.add(name)
            result!!.success(name!!)
        }
    }
}
