package emoji

import android.support.v4.media.session.a_2
import java.util.concurrent.ThreadPoolExecutor

/** Hands a font load's outcome to [callback], then shuts [executor] down. */
class Callback(private val callback: a_2, private val executor: ThreadPoolExecutor) {
    fun loaded(bytes: ByteArray) {
        callback.loaded(bytes)
        executor.shutdown()
    }

    fun failed(error: Throwable) {
        callback.z(error)
        executor.shutdown()
    }
}
