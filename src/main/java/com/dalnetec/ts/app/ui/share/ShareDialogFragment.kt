/*
 * Shows a full-width share sheet pinned to the bottom of the screen. Its title, description, image
 * URL and link are read lazily from the arguments under the keys title, des, img_url and link,
 * each defaulting to an empty string when missing. Each button gets a ShareClickListener with its
 * action number, and those listeners and ImageLoadTarget read these fields and the shared loading
 * dialog.
 */
package com.dalnetec.ts.app.ui.share

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.ActionSheetBinding
import com.dalnetec.ts.app.R
import v6.LoadingDialog

class ShareDialogFragment : DialogFragment() {

    private var binding: ActionSheetBinding? = null

    val loadingDialog = lazy { LoadingDialog(requireContext()) }

    companion object {
        const val ZERO = 0
    }

    val title = lazy { arguments?.getString("title", "") ?: "" }
    val description = lazy { arguments?.getString("des", "") ?: "" }
    val imageUrl = lazy { arguments?.getString("img_url", "") ?: "" }
    val link = lazy { arguments?.getString("link", "") ?: "" }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val result = Dialog(
            requireContext(),
            R.style.Theme_AppCompat_Dialog_Loading_Fullscreen
        )
        result.setCancelable(false)
        result.setCanceledOnTouchOutside(false)
        return result
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_share_layout, container, false)
        binding = ActionSheetBinding.bind(view)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Hides the loading dialog if the view goes away mid-load; reading value here creates the
        // dialog even when no share showed it.
        loadingDialog.value.dismiss()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.facebook.setOnClickListener(ShareClickListener(this, 0))
        binding!!.others.setOnClickListener(ShareClickListener(this, 1))
        binding!!.cancelButton.setOnClickListener(ShareClickListener(this, 2))
    }
}
