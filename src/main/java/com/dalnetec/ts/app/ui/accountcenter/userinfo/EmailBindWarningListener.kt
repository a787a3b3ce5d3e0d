package com.dalnetec.ts.app.ui.accountcenter.userinfo

import androidx.fragment.app.Fragment

/** The email-binding warning's listener: the fragment its buttons start screens from, and whom to tell. */
class EmailBindWarningListener(val fragment: Fragment, val callbacks: EmailBindWarningDialog.OnItemClickListener)
