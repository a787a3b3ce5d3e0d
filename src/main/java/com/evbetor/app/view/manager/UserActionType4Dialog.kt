/*
 * Shows the fourth user-action popup: a title above a vertical list of recommended books taken
 * from the detail. initView inflates dialog_user_action_type4 and must run before initData and
 * setData, because both read the lateinit mBinding. setData stores the detail in data and then
 * builds a linear list, with RecommendItemClickListener handling row touches on top of the
 * adapter.
 */
package com.evbetor.app.view.manager

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalnetec.ts.app.DispatchClickListener
import com.dalnetec.ts.app.R
import com.evbetor.app.view.RecommendItemClickListener
import app.ui.binding.DialogType4Binding
import app.popup.UserActionPopActionDetail
import app.model.Book

class UserActionType4Dialog(context: Context) : BaseDialogManager(context){

    private lateinit var mBinding: DialogType4Binding

    override fun setDialog(dispatchClickListener: DispatchClickListener) {
        this.clickListener = dispatchClickListener
    }

    override fun initData() {
        mBinding.dialogActionCancel.setOnClickListener(com.google.android.material.textfield.b_2(this, 4))
    }

    override fun initView() {
        mBinding = DialogType4Binding.bind(
            LayoutInflater.from(context).inflate(R.layout.dialog_user_action_type4, null, false)
        ).apply {
            attachDialog(root)
        }
    }

    override fun setParentDialog(dispatchClickListener: DispatchClickListener) {
        this.dismissListener =dispatchClickListener
    }

    override fun setData(bookActionPopDetail: UserActionPopActionDetail) {
        data = bookActionPopDetail
        mBinding.userActionTitle.text = bookActionPopDetail.title

        mBinding.dialogType4List.run {
            layoutManager = LinearLayoutManager(context)
            val adapter = ExitDialogUserActionPopActionDetailAdapter()
            addOnItemTouchListener(RecommendItemClickListener(adapter, this@UserActionType4Dialog, 2))
            // The books are cast one element at a time to Book, so any element of another type
            // throws ClassCastException.
            adapter.setNewData(bookActionPopDetail.books.map { it as Book })
            setAdapter(adapter)
        }
    }
}
