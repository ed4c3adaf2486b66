/*
 * Pairs a status source with its own QueueTracker for the play queue.
 */
package presenter

import track.QueueTracker

/** Shows the play queue. */
class Presenter(val source: StatusProvider) {
    val tracker = QueueTracker()
}
