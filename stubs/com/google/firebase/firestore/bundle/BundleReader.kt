// Stand-in for the Firestore SDK's bundle reader.
package com.google.firebase.firestore.bundle

/** Holds a [bundle] to load. */
class BundleReader(val bundle: Any)
