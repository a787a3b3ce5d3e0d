package androidx.appcompat.app

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dalnetec.ts.app.ui.account.bind.BindFragment
import com.dalnetec.ts.app.ui.authorization.SignInFragment
import com.dalnetec.ts.app.ui.bookshelf.readlog.ReadLogFragment
import com.dalnetec.ts.app.ui.bookshelf.shelf.ShelfFragment
import com.dalnetec.ts.app.ui.payment.dialog.DirectPaymentFragment
import com.dalnetec.ts.app.ui.payment.dialog.PaymentDialogFragment

/**
 * The screens' local broadcast receiver; [kind] names the screen it hands the broadcast to:
 * 3 and 4 the WeChat sign-in result ("result" extra, with the "code"), 5 and 6 a user signing in,
 * 9 and 10 a web page asking the payment screens to reload.
 */
class h0_2(val target: Any, val kind: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val resultCode = if (intent.getBooleanExtra("result", false)) Activity.RESULT_OK else Activity.RESULT_CANCELED
        when (kind) {
            3 -> (target as BindFragment).handleWechatResult(resultCode, intent)
            4 -> SignInFragment.handleWeChatResult(target as SignInFragment, resultCode, intent)
            5 -> (target as ReadLogFragment).mViewModel.requestReadLogList()
            6 -> (target as ShelfFragment).mViewModel.requestData()
            9 -> (target as DirectPaymentFragment).viewModel.requestPaymentChannelsAndPayList()
            10 -> (target as PaymentDialogFragment).viewModel.requestPaymentChannelsAndPayList()
        }
    }
}
