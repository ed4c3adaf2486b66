/*
 * Holds the mutable map of results by response id that Manager copies.
 */
package app.task

/** Results by response id. */
class Cache {
    val entries = HashMap<String, Any>()
}
