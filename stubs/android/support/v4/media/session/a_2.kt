// Stand-in for the emoji library's loader callback.
package android.support.v4.media.session

/** Keeps the loaded font bytes, or the failure. */
class a_2 {
    var bytes: ByteArray? = null
    var error: Throwable? = null

    fun loaded(bytes: ByteArray) { this.bytes = bytes }

    fun z(error: Throwable) { this.error = error }
}
