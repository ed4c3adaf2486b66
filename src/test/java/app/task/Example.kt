/*
 * Posts a channel call and a byte write to standard output as DispatchTasks on the main looper,
 * runs them, then prints the channel's recorded calls.
 */
package app.task

import android.os.Handler
import android.os.Looper.getMainLooper
import bridge.ChannelHost
import io.flutter.plugin.common.MethodChannel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The host: posts tasks to the main looper, runs them and prints what they did. */
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun main() {
        val channel = MethodChannel()
        Handler(getMainLooper()).post(DispatchTask(ChannelHost(channel), "play", null, 3))
        Handler(getMainLooper()).post(DispatchTask(StreamToWriterMap(System.out), "stream: hi\n".toByteArray(), null, 1))
        // Idling the main looper runs both posted tasks before the calls are read.
        shadowOf(getMainLooper()).idle()
        println("channel: ${channel.calls}")
    }
}
