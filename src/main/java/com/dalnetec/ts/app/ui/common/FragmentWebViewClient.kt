package com.dalnetec.ts.app.ui.common

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The web screen's page client: shows the progress bar while a page loads, the error state when
 * the main page fails, and hands links that are not web pages to the app that opens them.
 */
class FragmentWebViewClient(private val fragment: ExternalWebFragment) : WebViewClient() {

    private var failed = false

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        failed = false
        fragment.binding?.webProgress?.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        fragment.binding?.webProgress?.visibility = View.GONE
        fragment.binding?.webRefreshLayout?.isRefreshing = false
        if (!failed) {
            fragment.statusLayoutHelper?.showContent()
        }
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        // Only the page itself counts; a failed image or script leaves the page shown.
        if (request.isForMainFrame) {
            failed = true
            fragment.statusLayoutHelper?.showError()
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        val scheme = uri.scheme ?: return false
        if (scheme == "http" || scheme == "https") return false
        return try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString())))
            true
        } catch (e: Exception) {
            true
        }
    }
}
