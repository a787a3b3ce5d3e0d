/*
 * A Glide listener that posts an FCM notification when an image load ends. It passes the loaded
 * drawable on success and no image on failure. The one constructor stores the service, the p_2
 * value and the message. Both callbacks cast these fields back and call showNotification.
 */
package app.photo.album

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.messaging.p_2
import group.deny.google.FCMService

//图片加载失败/成功的回调
class ResourceListener : RequestListener<Drawable> {

    @JvmField
    val librarypiece: Any?
    @JvmField
    val target: Any?
    //1：推送通知图片加载
    @JvmField
    val `object`: Int
    /**
     * `object` 1 means librarypiece is an FCMService, bean1 a RemoteMessage and target a p_2. The
     * casts below rely on this pairing.
     */
    @JvmField
    val bean1: Any?

    constructor(viewHolderRef: FCMService, viewHolderRef1: p_2, target: RemoteMessage) {
        // This is the only constructor, so `object` is always 1.
        `object` = 1
        bean1 = target
        librarypiece = viewHolderRef
        this.target = viewHolderRef1
    }

    /**
     * On failure the notification is still shown, only without an image, so the message is not
     * dropped.
     */
    override fun onLoadFailed(e: GlideException?, requestTarget: Target<Drawable>?): Boolean {
        val librarypiece = this.librarypiece as FCMService
        val target = this.target as p_2
        val bean = this.bean1 as RemoteMessage
        val companion = FCMService.Companion
        librarypiece.showNotification(target, null, bean)
        // Returning false lets Glide go on with its normal failure handling for the target.
        return false
    }

    override fun onResourceReady(hintTextView: Drawable?, bean: Any?, requestTarget: Target<Drawable>?, bookDao: DataSource?): Boolean {
        val drawable = hintTextView as Drawable
        val librarypiece = this.librarypiece as FCMService
        val target = this.target as p_2
        val bean = this.bean1 as RemoteMessage
        val companion = FCMService.Companion

        librarypiece.showNotification(target, drawable, bean)
        // Returning false lets Glide still set the resource on the target.
        return false
    }


}
