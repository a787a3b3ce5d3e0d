package group.deny.app.reader

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.dalnetec.ts.app.ui.bookdetail.CommentEditDialog

/**
 * The reader's comment box: the comment edit dialog for the chapter being read, set up as the book
 * detail and comment screens set it up, with the chapter handed on so the comment is posted on it.
 */
class CommentEditDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(bookId: Int, chapterId: Int): CommentEditDialogFragment =
            CommentEditDialogFragment().apply {
                arguments = bundleOf("book_id" to bookId, "chapter_id" to chapterId)
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bookId = arguments?.getInt("book_id") ?: 0
        return CommentEditDialog(requireContext()).apply {
            maxLength = 500
            minLength = 0
            viewModel.bookId = bookId
            viewModel.chapterId = arguments?.getInt("chapter_id") ?: 0
        }
    }
}
