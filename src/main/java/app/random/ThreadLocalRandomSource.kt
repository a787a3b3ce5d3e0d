/*
 * Adapts kotlin.random.Random to ThreadLocalRandom. impl and each bounded override fetch the
 * calling thread's generator on every call, so each thread draws from its own generator. The
 * file-level suppression allows subclassing the internal AbstractPlatformRandom.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

internal class ThreadLocalRandomSource() : AbstractPlatformRandom() {

    /**
     * The Int argument is ignored, so this constructor behaves exactly like the no-arg one.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(marker: Int) : this()

    public override val impl: Random
        get() = ThreadLocalRandom.current()

    public override fun nextDouble(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)

    public override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    public override fun nextLong(until: Long): Long = ThreadLocalRandom.current().nextLong(until)

    public override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)
}
