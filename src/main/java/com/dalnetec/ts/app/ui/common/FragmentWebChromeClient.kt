package com.dalnetec.ts.app.ui.common

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * The web screen's chrome client: moves the progress bar with the page load, and opens the file
 * picker a page asks for; the picked files come back in ExternalWebFragment.onActivityResult
 * (request 1001) through filePathCallback.
 */
class FragmentWebChromeClient(private val fragment: ExternalWebFragment) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        fragment.binding?.webProgress?.progress = newProgress
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        // A chooser still open is answered with nothing before the new one starts.
        fragment.filePathCallback?.onReceiveValue(null)
        fragment.filePathCallback = filePathCallback
        return try {
            fragment.startActivityForResult(fileChooserParams.createIntent(), 1001)
            true
        } catch (e: Exception) {
            fragment.filePathCallback = null
            false
        }
    }
}
