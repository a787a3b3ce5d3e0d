package androidx.work.impl.model

import tasks.Continuation
import tasks.Task
import java.util.concurrent.Callable

/**
 * A two-slot carrier (a_3, b). Built as l_2(owner, callable, 0) it is a link of a serial task chain:
 * once the task before it has completed it runs the callable and gives its result. Built empty, its
 * slots are filled by the caller.
 */
class l_2() : Continuation {
    @JvmField
    var a_3: Any? = null

    @JvmField
    var b: Any? = null

    @JvmField
    var kind: Int = 0

    constructor(owner: Any?, callable: Callable<*>, kind: Int) : this() {
        a_3 = owner
        b = callable
        this.kind = kind
    }

    override fun then(task: Task): Any? = (b as Callable<*>).call()

    /** As a purchase's product-params builder (a_3 = the product's details, b = its offer token): the params. */
    fun a(): l_2 {
        val params = l_2()
        params.a_3 = requireNotNull(a_3) { "Product details are required for the product params." }
        params.b = b
        return params
    }
}
