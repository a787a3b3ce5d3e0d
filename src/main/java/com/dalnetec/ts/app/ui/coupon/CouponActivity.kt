package com.dalnetec.ts.app.ui.coupon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dalnetec.ts.app.BaseActivity
import auth.FragmentTransactions

class CouponActivity : BaseActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fm = supportFragmentManager
        // FragmentTransactions receives the same manager twice; the transaction is built from it.
        val transaction = FragmentTransactions.beginTransaction(fm, fm)

        // Host the coupon list as the activity's content.
        val fragment: Fragment = CouponListFragment()
        val args = Bundle()
        // The fragment gets "type" = 1 through its arguments, which Android keeps when the
        // fragment is recreated.
        args.putInt("type", 1)
        fragment.arguments = args
        transaction.replace(android.R.id.content, fragment, null)
        transaction.commit()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CouponActivity::class.java))
        }
    }
}
