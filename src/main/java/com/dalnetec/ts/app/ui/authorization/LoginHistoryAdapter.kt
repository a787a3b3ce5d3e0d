/*
 * Adapter that binds past accounts to the login history list rows: each row shows the user's name,
 * the id prefixed with "ID:", the avatar loaded by Glide, and a provider badge picked from a fixed
 * drawable table.
 */
package com.dalnetec.ts.app.ui.authorization

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.ts.app.R
import app.model.UserInfo

class LoginHistoryAdapter(private val context: Context) :
    BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.item_login_history, arrayListOf()) {

    /**
     * Indexed by UserInfo.iconIndex, which must be 0 to 6; slot 0 is a transparent drawable, and
     * an index outside the array throws.
     */
    private val avatarIcons = arrayOf(
        android.R.drawable.screen_background_light_transparent,
        R.drawable.ic_logo_twitter,
        R.drawable.ic_logo_line,
        R.drawable.ic_logo_google,
        R.drawable.ic_logo_facebook,
        R.drawable.ic_logo_wechat,
        R.drawable.ic_email
    )

    override fun convert(helper: BaseViewHolder, item: UserInfo) {
        helper.setText(R.id.login_history_name, item.name)
            .setText(R.id.login_history_id, "ID:${item.id}")
        val avatar = helper.getView<ImageView>(R.id.login_history_avatar)
        val icon = helper.getView<AppCompatImageView>(R.id.login_history_image)
        // The same placeholder serves while loading and on failure, so a missing or broken avatar
        // URL still shows a default image.
        Glide.with(context).load(item.avatar).placeholder(R.drawable.img_sign_user)
            .error(R.drawable.img_sign_user)
            .into(avatar)
        icon.setImageResource(avatarIcons[item.iconIndex])
    }
}
