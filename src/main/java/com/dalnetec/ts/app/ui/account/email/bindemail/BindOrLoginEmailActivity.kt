/*
 * Hosts the email bind-or-login screen. It gets the BindOrLoginEmailViewModel and reads the code
 * type from the launching intent, falling back to "bind" when the extra is missing. On first
 * creation it adds a fragment that carries that type and fills the whole content area. A back
 * press first returns the view model's state to email input, and only leaves the screen from
 * there.
 */
package com.dalnetec.ts.app.ui.account.email.bindemail

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dalnetec.ts.app.BaseActivity
import com.dalnetec.ts.app.ui.account.email.EmailState
import app.viewmodel.ViewModelFactory

class BindOrLoginEmailActivity : BaseActivity() {

    lateinit var mViewModel: BindOrLoginEmailViewModel

    var loginType: String = "bind"

    override fun onBackPressed() {

        // Back from any step other than email input goes back to it instead of closing. Only from
        // INPUT_EMAIL does the activity finish as usual.
        when (mViewModel.state.value) {
            EmailState.INPUT_EMAIL -> super.onBackPressed()
            else -> mViewModel.state.value = EmailState.INPUT_EMAIL
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel =
            ViewModelProvider(this, ViewModelFactory(1))[BindOrLoginEmailViewModel::class.java]
        loginType = intent.getStringExtra("type_key_code_type") ?: "bind"
        // After a restore the fragment manager puts the old fragment back by itself, so adding one
        // here again would stack two copies.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            val type = loginType
            val fragment: Fragment = BindOrLoginEmailFragment()
            fragment.arguments = Bundle().apply {
                putString("type_key_code_type", type)
            }
            transaction.add(android.R.id.content, fragment, null)
            transaction.commit()
        }

    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
