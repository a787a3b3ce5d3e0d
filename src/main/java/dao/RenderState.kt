package dao

import app.render.RenderListener
import java.util.concurrent.atomic.AtomicBoolean

/** The state of one ad render: its listener and whether success has been reported already. */
class RenderState(@JvmField var listener: RenderListener? = null) {
    @JvmField
    val done = AtomicBoolean(false)
}
