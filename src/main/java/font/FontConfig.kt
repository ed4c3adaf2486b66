package font

import emoji.FontMetadataLoader

/** The emoji font's settings: the loader of its data. */
class FontConfig(val metadataLoader: FontMetadataLoader)
