// Stand-in for the Flutter Firestore plugin's generated pigeon types.
package io.flutter.plugins.firebase.firestore

/** The pigeon types of the Firestore plugin. */
class GeneratedAndroidFirebaseFirestore {
    /** The app that calls are for. */
    class FirestorePigeonFirebaseApp {
        val calls = ArrayList<Any?>()
    }

    /** A change to the cache's indexes. */
    class PersistenceCacheIndexManagerRequest

    /** The answer to a call. */
    interface Result<T> {
        /**
         * Lacks the error method that the plugin's generated Result also declares.
         */
        fun success(result: T)
    }
}
