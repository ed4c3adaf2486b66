/*
 * Reads every byte at uri through the content resolver on executor and passes them to loaded; a
 * null stream or a read error goes to failed instead. executor must be set before load, which
 * reads it under lock.
 */
package emoji

import android.content.Context
import android.net.Uri
import java.util.concurrent.Executor

/** Reads the provider's emoji font on its [executor]. */
class FontMetadataLoader(private val context: Context, private val uri: Uri) {
    val lock = Any()
    var executor: Executor? = null

    fun load(callback: Callback) {
        synchronized(lock) { executor!! }.execute {
            runCatching { context.contentResolver.openInputStream(uri)!!.use { it.readBytes() } }
                .fold(callback::loaded, callback::failed)
        }
    }
}
