/*
 * RichText puts this clickable span over the text that follows an a tag. It draws that text in the
 * given colour, underlined, with no background. On click it opens the tag's value as a URI through
 * the owning RichText's click listener.
 */
package com.evbetor.app.util

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.dalnetec.ts.app.ui.message.MessageListAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.navigation.DeepLinkRouter

class LinkSpan : ClickableSpan {

    private val owner: RichText

    private val token: Token
    private val color: Int
    private val underline = true

    private val useCustomColor = true

    constructor(richText: RichText, token: Token, defaultColor: Int, color: Int) {
        this.owner = richText
        this.token = token
        this.color = color
    }

    fun updateStyle(p: TextPaint) {
        if (useCustomColor) {
            p.color = color
        } else {
            p.color = p.linkColor
        }
        // A background colour of 0 is transparent.
        p.bgColor = 0
        if (underline) {
            p.isUnderlineText = true
        }
    }

    override fun updateDrawState(p: TextPaint) {
        updateStyle(p)
    }

    override fun onClick(widget: View) {
        val r = owner.clickListener
        if (r != null) {
            val url = token.value
            // The listener must be a MessageListAdapter, or this cast throws. The click tracking
            // below runs whether or not a listener is set.
            val adapter = r as MessageListAdapter
            DeepLinkRouter.openUriString(adapter.context, url)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }
}
