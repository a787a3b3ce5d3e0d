package app.render

/** What a finished ad render reports: the size the rendered view took, in dp. */
class RenderResult(@JvmField val width: Double = 0.0, @JvmField val height: Double = 0.0)
