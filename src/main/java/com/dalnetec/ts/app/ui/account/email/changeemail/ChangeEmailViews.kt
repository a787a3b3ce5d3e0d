package com.dalnetec.ts.app.ui.account.email.changeemail

import app.ui.binding.BindEmailBinding
import app.ui.binding.VerifyCodeBinding

// The e-mail screens' views under the names this screen gives them.

val BindEmailBinding.editCurrentEmail get() = currentEmailInput

val BindEmailBinding.editCurrentEmailCheck get() = currentEmailCheck

val BindEmailBinding.editNewEmail get() = newEmailInput

val BindEmailBinding.editEmailCheck get() = emailCheck

val VerifyCodeBinding.editEmailCode get() = codeField
