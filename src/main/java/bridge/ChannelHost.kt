/*
 * Holds a nullable method channel and writes messages to Android's Log under the ChannelHost tag.
 */
package bridge

import android.util.Log
import io.flutter.plugin.common.MethodChannel

/** Holds the channel to the Flutter side; [channel] is null once closed. */
class ChannelHost(var channel: MethodChannel?) {
    fun log(level: Int, message: String) { Log.println(level, "ChannelHost", message) }
}
