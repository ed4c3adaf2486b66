/*
 * status returns current, which callers may replace at any time.
 */
package presenter

import state.Snapshot

/** The player's status, [current] until it changes. */
class StatusProvider(var current: Snapshot) {
    fun status() = current
}
