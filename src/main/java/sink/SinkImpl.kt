package sink

/** One queue entry. */
class SinkImpl(val id: String)
