// Stand-in for the Flutter engine's method channel; the engine is not rebuilt.
package io.flutter.plugin.common

/** Keeps each method call, to be read back. */
class MethodChannel {
    val calls = ArrayList<Pair<String, Any?>>()

    /**
     * Only records the call; Flutter's invokeMethod sends it through a binary messenger.
     */
    fun invokeMethod(method: String, arguments: Any?) { calls.add(method to arguments) }
}
