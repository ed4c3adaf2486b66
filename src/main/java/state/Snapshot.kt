package state

/** A player status, naming the id of the current entry. */
class Snapshot(val currentId: String?)
