package com.elritix.common.transform

import android.os.Looper
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A store's stream, as the screens take it: observed on the main thread, where notifyChanged is called too. */
@RunWith(RobolectricTestRunner::class)
class RxStoreTest {

    @Test
    fun theQueryNeverRunsOnTheMainThread() {
        val main = Looper.getMainLooper().thread
        val onMain = AtomicInteger()
        var received = 0
        val subscription = RxStore.createFlowable("rx-store-test") {
            if (Thread.currentThread() == main) onMain.incrementAndGet()
            "config"
        }.observeOn(AndroidSchedulers.mainThread()).subscribe { received++ }
        try {
            // More loads than observeOn's prefetch of 128, so the main thread also asks for more.
            for (i in 1..200) {
                for (wait in 0 until 5000) {
                    if (received >= i) break
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(1)
                }
                assertTrue("load $i never came", received >= i)
                RxStore.notifyChanged("rx-store-test")
            }
        } finally {
            subscription.dispose()
        }
        assertEquals("queries run on the main thread", 0, onMain.get())
    }
}
