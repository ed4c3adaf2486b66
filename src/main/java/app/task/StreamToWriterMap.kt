package app.task

import java.io.OutputStream

/** Maps a writer's bytes to its [output] stream. */
class StreamToWriterMap(val output: OutputStream?)
