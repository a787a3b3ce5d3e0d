package app.render

/** The party waiting for a render: told of the target that rendered, or of the error code. */
interface RenderListener {
    fun onRenderSuccess(target: Any?, result: RenderResult)

    fun onRenderFail(code: Int)
}
