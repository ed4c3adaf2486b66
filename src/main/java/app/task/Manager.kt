/*
 * Publishes results as a copy of the registry's cache, taken only while dirty is set, so later
 * cache changes stay hidden until the next dirty refresh; text is re-read from the dispatcher on
 * every refresh.
 */
package app.task

/** Keeps response results in its registry and publishes them on [refresh]. */
class Manager(private val dispatcher: Dispatcher) {
    val registry = Registry()
    var dirty = false
    var results: Map<String, Any> = emptyMap()
    var text: String? = null

    fun refresh() {
        if (dirty) {
            results = HashMap(registry.cache.entries)
            dirty = false
        }
        text = dispatcher.responseText
    }
}
