package com.dalnetec.ts.app.ui.account.bind

import com.chad.library.adapter.base.entity.MultiItemEntity

/** A row of the bindings list (type 1): one sign-in platform and whether the account is bound to it. */
class BindItem : MultiItemEntity {
    lateinit var bindModel: BindModel

    val model: BindModel
        get() = bindModel

    override fun getItemType() = 1
}

/** The title row of the bindings list (type 2), which the adapter leaves as its layout draws it. */
class BatchLogEvent : MultiItemEntity {
    override fun getItemType() = 2
}
