package banner

import com.elritix.domain.model.ActOperation

/** Told which operation of an operation banner was tapped, and at which place in the banner. */
fun interface ActOperationItemClickListener {
    fun onItemClick(operation: ActOperation, position: Int)
}
