// Stand-in for the Firestore SDK's async event listener.
package com.google.firebase.firestore.core

import com.google.firebase.firestore.FirebaseFirestoreException

/** Wraps a [listener] of values and errors. */
class AsyncEventListener<T>(private val listener: (T?, FirebaseFirestoreException?) -> Unit) {
    companion object {
        @JvmStatic fun <T> a(listener: AsyncEventListener<T>?, value: T?, error: FirebaseFirestoreException?) {
            listener!!.listener(value, error)
        }
    }
}
