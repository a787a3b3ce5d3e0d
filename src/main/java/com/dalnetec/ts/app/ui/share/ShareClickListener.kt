/*
 * Handles taps on the share sheet's buttons, one listener per action number, with
 * ShareDialogFragment holding the shared state. The Facebook action shares the fragment's link as
 * a link post. When there is no link but there is an image URL, it shows the loading dialog and
 * hands a Glide bitmap load to ImageLoadTarget in mode 0, which finishes the share once the image
 * arrives. The system action builds one plain-text message and opens the Android chooser, and any
 * other number just closes the sheet.
 */
package com.dalnetec.ts.app.ui.share

import android.content.Intent
import android.net.Uri
import android.view.View
import com.bumptech.glide.Glide
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.evbetor.app.util.ShareUtil
import app.res.StringResources

// action: 0 = share to Facebook, 1 = share through the system chooser, otherwise cancel
class ShareClickListener(
    private val fragment: ShareDialogFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val title = fragment.title
                val link = fragment.link
                // A non-empty link wins over the image: with both link and img_url set, the link
                // is shared and the image is never loaded.
                if (link.value.isNotEmpty()) {
                    fragment.dismiss()
                    val content = ShareLinkContent.Builder()
                        .setQuote(title.value)
                        .setContentUrl(Uri.parse(link.value))
                        .build()
                    ShareDialog(fragment).show(content)
                } else if (fragment.imageUrl.value.isNotEmpty()) {
                    val url = fragment.imageUrl.value
                    // The sheet stays open during the load, and ImageLoadTarget dismisses this
                    // loading dialog on both success and failure.
                    fragment.loadingDialog.value.show()
                    val requestBuilder = Glide.with(fragment.requireContext()).asBitmap().load(url)
                    val target = ImageLoadTarget(fragment, 0)
                    requestBuilder.into(target)
                } else {
                    fragment.dismiss()
                    val content = ShareLinkContent.Builder()
                        .setQuote(title.value)
                        .setContentUrl(Uri.parse(link.value))
                        .build()
                    ShareDialog(fragment).show(content)
                }

            }
            1 -> {
                fragment.dismiss()
                val context = fragment.requireContext()
                val title = fragment.title
                val text = fragment.description
                val imageUrl = fragment.imageUrl
                val url = fragment.link

                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.setType("text/plain")
                // The subject carries the raw title, while the body starts with the formatted one.
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, title.value)
                // Body lines are title, description, then the link or, only without a link, the
                // image URL; e.g. title A, description B and link L give formatted A, newline,
                // formatted B, newline, L.
                val builder = StringBuilder(ShareUtil.formatText(title.value))
                val slogan = ShareUtil.formatText(text.value ?: "")
                if (slogan != null) {
                    builder.append("\n")
                    builder.append(slogan)
                }
                val link = url.value
                if (link != null && link.isNotEmpty()) {
                    builder.append("\n")
                    builder.append(link)
                } else {
                    val image = imageUrl.value
                    if (image != null) {
                        builder.append("\n")
                        builder.append(image)
                    }
                }
                sendIntent.putExtra(Intent.EXTRA_TEXT, builder.toString())
                context.startActivity(
                    Intent.createChooser(
                        sendIntent,
                        context.getString(StringResources.share)
                    )
                )
            }
            else -> {
                fragment.dismiss()
            }
        }
    }
}
