package com.facebook.login

import com.elritix.data.audio.ComponentHolder

/**
 * The Facebook SDK's login starter under its internal name: the fragment a login screen is started
 * from (a: as a support or a platform fragment) and its activity (b).
 */
class q_2(holder: ComponentHolder) {
    @JvmField
    val a = FragmentTarget(holder.primary)

    @JvmField
    val b: Any? = a.supportFragment?.activity ?: a.nativeFragment?.activity

    /** The fragment held, as whichever kind it is. */
    class FragmentTarget(fragment: Any?) {
        @JvmField
        val supportFragment: androidx.fragment.app.Fragment? = fragment as? androidx.fragment.app.Fragment

        @JvmField
        val nativeFragment: android.app.Fragment? = fragment as? android.app.Fragment
    }
}
