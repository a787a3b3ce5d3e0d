/*
 * Routes sign-in page events by the type fixed at construction: types 0 to 4 start a provider's
 * login flow (WeChat, Google, e-mail, Line, Facebook) when a Unit click arrives, and any other
 * type treats the emission as a login result resource. Results end the flow: success finishes the
 * host activity with RESULT_OK and records analytics, while failure shows a toast and records the
 * failure reason. The fragment supplies the shared loading dialog and the auth helper used by both
 * the start and result branches.
 */
package com.dalnetec.ts.app.ui.authorization

import analytics.AnalyticsHolder
import android.app.Activity
import android.content.Intent
import app.billing.ToastUtils
import app.book.dao.SocialAuthManager
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.account.email.bindemail.BindOrLoginEmailActivity
import com.dalnetec.ts.app.wxapi.WXEntryActivity
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.telrezo.app.analytics.SensorsAnalytics
import errors.ErrorMessages
import feedback.FeedbackHelper
import functions.Consumer
import resource.ComponentResource
import resource.ErrorState
import resource.SuccessState

class LoginResultConsumer(
    private val fragment: SignInFragment,
    private val type: Int
) : Consumer<Any> {
    override fun accept(t: Any?) {
        when (type) {
            // WeChat
            0 -> {
                // Types 0 to 4 expect a Unit emission; any other value, null included, makes this
                // cast throw.
                t as Unit
                fragment.loadingDialog.message = fragment.getString(R.string.login_page_start_wx)
                fragment.loadingDialog.show()
                fragment.startActivity(
                    Intent(
                        fragment.context,
                        WXEntryActivity::class.java
                    ).putExtra("login", true)
                )
            }
            // Google
            1 -> {
                t as Unit
                fragment.loadingDialog.message = fragment.getString(R.string.login_page_start_google)
                fragment.loadingDialog.show()
                fragment.authHelper.signInWithGoogle(
                    fragment.requireContext().applicationContext,
                    fragment
                )
            }
            // E-mail
            2 -> {
                // Unlike the other providers, e-mail login shows no loading dialog, and its result
                // returns to the host activity under this request code.
                t as Unit
                val activity = fragment.requireActivity()
                activity.startActivityForResult(
                    Intent(activity, BindOrLoginEmailActivity::class.java).putExtra("type_key_code_type",
                        "login"
                    ), 74035
                )
            }
            // Line
            3 -> {
                t as Unit
                fragment.authHelper.signInWithLine(fragment)
            }
            // Facebook
            4 -> {
                t as Unit
                SocialAuthManager.logInWithReadPermissions(fragment)
            }
            else -> {
                // Nothing happens unless data is a pair whose second element, the provider name,
                // is non-null; a non-Pair data value makes the cast throw.
                val resource = t as ComponentResource<*>
                (resource.data as Pair<*, *>?)?.let { data ->
                    val second = data.second
                    if (second != null) {
                        when (val status = resource.status) {
                            is SuccessState -> {
                                fragment.loadingDialog.dismiss()

                                AnalyticsHolder.onLoginSuccess()
                                FeedbackHelper.reset(fragment.requireContext())

                                // RESULT_OK is set before finish so the activity that started this
                                // screen sees a successful login.
                                fragment.requireActivity().setResult(Activity.RESULT_OK)
                                fragment.requireActivity().finish()
                                SensorsAnalytics.loginWithUserId(AppStores.getCoreCount())
                                /**
                                 * data.first:用于标识是否为新用户注册: true 是新用户 false 注册用户
                                 */
                                if (true == data.first) {
                                    // A new user is tracked as a registration and an existing one
                                    // as a successful login, both keyed by a provider name such as
                                    // "google".
                                    SensorsAnalytics.trackRegister(second as String)
                                } else {
                                    SensorsAnalytics.trackLogin(second as String, null, true)
                                }
                            }

                            is ErrorState -> {
                                fragment.loadingDialog.dismiss()
                                val message = ErrorMessages.getErrorMessage(
                                    fragment.requireContext(), status.message, status.code
                                )
                                ToastUtils.show(fragment.requireContext(), message)
                                // The failure reason combines a prefix with the status code: -2
                                // and -1 get fixed labels, and any other code, such as 500,
                                // becomes "s~500".
                                when (status.code) {
                                    -2 -> SensorsAnalytics.trackLogin(second as String, "n~-2", false)
                                    -1 -> SensorsAnalytics.trackLogin(second as String, "n~-1", false)
                                    else -> SensorsAnalytics.trackLogin(
                                        second as String, "s~${status.code}", false
                                    )
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }
}
