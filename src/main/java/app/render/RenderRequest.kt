package app.render

/** A request to render an ad into target. */
interface RenderRequest {
    val target: Any?
}
