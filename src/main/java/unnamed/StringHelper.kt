package unnamed

/** Text formats of the red packet screen; the screen writes its texts with String.format itself. */
object StringHelper
