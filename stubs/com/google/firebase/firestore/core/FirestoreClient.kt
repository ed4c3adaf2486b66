// Stand-in for the Firestore SDK's client.
package com.google.firebase.firestore.core

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.LoadBundleTask
import com.google.firebase.firestore.bundle.BundleReader

/** Keeps the bundle, index list and name that it is given. */
class FirestoreClient {
    var bundle: Any? = null
    var indexes: List<Any?>? = null
    var name: String? = null

    companion object {
        @JvmStatic fun c(client: FirestoreClient?, reader: BundleReader?, task: LoadBundleTask?) {
            client!!.bundle = reader!!.bundle
            // Here the task's result is set at once to the raw bundle; the SDK's LoadBundleTask
            // instead completes with a LoadBundleTaskProgress.
            task!!.result = reader.bundle
        }

        @JvmStatic fun e(client: FirestoreClient?, indexes: List<Any?>?, tcs: TaskCompletionSource<Void>?) {
            client!!.indexes = indexes
            tcs!!.setResult(null)
        }

        @JvmStatic fun i(client: FirestoreClient?, name: String?, tcs: TaskCompletionSource<Void>?) {
            client!!.name = name
            tcs!!.setResult(null)
        }
    }
}
