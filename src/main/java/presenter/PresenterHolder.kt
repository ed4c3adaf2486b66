package presenter

/** Holds the play queue's [presenter]. */
class PresenterHolder(val presenter: Presenter)
