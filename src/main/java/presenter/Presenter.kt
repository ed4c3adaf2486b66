package presenter

import track.QueueTracker

/** Shows the play queue: its [tracker] and the [source] of its status. */
class Presenter(val source: StatusProvider) {
    val tracker = QueueTracker()
}
