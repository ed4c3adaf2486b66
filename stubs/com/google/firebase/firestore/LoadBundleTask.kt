// Stand-in for the Firestore SDK's bundle load task.
package com.google.firebase.firestore

/** A bundle load; [result] is the loaded bundle once complete. */
class LoadBundleTask {
    var result: Any? = null
}
