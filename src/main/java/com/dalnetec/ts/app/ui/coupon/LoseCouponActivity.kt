/*
 * Hosts a CouponListFragment in lost-coupon mode as the whole screen content. It does this by
 * passing TYPE_LOSE under the "type" key, which the fragment reads in onAttach.
 */
package com.dalnetec.ts.app.ui.coupon

import android.os.Bundle
import com.dalnetec.ts.app.BaseActivity
import com.dalnetec.ts.app.ui.account.bind.AccountBindNavigator

class LoseCouponActivity : BaseActivity() {
  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val transaction = supportFragmentManager.beginTransaction()
    val fragment = CouponListFragment()
    fragment.arguments = Bundle().apply {
      putInt("type", CouponListFragment.TYPE_LOSE)
    }
    transaction.replace(android.R.id.content, fragment)
    transaction.commit()
  }

  companion object {
    /**
     * CouponFragmentListener opens this screen through this navigator.
     */
    val navigator = AccountBindNavigator(9, 0)
  }
}
