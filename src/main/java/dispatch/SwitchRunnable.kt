/*
 * Bundles four UI actions behind one Runnable, with opcode choosing which branch casts the two
 * captured values and acts on them. Branch 18 styles the web page title bar from keys in a Bundle,
 * 19 passes a list of menu Bundles to the fragment's view model, 20 runs a script string in a
 * WebView, and any other opcode scrolls a horizontal strip to the checked radio child. Only the
 * three constructor values are held, so every run repeats the same action.
 */
package dispatch

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.HorizontalScrollView
import app.ui.binding.WebPageBinding
import com.dalnetec.ts.app.R
import elritix.io.component.widget.RadioGroupLayout
import app.webbridge.JsBridge

/**
 * Runs one of several captured tasks, chosen by [opcode], on the two captured values.
 */
class SwitchRunnable(
        val first: Any?,
        val opcode: Int,
        val second: Any?
) : Runnable {

    override fun run() {
        // Each branch casts first and second to the types it expects, so a mismatched pair throws
        // ClassCastException. Any opcode but 18, 19 and 20 falls through to the last branch.
        when (opcode) {
            18 -> {
                val jsBridge = first as JsBridge
                val themeColor = second as Bundle
                // The !! throws NullPointerException when the bridge has no host.
                val webFragment = jsBridge.host!!.fragment
                // Nothing in this branch runs unless the fragment shows a title bar.
                if (webFragment.showTitleBar) {
                    // A missing key leaves the background as it is, while a string
                    // Color.parseColor cannot read throws IllegalArgumentException.
                    val background = themeColor.getString("jssdk:titlebar:backgroudColor")
                    if (background != null) {
                        (webFragment.binding!! as WebPageBinding).toolbarimage.setBackgroundColor(Color.parseColor(background))
                    }
                    val backgroundImage = themeColor.getString("jssdk:titlebar:backgroud")
                    if (backgroundImage != null) {
                        // Glide loads the string into the same toolbarimage view that may have
                        // just taken a background color.
                        com.bumptech.glide.Glide.with((webFragment.binding!! as WebPageBinding)
                                .toolbarimage).load(backgroundImage)
                                .into((webFragment.binding!! as WebPageBinding).toolbarimage)
                    }
                    if (webFragment.permitThemeLight) {
                        // The "true" default makes a missing key pick the dark icons, and
                        // parseBoolean accepts only "true" in any case, so "yes" picks the white
                        // ones.
                        if (java.lang.Boolean.parseBoolean(themeColor.getString("jssdk:titlebar:themeLight", "true"))) {
                            (webFragment.binding!! as WebPageBinding).toolbar.setTitleTextColor(Color.BLACK)
                            (webFragment.binding!! as WebPageBinding).toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
                            (webFragment.binding!! as WebPageBinding).toolbar.menu.findItem(R.id.web_action_refresh).setIcon(R.drawable.ic_webview_menu_refresh)
                            (webFragment.binding!! as WebPageBinding).toolbar.menu.findItem(R.id.web_action_more).setIcon(R.drawable.ic_webview_menu_more)
                        } else {
                            (webFragment.binding!! as WebPageBinding).toolbar.setTitleTextColor(Color.WHITE)
                            (webFragment.binding!! as WebPageBinding).toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
                            (webFragment.binding!! as WebPageBinding).toolbar.menu.findItem(R.id.web_action_refresh).setIcon(R.drawable.ic_webview_menu_refresh_white)
                            (webFragment.binding!! as WebPageBinding).toolbar.menu.findItem(R.id.web_action_more).setIcon(R.drawable.ic_webview_menu_more_white)
                        }
                    }
                }
            }
            19 -> {
                val jsBridge = first as JsBridge
                // This cast checks only that second is a List, not the type of its elements.
                val menus = second as List<Bundle>
                val webFragment = jsBridge.host!!.fragment

                // Assigning LiveData.value must happen on the main thread.
                webFragment.viewModel.loadingLiveData.value = menus
            }
            20 -> {
                val webView = first as WebView
                val function = second as String
                // The null callback discards whatever the script returns.
                webView.evaluateJavascript(function, null)
            }

            else -> {
                val radioGroupLayout = first as RadioGroupLayout
                val menus = second as HorizontalScrollView
                // child is null when no view has the checked id, and then nothing scrolls.
                val child = radioGroupLayout.findViewById<View>(radioGroupLayout.checkedId)
                if ((child != null)) {
                    val location = IntArray(2)
                    child.getLocationInWindow(location)
                    // child.left is measured within the child's parent, not the window.
                    menus.scrollX = child.left
                }
            }
        }
    }
}
