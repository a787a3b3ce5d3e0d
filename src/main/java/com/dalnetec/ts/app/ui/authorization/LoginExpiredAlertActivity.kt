/*
 * Shows a login-expired alert, then either closes itself or sends the user home. Both dialog
 * buttons are handled by LoginExpiredClickListener. onActivityResult finishes on RESULT_OK and
 * otherwise takes the onBackPressed path. That path closes this screen and starts a navigation
 * intent for the home path in a new, cleared task.
 */
package com.dalnetec.ts.app.ui.authorization

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.dalnetec.ts.app.BaseConfigActivity
import com.dalnetec.ts.app.R
import app.res.StringResources

class LoginExpiredAlertActivity : BaseConfigActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val builder = AlertDialog.Builder(this)
            .setTitle(R.string.dialog_title_login_expired)
            .setMessage(R.string.dialog_text_login_expired)
            .setPositiveButton(R.string.confirm, LoginExpiredClickListener(this, 0))
            .setNegativeButton(R.string.cancel, LoginExpiredClickListener(this, 1))
        val dialog = builder.create()
        // Tapping outside the dialog will not dismiss it, but the back key can still cancel it
        // because setCancelable is left unchanged.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            finish()
        } else {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        val uri = Uri.Builder()
            .scheme(getString(StringResources.navigation_uri_scheme))
            .authority(getString(StringResources.navigation_uri_host))
            .path("home")
            .build()
        // CLEAR_TASK only takes effect together with NEW_TASK, so home opens in a fresh task, and
        // setPackage keeps the intent inside this app.
        val intent = Intent("elritix.intent.action.NAVIGATION", uri)
            .addCategory(Intent.CATEGORY_DEFAULT)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .setPackage(packageName)
        startActivity(intent)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
