/*
 * Owns the single Cache whose entries Manager copies into its results.
 */
package app.task

/** Holds the response [cache]. */
class Registry {
    val cache = Cache()
}
