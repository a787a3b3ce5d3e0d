package banner

/** The drawables a banner page shows while its image loads (placeholderRes) and when it fails (errorRes). */
class ImageOptions(var placeholderRes: Int, var errorRes: Int)
