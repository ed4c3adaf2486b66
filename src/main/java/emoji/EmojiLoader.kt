package emoji

import android.content.Context

/** Loads the emoji font in the [context] that it is given. */
class EmojiLoader(val context: Context)
