package androidx.fragment.app

import androidx.activity.OnBackPressedCallback
import com.dalnetec.ts.app.ui.common.ExternalWebFragment

/**
 * The web screen's back key: steps back through the page history first, and only with no history
 * left lets the activity go back.
 */
class u0_2(private val fragment: ExternalWebFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val webView = fragment.binding?.webView
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
        } else {
            isEnabled = false
            fragment.requireActivity().onBackPressed()
        }
    }
}
