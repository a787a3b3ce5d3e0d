/*
 * Runs a network test screen: onCreate sets the layout and hands this activity to one click
 * listener type for start, report and toolbar, which reach the views, hosts, log and disposable
 * kept here.
 */
package com.dalnetec.ts.app.ui.setting

import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import com.dalnetec.ts.app.BaseActivity
import com.dalnetec.ts.app.R
import io.reactivex.disposables.Disposable

class NetworkTesterActivity : BaseActivity() {

    companion object {
        const val defaultCode = 0
    }

    /**
     * Built when the activity object is created; host!! throws if a parsed URL has no host part.
     */
    internal val hosts = listOf(
        Uri.parse("https://api.example/").host!!,
        Uri.parse("https://web.example/").host!!,
        Uri.parse("https://web.example/").host!!
    )

    /**
     * Lazy lookups run findViewById on first use, so none of these may be read before
     * setContentView in onCreate.
     */
    private val toolbar: Toolbar by lazy { findViewById(R.id.toolbar) }
    private val startButton: Button by lazy { findViewById(R.id.network_tester_start) }
    internal val reportButton: Button by lazy { findViewById(R.id.network_tester_report) }
    internal val progressBar: ProgressBar by lazy { findViewById(R.id.network_tester_progress) }
    val consoleView: TextView by lazy { findViewById(R.id.network_tester_console) }
    val scroller: NestedScrollView by lazy { findViewById(R.id.network_tester_scroller) }
    internal var logBuilder = StringBuilder()
    /**
     * Holds the running test subscription, if any; onDestroy disposes it.
     */
    internal var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.network_test_act)
        // 0, 1 and 2 tell the shared listener which control was clicked.
        startButton.setOnClickListener(NetworkTesterClickListener(this, 0))
        reportButton.setOnClickListener(NetworkTesterClickListener(this, 1))
        toolbar.setOnClickListener(NetworkTesterClickListener(this, 2))
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }
}
