/*
 * Holds the queue's entries, head, tail, current entry and last status as mutable fields; resolve
 * picks the entry whose id matches a status.
 */
package track

import collect.ItemList
import presenter.StatusProvider
import sink.SinkImpl
import state.Snapshot

/** Tracks the play queue's entries, the current one and the last status. */
class QueueTracker {
    var items: ItemList? = null
    var head: SinkImpl? = null
    var tail: SinkImpl? = null
    var current: SinkImpl? = null
    var snapshot: Snapshot? = null

    fun update(status: Snapshot) { snapshot = status }

    companion object {
        @JvmStatic fun resolve(source: StatusProvider, items: ItemList?, head: SinkImpl?, snapshot: Snapshot?): SinkImpl? {
            val id = (snapshot ?: source.status()).currentId
            // A stored snapshot overrides the source's status; null or empty items fall back to
            // head alone, and no match gives null.
            val entries = if (items.isNullOrEmpty()) listOf(head) else items
            return entries.firstOrNull { (it as SinkImpl?)?.id == id } as SinkImpl?
        }
    }
}
