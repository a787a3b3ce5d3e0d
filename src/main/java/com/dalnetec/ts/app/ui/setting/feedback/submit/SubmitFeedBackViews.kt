package com.dalnetec.ts.app.ui.setting.feedback.submit

import androidx.appcompat.widget.AppCompatEditText
import app.ui.binding.FeedbackBinding2

/** The form's text box, under the name the fragment reads it by. */
internal val FeedbackBinding2.feedBackEditInput: AppCompatEditText get() = feedBackInput

/** The same box, under the name the submit button reads it by. */
internal val FeedbackBinding2.etFeedBack: AppCompatEditText get() = feedBackInput
