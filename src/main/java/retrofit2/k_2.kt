package retrofit2

import java.lang.reflect.Type

/** Turns a service call into the value its method returns; c() is the type of the response body. */
interface k_2 {
    fun c(): Type

    fun g(call: c0_2): Any
}
