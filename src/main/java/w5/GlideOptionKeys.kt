package w5

/** The feedback list names the app's Glide options so. */
typealias GlideOptionKeys = imageoption.GlideOptionKeys
