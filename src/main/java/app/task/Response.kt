/*
 * Wraps a response id and an optional result behind accessor methods.
 */
package app.task

/** One socket response: its id and its result, if any. */
class Response(private val id: String, private val result: Any?) {
    fun id() = id

    fun result() = result
}
