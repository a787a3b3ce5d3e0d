/*
 * Applies one method parameter value to a request builder: when b is 0 it copies every header into
 * builder.f, otherwise it stores the value's text as builder.c. Errors name method c and parameter
 * index d.
 */
package retrofit2

import java.lang.reflect.Method

import params.ErrorMessages

class h0_2(val c: Method, val d: Int, val b: Int) : ErrorMessages() {
    override fun apply(builder: p0_2, value: Any?) {
        when (b) {
            0 -> {
                val headers = (value as okhttp3.s_2?)
                    ?: throw y_2.l(c, d, "Headers parameter must not be null.")
                val f: com.facebook.a0_2 = builder.f
                val i = headers.size()
                var i2 = 0
                // Copies each name/value pair in index order, from 0 up to size - 1.
                while (i2 < i) f.c(headers.c(i2), headers.g(i2)).also { i2++ }
            }
            else -> if (value == null) {
                throw y_2.l(c, d, "@Url parameter is null.")
            } else {
                builder.c = (value).toString()
            }
        }
    }

}
