/*
 * Watches the Glide load of the splash image. It reveals the skip chronometer once the image is
 * ready. Both callbacks return false, which leaves Glide's default handling in place.
 */
package com.dalnetec.ts.app.ui.splash

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target as ImageTarget

class SplashImageListener(private val activity: SplashActivity) : RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: ImageTarget<Drawable>,
        dataSource: DataSource,
    ): Boolean {
        activity.binding.chronometer.visibility = View.VISIBLE
        // Returning false lets Glide go on and set the drawable on the target.
        return false
    }

    override fun onLoadFailed(e: GlideException?, target: ImageTarget<Drawable>): Boolean {
        return false
    }
}
