package r8

import com.google.android.gms.internal.ads.dd_2

/**
 * The ads SDK's switches (r8.q_2.d.c): this stand-in has no remote configuration, so each switch
 * reads as the value it has when nothing sets it.
 */
class q_2 {
    @JvmField
    val c = Flags()

    class Flags {
        fun a(flag: dd_2): Any? = flag.defaultValue
    }

    companion object {
        @JvmField
        val d = q_2()
    }
}
