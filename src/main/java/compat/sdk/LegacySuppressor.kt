/*
 * Calls Throwable.addSuppressed directly when the SDK level is unknown or at least 19. Below 19 it
 * falls back to the parent's reflective lookup.
 */
package compat.sdk

import throwables.ReflectiveSuppressor

open class LegacySuppressor : ReflectiveSuppressor() {
    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdkVer = SdkVersion.sdkInt
        if (sdkVer == null || sdkVer >= 19) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }
}
