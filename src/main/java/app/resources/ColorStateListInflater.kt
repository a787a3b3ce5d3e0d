/*
 * Turns a "selector" XML resource into a ColorStateList by walking the parser one event at a time.
 * inflate skips to the first element and hands off to parseColorStateList, which reads each direct
 * "item" child. For each item it resolves the color (a nested color state list contributes its
 * default color), applies an optional alpha multiplier and an optional L* target, and turns the
 * remaining boolean attributes into a state spec. Colors and specs are collected in two parallel
 * growing arrays that share one index and are trimmed to size at the end. A per-thread TypedValue
 * is reused across items and nested inflations.
 */
package app.resources

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.util.StateSet
import android.util.TypedValue
import android.util.Xml
import attrs.AttrIds
import attrs.StyleableIds
import java.io.IOException
import kotlin.math.abs
import kotlin.math.cbrt
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

// app.resources.ColorStateListInflater
object ColorStateListInflater : Any() {
    /**
     * Holds one TypedValue per thread, created lazily on first use, so resolving a color reference
     * does not allocate a new one for every item.
     */
    @JvmField
    val typedValueCache = ThreadLocal<TypedValue>()

    @JvmStatic
    @Throws(IOException::class, XmlPullParserException::class)
    fun inflate(resources: Resources, parser: XmlResourceParser, theme: Resources.Theme?): ColorStateList {
        // This attribute set is read again at every item, so it has to reflect whatever tag the
        // parser is currently on, not just the root element.
        val attrs = Xml.asAttributeSet(parser)
        var type: Int
        // Skips the prolog, comments and text until the first element; reaching the end of the
        // document first means the resource had no element at all.
        do {
            type = parser.next()
        } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT)
        if (type != XmlPullParser.START_TAG) {
            throw XmlPullParserException("No start tag found")
        }
        return parseColorStateList(resources, parser, attrs, theme)
    }

    @JvmStatic
    @Throws(IOException::class, XmlPullParserException::class)
    fun parseColorStateList(
        resources: Resources,
        parser: XmlResourceParser,
        attrs: AttributeSet,
        theme: Resources.Theme?,
    ): ColorStateList {
        val name = parser.name
        if (name != "selector") {
            throw XmlPullParserException(parser.positionDescription + ": invalid color state list tag " + name)
        }
        // Items count only at exactly one level below the selector; e.g. a selector at depth 1
        // accepts items at depth 2 and ignores anything nested deeper.
        val topLevelDepth = parser.depth + 1
        // Starts with room for 20 items; both arrays grow together further down when an item would
        // not fit.
        var colors = IntArray(20)
        var stateSpecs = arrayOfNulls<IntArray>(colors.size)
        var index = 0

        while (true) {
            val event = parser.next()
            if (event == XmlPullParser.END_DOCUMENT) break

            val depth = parser.depth
            // An end tag shallower than the item level can only be the selector's own closing tag,
            // which ends the list.
            if (depth < topLevelDepth && event == XmlPullParser.END_TAG) break
            if (event != XmlPullParser.START_TAG || depth > topLevelDepth || parser.name != "item") continue

            // Without a theme, theme attribute references in the item cannot be resolved, so plain
            // resource lookup is used instead.
            val styleAttrs = if (theme == null) {
                resources.obtainAttributes(attrs, StyleableIds.ColorStateListItem)
            } else {
                theme.obtainStyledAttributes(attrs, StyleableIds.ColorStateListItem, 0, 0)
            }

            // Magenta is the color an item ends up with when it has no usable color attribute.
            var color = Color.MAGENTA
            val colorAttr = StyleableIds.ColorStateListItem_android_color
            val colorResId = styleAttrs.getResourceId(colorAttr, -1)

            if (colorResId != -1) {
                val cached = typedValueCache
                var value = cached.get()
                if (value == null) {
                    value = TypedValue()
                    cached.set(value)
                }
                // resolveRefs is true, so a chain of references is followed to the final value
                // before its type is checked.
                resources.getValue(colorResId, value, true)
                val type = value.type
                // A direct color value is read normally; any other type is treated as another
                // color state list XML.
                if (type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
                    color = styleAttrs.getColor(colorAttr, color)
                } else {
                    // The nested list is inflated with the same theme and only its default color
                    // is kept; if anything on that path throws, the attribute is read as a plain
                    // color instead. The nested parser is closed in finally whether inflation
                    // succeeds or not.
                    color = try {
                        val xml = resources.getXml(colorResId)
                        try {
                            inflate(resources, xml, theme).defaultColor
                        } finally {
                            xml.close()
                        }
                    } catch (e: Exception) {
                        styleAttrs.getColor(StyleableIds.ColorStateListItem_android_color, color)
                    }
                }
            } else {
                color = styleAttrs.getColor(colorAttr, color)
            }

            // The framework alpha attribute wins over the app one when both are set; with neither,
            // the factor is 1 and leaves the color untouched.
            val baseAlpha: Float = when {
                styleAttrs.hasValue(StyleableIds.ColorStateListItem_android_alpha) ->
                    styleAttrs.getFloat(StyleableIds.ColorStateListItem_android_alpha, 1.0f)
                styleAttrs.hasValue(StyleableIds.ColorStateListItem_alpha) ->
                    styleAttrs.getFloat(StyleableIds.ColorStateListItem_alpha, 1.0f)
                else -> 1.0f
            }

            // On API 31 and up the framework lStar attribute takes priority; earlier releases read
            // only the app attribute. -1 marks the value as not set.
            val lStar: Float = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (styleAttrs.hasValue(StyleableIds.ColorStateListItem_android_lStar)) {
                    styleAttrs.getFloat(StyleableIds.ColorStateListItem_android_lStar, -1.0f)
                } else {
                    styleAttrs.getFloat(StyleableIds.ColorStateListItem_lStar, -1.0f)
                }
            } else {
                styleAttrs.getFloat(StyleableIds.ColorStateListItem_lStar, -1.0f)
            }

            // Recycled only after every indexed read is done, since the TypedArray must not be
            // used afterwards.
            styleAttrs.recycle()

            val attrCount = attrs.attributeCount
            val states = IntArray(attrCount)
            var validStateCount = 0

            // Every attribute except color, alpha and the lStar ones is taken as a state: true
            // keeps the resource id, anything else stores it negated. E.g. state_pressed="true"
            // state_enabled="false" yields [pressed, -enabled]; an item with only a color yields
            // an empty spec.
            for (i in 0 until attrCount) {
                val nameRes = attrs.getAttributeNameResource(i)
                if (nameRes != android.R.attr.color &&
                    nameRes != android.R.attr.alpha &&
                    nameRes != AttrIds.alpha &&
                    nameRes != AttrIds.lStar &&
                    nameRes != android.R.attr.lStar
                ) {
                    val stateVal = if (attrs.getAttributeBooleanValue(i, false)) {
                        +nameRes
                    } else {
                        -nameRes
                    }
                    states[validStateCount++] = stateVal.toInt()
                }
            }

            // Cuts the array down to the entries actually filled, since skipped attributes left
            // unused slots at the tail.
            val trimmedStates = StateSet.trimStateSet(states, validStateCount)
            // The -1 default and any value outside 0..100 turn the L* adjustment off.
            val hasLStar = lStar in 0.0f..100.0f

            if (baseAlpha != 1.0f || hasLStar) {
                // The alpha factor scales the color's own alpha with rounding and clamping; e.g.
                // 0.5 on an opaque color gives 0.5 + 127.5, truncated to 128.
                val scaledAlpha = baseAlpha * Color.alpha(color).toFloat()
                val alpha = (0.5f + scaledAlpha).toInt().coerceIn(0, 0xFF)

                if (hasLStar) {
                    val baseAppearance = ColorAppearance.fromColor(color)
                    val viewingConditions = ViewingConditions.DEFAULT
                    val baseChroma = baseAppearance.chroma

                    when {
                        // Low-chroma colors and targets that round to 0 or 100 skip the search and
                        // take ColorMath's value for that L* directly.
                        baseChroma < 1.0 -> color = ColorMath.lstarToArgb(lStar)
                        Math.round(lStar).toDouble() <= 0.0 -> color = ColorMath.lstarToArgb(lStar)
                        Math.round(lStar).toDouble() >= 100.0 -> color = ColorMath.lstarToArgb(lStar)
                        else -> {
                            var satisfyingAppearance: ColorAppearance? = null
                            var highChroma = baseChroma
                            val baseHue = baseAppearance.hue
                            // Keeps the hue inside 0..360 for the fromJch calls below.
                            val hue: Float = when {
                                baseHue < 0.0f -> 0.0f
                                else -> min(360.0f, baseHue)
                            }

                            // The first pass tries the full original chroma; only if no tone at
                            // that chroma is accepted does the search start halving it.
                            var isFirstSearch = true
                            var lowChroma = 0.0f
                            var chroma = highChroma

                            // Bisect the chroma; for each chroma, bisect the tone until the L* matches
                            while (abs(lowChroma - highChroma) >= 0.4f) {
                                // Inner bisection over tone in 0..100 for the current chroma,
                                // stopping once the interval is at most 0.01 wide.
                                var msError = 1000.0f
                                var lowTone = 0.0f
                                var highTone = 100.0f
                                var msLimitError = 1000.0f
                                var bestToneGuess: ColorAppearance? = null

                                while (abs(lowTone - highTone) > 0.01f) {
                                    val toneGuess = lowTone + (highTone - lowTone) / 2.0f
                                    val guessColor = ColorAppearance.fromJch(toneGuess, chroma, hue).toColor(viewingConditions)

                                    // Y comes from the linearized channels and the second row of
                                    // the sRGB-to-XYZ matrix, scaled down by 100, then is
                                    // converted to L* with a linear branch for very small values
                                    // and a cube-root branch otherwise.
                                    val redL = ColorMath.linearize(Color.red(guessColor))
                                    val greenL = ColorMath.linearize(Color.green(guessColor))
                                    val blueL = ColorMath.linearize(Color.blue(guessColor))

                                    val xyzRow = ColorMath.sRgbToXyz[1]
                                    val y = (redL * xyzRow[0] + greenL * xyzRow[1] + blueL * xyzRow[2]) / 100.0f
                                    val finalLStar = if (y <= 0.008856452f) {
                                        903.2963f * y
                                    } else {
                                        (116.0f * cbrt(y.toDouble()).toFloat()) - 16.0f
                                    }

                                    val currentError = abs(lStar - finalLStar)
                                    // A guess within 0.2 of the target L* is kept only if
                                    // re-expressing it at the requested hue moves it little: the
                                    // J*a*b* distance between the two is mapped through
                                    // 1.41·d^0.63 and must come out at 1 or less. A later accepted
                                    // guess replaces an earlier one.
                                    if (currentError < 0.2f) {
                                        val guessAppearance = ColorAppearance.fromColor(guessColor)
                                        val achievedAppearance = ColorAppearance.fromJch(guessAppearance.lightness, guessAppearance.chroma, hue)
                                        val deltaJ = guessAppearance.jStar - achievedAppearance.jStar
                                        val deltaA = guessAppearance.aStar - achievedAppearance.aStar
                                        val deltaB = guessAppearance.bStar - achievedAppearance.bStar
                                        val distance = sqrt((deltaB * deltaB + (deltaA * deltaA + deltaJ * deltaJ)).toDouble())

                                        val limitError = (1.41 * distance.pow(0.63)).toFloat()
                                        if (limitError <= 1.0f) {
                                            msLimitError = limitError
                                            msError = currentError
                                            bestToneGuess = guessAppearance
                                        }
                                    }

                                    if (msError == 0.0f && msLimitError == 0.0f) break
                                    // Moves the tone window toward the target: an L* below the
                                    // target raises the lower bound, otherwise the upper bound
                                    // drops.
                                    if (finalLStar < lStar) lowTone = toneGuess else highTone = toneGuess
                                }

                                // Bisection over chroma: a pass with no accepted tone lowers the
                                // ceiling, a pass with one records it and raises the floor, so the
                                // highest working chroma is kept. E.g. base chroma 40: try 40, on
                                // failure 20, on success then 30, and so on until the bounds are
                                // less than 0.4 apart.
                                if (isFirstSearch) {
                                    isFirstSearch = false
                                    if (bestToneGuess != null) {
                                        satisfyingAppearance = bestToneGuess
                                        break
                                    }
                                    val diff = highChroma - lowChroma
                                    chroma = diff.div(2.0f) + lowChroma
                                } else if (bestToneGuess == null) {
                                    highChroma = chroma
                                    val diff = highChroma - lowChroma
                                    chroma = diff.div(2.0f) + lowChroma
                                } else {
                                    satisfyingAppearance = bestToneGuess
                                    lowChroma = chroma
                                    val diff = highChroma - lowChroma
                                    chroma = diff.div(2.0f) + lowChroma
                                }
                            }
                            // Falls back to ColorMath's plain L* color when no chroma produced an
                            // accepted tone.
                            color = satisfyingAppearance?.toColor(viewingConditions) ?: ColorMath.lstarToArgb(lStar)
                        }
                    }
                }
                // Only the RGB part of the adjusted color is kept; the alpha computed above
                // replaces whatever alpha it had.
                color = color and 0xFFFFFF or (alpha shl 24)
            }

            val nextIdx = index + 1
            // Grows when the next item would not fit; with 20 slots the first growth happens at
            // index 20 and doubles the size to 40.
            if (nextIdx > colors.size) {
                val newSize = if (index <= 4) 8 else index * 2
                val newColors = IntArray(newSize)
                System.arraycopy(colors, 0, newColors, 0, index)
                colors = newColors
            }
            colors[index] = color

            // Grown by the same rule as colors, so both arrays keep matching indices.
            if (nextIdx > stateSpecs.size) {
                val newSize = if (index > 4) index * 2 else 8
                val newStates = arrayOfNulls<IntArray>(newSize)
                System.arraycopy(stateSpecs, 0, newStates, 0, index)
                stateSpecs = newStates
            }
            stateSpecs[index] = trimmedStates

            index = nextIdx
        }

        // Copies to exact length so the ColorStateList sees only filled entries; a selector with
        // no items gives two empty arrays.
        val finalColors = IntArray(index)
        val finalStates = arrayOfNulls<IntArray>(index)
        System.arraycopy(colors, 0, finalColors, 0, index)
        System.arraycopy(stateSpecs, 0, finalStates, 0, index)

        return ColorStateList(finalStates, finalColors)
    }
}
