/*
 * Owns one Manager built around itself and holds the latest response text.
 */
package app.task

/** Hands socket responses to its [manager], with the last response text. */
class Dispatcher {
    val manager = Manager(this)
    var responseText: String? = null
}
