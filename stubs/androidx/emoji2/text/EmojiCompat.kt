// Stand-in for the emoji library's EmojiCompat: only its loader callback.
package androidx.emoji2.text

/** The emoji library's entry point. */
class EmojiCompat {
    /** Keeps the loaded font bytes, or the failure. */
    class MetadataRepoLoaderCallback {
        var bytes: ByteArray? = null
        var error: Throwable? = null

        /**
         * Stores raw bytes, unlike the library's abstract callback, which receives a MetadataRepo.
         */
        fun onLoaded(bytes: ByteArray) { this.bytes = bytes }

        fun onFailed(error: Throwable) { this.error = error }
    }
}
