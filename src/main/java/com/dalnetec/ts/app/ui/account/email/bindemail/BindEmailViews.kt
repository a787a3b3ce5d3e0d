package com.dalnetec.ts.app.ui.account.email.bindemail

import app.ui.binding.BindEmailBinding2
import app.ui.binding.VerifyCodeBinding

// The e-mail screens' views under the names this screen gives them.

val BindEmailBinding2.editEmail get() = emailEdit

val BindEmailBinding2.emailLoadingProgress get() = loadingProgress

val VerifyCodeBinding.editEmailCode get() = codeField
