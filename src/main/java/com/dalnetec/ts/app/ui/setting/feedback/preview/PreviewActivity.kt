/*
 * Shows a swipeable pager of the images whose addresses arrive in the "thumb" extra, with one dot
 * indicator per image and the toolbar's up arrow acting as back. start packs the addresses and the
 * starting page into the Intent, and onCreate reads them back under the same keys. onCreate then
 * attaches the pager adapter, draws the dots with the first one highlighted, and finally jumps to
 * the requested page.
 */
package com.dalnetec.ts.app.ui.setting.feedback.preview

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.dalnetec.ts.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import ui.PageChangeListener
import ui.PreviewPagerAdapter
import util.dp

class PreviewActivity : AppCompatActivity() {
    private lateinit var mViewPreview: PhotoViewPager
    /**
     * These three are assigned only when at least one image address arrives, so reading them after
     * an empty list throws UninitializedPropertyAccessException.
     */
    lateinit var mIndicatorContainer: LinearLayoutCompat
    lateinit var mDefault: GradientDrawable
    lateinit var mSelected: GradientDrawable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = ""
        }
        val thumbnails: ArrayList<String> =
                intent.getStringArrayListExtra("thumb") ?: ArrayList()
        val position = intent.getIntExtra("position", defaultPosition);
        mViewPreview = findViewById(R.id.preview_page)!!
        mViewPreview.adapter = PreviewPagerAdapter(supportFragmentManager, thumbnails)
        mViewPreview.addOnPageChangeListener(PageChangeListener(this, 0))
        val dotCount = thumbnails.size
        if (dotCount > 0) {
            mIndicatorContainer = findViewById(R.id.preview_indicator)
            val dotSize = 10.dp
            mDefault = GradientDrawable().apply {
                setSize(dotSize, dotSize)
                setColor(Color.WHITE)
                // A corner radius as large as the whole side rounds each square dot into a circle.
                cornerRadius = dotSize.toFloat()
            }

            mSelected = GradientDrawable().apply {
                setSize(dotSize, dotSize)
                setColor(ContextCompat.getColor(this@PreviewActivity, R.color.colorAccent))
                cornerRadius = dotSize.toFloat()
            }

            for (i in 0 until dotCount) {
                ImageView(this).apply {
                    // Page 0 starts highlighted, and every dot holds one of the two shared
                    // drawable instances rather than its own copy.
                    val drawable = if (i == 0) mSelected else mDefault
                    setImageDrawable(drawable)
                    setPadding(2.dp, 0, 2.dp, 0)
                    mIndicatorContainer.addView(
                            this,
                            LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.MATCH_PARENT
                            )
                    )
                }
            }

        }
        // This runs after the adapter is attached, so the requested page (for example position 2
        // of five images) opens directly.
        mViewPreview.currentItem = position
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home also falls through to super and the tracking call, so the tap is still recorded and
        // super's result is returned.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item).also {
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        }
    }

    companion object {
        const val defaultPosition = 0

        /** Opens the preview of the images at these addresses, starting at position. */
        @JvmStatic
        fun start(context: Context, thumbs: List<String>, position: Int) {
            // The keys "thumb" and "position" must match the ones onCreate reads, and the list is
            // copied into an ArrayList because the extra requires that type.
            context.startActivity(
                Intent(context, PreviewActivity::class.java)
                    .putStringArrayListExtra("thumb", ArrayList(thumbs))
                    .putExtra("position", position)
            )
        }
    }
}
