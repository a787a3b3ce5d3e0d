/*
 * Turns text marked with a and c tags into styled text in two steps. parse splits the source into
 * plain-text and tag tokens. toSpannable then walks those tokens, applying each tag to the plain
 * text right after it. parse must run first, because toSpannable only reads the stored tokens.
 * With no tokens it returns an empty builder.
 */
package com.evbetor.app.util

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import kotlin.text.Regex

class RichText {

    companion object {
        /**
         * Group 1 is the slash of a closing tag, group 2 the tag letter, and group 3 the text up
         * to the '>' after an optional colon. For <c:#ff0000> they are empty, c and #ff0000.
         */
        private val TAG_PATTERN =
                Regex("<(/)?\\s*([ac])\\s*:?\\s*([^><]*\\s*)>")
    }

    private val source: String
    private val tokens = ArrayList<Token>()
    var clickListener: Marker? = null

    constructor(source: String) {
        this.source = source
    }

    /**
     * Example: "Hi <c:#ff0000>red</c> end" gives text "Hi ", colour "#ff0000", text "red" and text
     * " end". The closing tag adds no token, but it splits the text so the style stops there.
     */
    fun parse() {
        tokens.clear()
        var current = 0
        var m = TAG_PATTERN.find(source, 0)
        while (m != null) {
            if (m.range.first > current) {
                val t = source.substring(current, m.range.first)
                tokens.add(Token(type = 0, prefix = "", value = t))
            }
            val g = m.groupValues
            val closed = g[1]
            val tag = g[2]
            val value = g[3]
            if (closed.isEmpty()) {
                //open tag
                if (tag == "a") {
                    tokens.add(Token(type = 1, prefix = closed, value = value.trim()))
                } else if (tag == "c") {
                    tokens.add(Token(type = 2, prefix = closed, value = value.trim()))
                }
            } else {
                //end tag
                if (closed == "/") {
                    //ignore
                }
            }
            // range.last is inclusive, so scanning resumes just past the '>'.
            current = m.range.last + 1
            m = m.next()
        }
        // The tail is always added, even when empty, so a tag at the very end still has a text
        // token after it.
        val t = source.substring(current)
        tokens.add(Token(type = 0, prefix = "", value = t))
    }

    fun toSpannable(): SpannableStringBuilder {
        val buffer = SpannableStringBuilder()
        var sticker: Token? = null
        for (token in tokens) {
            when (token.type) {
                1,
                2 -> {
                    // When two tags come in a row, the later one overwrites the earlier one.
                    sticker = token
                }
                0 -> {
                    val text = token.value
                    if (sticker == null) {
                        buffer.append(text)
                        continue
                    }
                    val spannable = SpannableString(text)
                    when (sticker.type) {
                        1 -> {
                            spannable.setSpan(
                                LinkSpan(
                                    this,
                                    sticker,
                                    Color.parseColor("#3900ff"),
                                    Color.parseColor("#3900ff")
                                ), 0, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                        // parseColor throws on a value it can't read, which aborts the whole
                        // conversion.
                        2 -> {
                            spannable.setSpan(
                                ForegroundColorSpan(Color.parseColor(sticker.value)), 0,
                                spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    buffer.append(spannable)
                    // a tag styles only the text right after it
                    sticker = null
                }
            }
        }
        return buffer
    }

}
