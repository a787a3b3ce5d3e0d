/*
 * Maps each UpdateInfo to a ComponentResource by delegating to ReactiveUtils.toComponentResource,
 * with no further logic.
 */
package com.dalnetec.ts.app.ui.setting

import app.model.UpdateInfo
import group.deny.app.reader.ReactiveUtils
import resource.ComponentResource

object UpdateInfoMapper : (UpdateInfo) -> ComponentResource<*> {
    override fun invoke(it: UpdateInfo): ComponentResource<*> {
        return ReactiveUtils.toComponentResource(it)
    }
}
