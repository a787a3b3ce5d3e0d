package app.photo.album

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import b6.g_2
import com.bilibili.boxing_impl.ui.BoxingViewActivity
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.e_2
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.messaging.p_2
import app.book.dao.BookDaoImpl
import group.deny.google.FCMService
import loader.MediaImageLoader
import app.preview.PhotoViewHolder
import res.Drawables
import sj.k_2
import kotlin.math.min

//图片加载失败/成功的回调
class ResourceListener : e_2<Any> {

    @JvmField
    val librarypiece: Any?
    @JvmField
    val target: Any?
    //0：预览大图加载；1：推送通知图片加载
    @JvmField
    val `object`: Int
    /**
     * `object` chooses the branch in both callbacks: 0 means librarypiece is a BookDaoImpl, bean1
     * a MediaImageLoader and target an ImageView. 1 means an FCMService, a RemoteMessage and a
     * p_2. The casts below rely on this pairing.
     */
    @JvmField
    val bean1: Any?

    constructor(hintTextView: MediaImageLoader?, bookDao: BookDaoImpl?, bean: ImageView?) {
        `object` = 0
        this.librarypiece = bookDao
        this.bean1 = hintTextView
        target = bean
    }
    constructor(viewHolderRef: FCMService, viewHolderRef1: p_2, target: RemoteMessage) {
        `object` = 1
        bean1 = target
        librarypiece = viewHolderRef
        this.target = viewHolderRef1
    }

    /**
     * In mode 0 this returns true whenever bookDao is non-null, even if the holder was already
     * released. It returns false otherwise.
     */
    override fun b(e: GlideException?, requestTarget: g_2<Any>?): Boolean {
        when (`object`) {
            0x0 -> {
                //图片加载失败回调
                val bookDao = this.librarypiece as BookDaoImpl?
                if (bookDao != null) {
                    // The holder sits behind a reference that can already be cleared, so it is
                    // read only after this check.
                    if (bookDao.viewHolderRef.get() != null) {
                        e?.message
                        //图片加载失败 直接显示一个本地的图片
                        val viewHolder: PhotoViewHolder = (bookDao.viewHolderRef.get() as PhotoViewHolder)
                        //隐藏 loadingview
                        viewHolder.loadingView?.visibility = View.GONE
                        (viewHolder.activity as? BoxingViewActivity)?.g?.visibility = View.GONE
                        (bookDao.viewHolderRef.get() as PhotoViewHolder).photoView!!.setImageResource(Drawables.ic_boxing_broken_image)
                        (bookDao.viewHolderRef.get() as PhotoViewHolder).attacher?.n()
                    }
                    return true
                }
                return false
            }
            else -> {
                // A failed image still posts the notification, just with a null picture, and
                // always returns false.
                val librarypiece = this.librarypiece as FCMService
                val target = this.target as p_2
                val bean = this.bean1 as RemoteMessage
                val companion = FCMService.Companion
                librarypiece.showNotification(target, null, bean)
                return false
            }
        }

    }

    override fun a(hintTextView: Any?, bean: Any?, requestTarget: g_2<Any>?, bookDao: DataSource?): Boolean {
        when (`object`) {
            0x0 -> {
                //图片加载成功回调
                val resource = hintTextView as Bitmap?
                //holder 是否已经被回收
                val bookDao = this.librarypiece as BookDaoImpl?
                if (bookDao != null) {
                    (this.target as ImageView).setImageBitmap(resource)

                    // Both checks are needed because photoView is force-unwrapped below.
                    if (bookDao.viewHolderRef.get() != null && (bookDao.viewHolderRef.get() as PhotoViewHolder).photoView != null) {
                        val viewHolder: PhotoViewHolder = (bookDao.viewHolderRef.get() as PhotoViewHolder)
                        //隐藏 loadingview
                        viewHolder.loadingView?.visibility = View.GONE
                        (viewHolder.activity as? BoxingViewActivity)?.g?.visibility = View.GONE
                        //如果显示一个长图，放大最大缩放比例

                        val drawable = (bookDao.viewHolderRef.get() as PhotoViewHolder).photoView!!.drawable
                        val photoView = (bookDao.viewHolderRef.get() as PhotoViewHolder).attacher
                        if (photoView != null) {
                            // The image counts as long only if its height exceeds four times its
                            // width. For example, 400x2000 qualifies because 2000 > 1600.
                            if (drawable.intrinsicHeight > drawable.intrinsicWidth shl 2) {
                                // Integer division truncates and the result is capped at 15. For
                                // example, 400x2000 gives 5, 400x1900 gives 4, and 100x3000 gives
                                // 15.
                                val maxScale =
                                    min(15, drawable.intrinsicHeight / drawable.intrinsicWidth).toFloat()
                                k_2.c(photoView.b, photoView.c, maxScale)
                                photoView.d = maxScale
                                val bound = photoView.g()
                                // The zoom point is half of the bound's right and bottom, and it
                                // is skipped when no bound is returned.
                                if (bound != null) {
                                    photoView.m(
                                        maxScale,
                                        ((bound.right) / 2).toFloat(),
                                        ((bound.bottom) / 2).toFloat(),
                                        true
                                    )
                                }
                            }
                            photoView.n()
                        }
                        ((bookDao.viewHolderRef.get() as PhotoViewHolder).activity as? BoxingViewActivity)?.f?.visibility = View.VISIBLE

                    }
                    return true
                }
                return false
            }
            else -> {
                val drawable = hintTextView as Drawable
                val librarypiece = this.librarypiece as FCMService
                val target = this.target as p_2
                val bean = this.bean1 as RemoteMessage
                val companion = FCMService.Companion

                // Mode 1 never consumes the result and always returns false after posting the
                // notification with the drawable.
                librarypiece.showNotification(target, drawable, bean)
                return false
            }
        }

    }


}
