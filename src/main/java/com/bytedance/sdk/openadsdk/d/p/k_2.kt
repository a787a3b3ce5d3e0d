package com.bytedance.sdk.openadsdk.d.p

import java.util.concurrent.Executor

/**
 * What the ad tracker's host offers it: whether stats (e) and event reporting (g) are on, and the
 * executors to run reports on (a first, then b).
 */
interface k_2 {
    fun e(): Boolean

    fun g(): Boolean

    fun a(): Executor?

    fun b(): Executor?
}
