package app.task

/** What a socket runs in: the dispatcher of its responses. */
class SocketContext(val dispatcher: Dispatcher)
