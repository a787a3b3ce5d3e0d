/*
 * Shows the reader's menu as a bottom sheet. onCreateDialog supplies a ReaderBottomSheetDialog.
 * onCreateView inflates the layout and keeps its binding, and onViewCreated gives each of the six
 * entries a DialogActionListener carrying its index from 0 to 5. onDestroyView drops the binding.
 * settings and presenter are lateinit and must be assigned before anything reads them.
 */
package group.deny.app.reader

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.ReaderMenuBinding
import com.dalnetec.ts.app.R
import app.model.BookAndExtension
import app.sheet.ReaderBottomSheetDialog

class ReaderMenuDialogFragment : DialogFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var settings: BookAndExtension

    lateinit var presenter: ReaderMenuPresenter

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: ReaderMenuBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        ReaderBottomSheetDialog(requireActivity(), R.style.BottomSheet)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ReaderMenuBinding.bind(
            inflater.inflate(R.layout.dialog_reader_menu, container, false)
        ).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, which the fragment may outlive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on onCreateView having stored the binding before this callback.
        val binding = binding!!
        // The integer tells the shared listener type which menu action was tapped.
        binding.readerMenuReport.setOnClickListener(DialogActionListener(this, 0))
        binding.readerMenuAdd.setOnClickListener(DialogActionListener(this, 1))
        binding.readerMenuReward.setOnClickListener(DialogActionListener(this, 2))
        binding.readerMenuDetail.setOnClickListener(DialogActionListener(this, 3))
        binding.readerMenuComment.setOnClickListener(DialogActionListener(this, 4))
        binding.readerMenuShare.setOnClickListener(DialogActionListener(this, 5))
    }
}
