/*
 * Passes a font load's bytes or error to the emoji loader callback, then shuts the executor down,
 * so the executor ends after one outcome is delivered.
 */
package emoji

import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback
import java.util.concurrent.ThreadPoolExecutor

/** Hands a font load's outcome to [callback], then shuts [executor] down. */
class Callback(private val callback: MetadataRepoLoaderCallback, private val executor: ThreadPoolExecutor) {
    fun loaded(bytes: ByteArray) {
        callback.onLoaded(bytes)
        executor.shutdown()
    }

    fun failed(error: Throwable) {
        callback.onFailed(error)
        executor.shutdown()
    }
}
