/*
 * Shows a bottom-anchored dialog with fixed web page actions (back, refresh, forward, report,
 * close) and a horizontal list of extra menu entries. Each button gets a MenuItemClickListener
 * with a fixed index. Tapping a list entry passes that entry's Bundle to onItemSelected. The list
 * and the title come from a CommonViewModel scoped to the activity. The list is refilled from
 * loadingLiveData and the title is set from errorLiveData. The lifecycle overrides report fragment
 * events to the Sensors Data tracker.
 */
package com.dalnetec.ts.app.ui.common

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.WebMenuBinding
import com.dalnetec.ts.app.R
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class MenuDialog : DialogFragment() {
    /**
     * Called with the Bundle of a tapped external entry. While it is null, taps do nothing.
     */
    var onItemSelected: ((Bundle) -> Unit)? = null
    var onDismissed: ((Any?) -> Unit)? = null
    /**
     * Set in onCreateView. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: WebMenuBinding
    /**
     * Built on first use in onViewCreated. The lambda reads onItemSelected at tap time, so a
     * callback set after the dialog was created still takes effect.
     */
    private val externalAdapter: ExternalMenuAdapter by lazy {
        ExternalMenuAdapter {
            onItemSelected?.invoke(it)
        }
    }
    /**
     * Shared with the host activity, so data the activity posts to this ViewModel reaches the
     * dialog.
     */
    private val viewModel: CommonViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.BottomSheetEditStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the DialogFragment attaches the returned view
        // to the dialog itself.
        mBinding = WebMenuBinding.bind(inflater.inflate(R.layout.external_web_menu_dialog, container, false))
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // Done in onStart because by then the dialog's window exists. It spans the full
                // width and is only as tall as its content.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // 底部对齐
                window.setGravity(Gravity.BOTTOM)
                // A transparent window background lets the layout's own background show instead of
                // the style's frame.
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The second argument is the index of the menu action
        mBinding.webBack.setOnClickListener(MenuItemClickListener(this, 0))
        mBinding.webRefresh.setOnClickListener(MenuItemClickListener(this, 1))
        mBinding.webForward.setOnClickListener(MenuItemClickListener(this, 2))
        mBinding.webReport.setOnClickListener(MenuItemClickListener(this, 3))
        mBinding.webClose.setOnClickListener(MenuItemClickListener(this, 4))
        mBinding.webExternalMenu.adapter = externalAdapter
        mBinding.webExternalMenu.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Each emission replaces the whole list. An empty list hides the external section, while a
        // list of three entries shows it.
        viewModel.loadingLiveData.observe(this, {
            externalAdapter.items.clear()
            externalAdapter.items.addAll(it)
            mBinding.webExternalView.visibility =
                if (externalAdapter.items.isEmpty()) View.GONE else View.VISIBLE
        })
        viewModel.errorLiveData.observe(this, {
            // The title shows the latest errorLiveData value.
            mBinding.webTitle.text = it
        })
        com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.onFragmentViewCreated(
            this,
            view,
            savedInstanceState
        )
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each tracked callback calls super first and then reports the event to
        // FragmentTrackHelper.
        com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.trackOnHiddenChanged(
            this,
            hidden
        )
    }

    override fun onPause() {
        super.onPause()
        com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.trackFragmentSetUserVisibleHint(
            this,
            isVisibleToUser
        )
    }

    companion object {
        const val defaultPosition = 0

        @JvmStatic
        fun showDialog(dialog: MenuDialog, manager: FragmentManager) {
            // Shown with a null tag, so the dialog cannot later be found with findFragmentByTag.
            dialog.show(manager, null)
        }
    }
}
