package com.dalnetec.ts.app.ui.account.email.changeemail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.ViewModelFactory
import com.dalnetec.ts.app.BaseActivity
import com.dalnetec.ts.app.ui.account.email.EmailState

/**
 * The change-email screen: the bound address is replaced by a new one once the code sent to it is typed.
 * Its two steps live in the view model, which the fragment shares.
 */
class ChangeEmailActivity : BaseActivity() {

    lateinit var mViewModel: ChangeEmailViewModel

    /** Back from the code step returns to the address step; only that step leaves the screen. */
    override fun onBackPressed() {
        when (mViewModel.stateLiveData.value) {
            EmailState.VERIFY_CODE -> mViewModel.stateLiveData.value = EmailState.INPUT_EMAIL
            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this, ViewModelFactory(2))[ChangeEmailViewModel::class.java]
        if (savedInstanceState == null) {
            val fragment = ChangeEmailFragment()
            fragment.arguments = Bundle().apply { putString("type_key_code_type", "reset_email") }
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, null).commit()
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ChangeEmailActivity::class.java))
        }
    }
}
