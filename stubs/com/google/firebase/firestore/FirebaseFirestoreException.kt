// Stand-in for the Firestore SDK's exception.
package com.google.firebase.firestore

/** A Firestore failure. */
class FirebaseFirestoreException(message: String) : Exception(message)
