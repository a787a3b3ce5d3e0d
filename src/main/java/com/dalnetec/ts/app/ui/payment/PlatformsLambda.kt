/*
 * Supplies the configured platform names as a list each time it is invoked.
 */
package com.dalnetec.ts.app.ui.payment

import com.dalnetec.ts.app.PlatformsConfig

internal object PlatformsLambda : () -> List<String> {
    override fun invoke(): List<String> {
        return PlatformsConfig.PLATFORMS.asList()
    }

}
