/*
 * Shows the premium list screen: start launches it from any Context, and onCreate sets the layout,
 * then attaches the list fragment.
 */
package com.dalnetec.ts.app.ui.payment.premium

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import com.dalnetec.ts.app.BaseActivity
import com.dalnetec.ts.app.R

class PremiumActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PremiumActivity::class.java))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_premium)

        // Adding only on a fresh start avoids a duplicate, since the fragment manager restores the
        // earlier fragment by itself.
        if (savedInstanceState == null) supportFragmentManager.commit {
            add(android.R.id.content, PremiumListFragment.newInstance())
        }
    }
}
