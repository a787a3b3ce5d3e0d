/*
 * Maps each MotionMenuModel to a MotionMenuItem with the same id, code, name, icon, keyword, link,
 * role and type, so the result has exactly one item per menu in input order.
 */
package com.elritix.data

import com.elritix.data.network.model.MotionMenuModel
import app.model.MotionMenuItem

object MotionMenuMapper : (List<MotionMenuModel>) -> List<MotionMenuItem> {
    override fun invoke(it: List<MotionMenuModel>): List<MotionMenuItem> {
        return it.map { menu ->
            MotionMenuItem(
                id = menu.id,
                code = menu.code,
                name = menu.name,
                icon = menu.icon,
                keyword = menu.keyword,
                link = menu.link,
                role = menu.role,
                type = menu.type
            )
        }
    }
}
