// Stand-in for the Firebase SDK's app.
package com.google.firebase

/** A Firebase app. */
class FirebaseApp
