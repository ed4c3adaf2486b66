package app.task

/** A socket whose responses reach the app through its [context]. */
class ElySocket(val context: SocketContext)
