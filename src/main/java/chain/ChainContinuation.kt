package chain

import tasks.Continuation
import tasks.Task
import java.util.concurrent.Callable

/**
 * A link of a serial task chain. With a callable it runs the callable once the task before it has
 * completed and gives its result; kind 22 only marks the chain's new tail and gives null.
 */
class ChainContinuation(@JvmField val owner: Any?, @JvmField val kind: Int, @JvmField val callable: Callable<*>? = null) :
    Continuation {

    constructor(owner: Any?, callable: Callable<*>) : this(owner, 0, callable)

    override fun then(task: Task): Any? = if (kind == 22) null else callable!!.call()
}
