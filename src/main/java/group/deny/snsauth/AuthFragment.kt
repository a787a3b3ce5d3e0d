/*
 * Fragment that receives activity results for social logins and turns them into AuthSucceed,
 * AuthCanceled or AuthFailure values on the view model's authLiveData. onActivityResult routes by
 * request code: 2022 goes to the LINE branch, 2020 to the Google branch, 140 to the Twitter auth
 * client, and every other code to the Facebook callback manager. Facebook wiring is registered in
 * onCreate and removed in onDestroy, and the Google manager observes this fragment's lifecycle.
 * The remaining overrides forward lifecycle and visibility events to the analytics tracker.
 */
package group.deny.snsauth

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dalnetec.ts.app.ui.authorization.FacebookLoginCallback
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.auth.LineLoginApi
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import group.deny.snsauth.otherlogins.TwitterLoginManager

class AuthFragment : Fragment() {
    /**
     * Read lazily from the fragment arguments on first use; null when the argument was not
     * supplied, which GoogleLoginManager then receives as is.
     */
    private val googleClientId: String? by lazy { arguments?.getString("google_client_id") }
    private val lineChannelId: String? by lazy { arguments?.getString("line_channel_id") }
    /**
     * First accessed in onCreate through addObserver, so requireContext needs the fragment
     * attached by then or it throws.
     */
    private val googleLoginManager: GoogleLoginManager by lazy {
        GoogleLoginManager(
            requireContext(),
            googleClientId
        )
    }
    /**
     * Scoped to this fragment's own ViewModel store with the plain no-argument factory, so other
     * code reaches the same instance only through this fragment.
     */
    val viewModel: SnsAuthViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(SnsAuthViewModel::class.java)
    }

    val twitterLoginManager: TwitterLoginManager by lazy { TwitterLoginManager.getInstance() }

    //for facebook
    private lateinit var facebookCallbackManager: CallbackManager

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    /**
     * 处理授权结果信息
     */
    private fun handleAuthResult(data: Intent?, authType: AuthType) {
        // Only LINE and Google are handled here; any other provider falls through and nothing is
        // posted.
        when (authType) {
            AuthType.AUTH_TYPE_LINE -> {
                // A null intent posts no result at all, so observers of authLiveData see no
                // update.
                if (data == null) return
                val callback = viewModel.authLiveData
                val result = LineLoginApi.getLoginResultFromIntent(data)
                // Each LINE response code maps to a fixed code: CANCEL 1001 and agent error 1002
                // are posted as canceled, network 1003, server 1004 and internal 1005 as failures,
                // and any other response 1006 as a failure.
                when (result.responseCode) {
                    LineApiResponseCode.SUCCESS -> {
                        // A missing credential or token still yields a "token" entry, holding an
                        // empty string.
                        callback.value = AuthSucceed(
                            mapOf("token" to (result.lineCredential?.accessToken?.tokenString ?: "")),
                            AuthType.AUTH_TYPE_LINE
                        )
                    }
                    LineApiResponseCode.CANCEL -> {
                        callback.value = AuthCanceled(
                            1001,
                            AuthType.AUTH_TYPE_LINE
                        )
                    }
                    LineApiResponseCode.AUTHENTICATION_AGENT_ERROR -> {
                        callback.value = AuthCanceled(
                            1002,
                            AuthType.AUTH_TYPE_LINE
                        )
                    }
                    LineApiResponseCode.NETWORK_ERROR -> {
                        callback.value = AuthFailure(
                            1003,
                            AuthType.AUTH_TYPE_LINE
                        )
                    }
                    LineApiResponseCode.SERVER_ERROR -> {
                        callback.value = AuthFailure(
                            1004,
                            AuthType.AUTH_TYPE_LINE
                        )
                    }
                    LineApiResponseCode.INTERNAL_ERROR -> {
                        callback.value = AuthFailure(
                            1005,
                            AuthType.AUTH_TYPE_LINE
                        )
                    }
                    else -> {
                        callback.value = AuthFailure(
                            1006,
                            AuthType.AUTH_TYPE_LINE
                        )
                    }
                }
            }
            AuthType.AUTH_TYPE_GOOGLE -> {
                // As in the LINE branch, a null intent posts nothing.
                data?.let {
                    val callback = viewModel.authLiveData
                    try {
                        // getResult rethrows the sign-in task's ApiException, which the catch
                        // below turns into a canceled or failed result.
                        val account =
                            GoogleSignIn.getSignedInAccountFromIntent(data)
                                .getResult(ApiException::class.java)
                        // A null account or ID token is posted as an empty string rather than
                        // being skipped.
                        val token = account?.idToken ?: ""
                        callback.value = AuthSucceed(
                            mapOf("token" to token),
                            AuthType.AUTH_TYPE_GOOGLE
                        )
                    } catch (e: ApiException) {
                        e.printStackTrace()
                        // 12501：用户取消了 Google 登录
                        if (e.statusCode != 12501) {
                            // The raw Google status code becomes the error code, unlike the LINE
                            // branch, which substitutes its own codes.
                            callback.value = AuthFailure(
                                e.statusCode,
                                AuthType.AUTH_TYPE_GOOGLE
                            )
                        } else {
                            callback.value = AuthCanceled(
                                e.statusCode,
                                AuthType.AUTH_TYPE_GOOGLE
                            )
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Forwards view creation to the analytics tracker; the overrides below do the same for
        // hide, pause, resume and visibility-hint changes.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            2022 -> {
                handleAuthResult(data, AuthType.AUTH_TYPE_LINE)
            }
            2020 -> {
                handleAuthResult(data, AuthType.AUTH_TYPE_GOOGLE)
            }
            // Twitter results are forwarded with the original code, result and intent so its
            // client can finish the flow itself.
            140->{
                twitterLoginManager.authClient.onActivityResult(requestCode,resultCode,data)
            }
            else -> {
                facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so the lazy managers and the view
        // model reference survive recreation of the host.
        retainInstance = true
        // Adding the observer here first creates the lazy googleLoginManager and has it receive
        // ON_CREATE as this lifecycle reaches the created state.
        lifecycle.addObserver(googleLoginManager)
        // The callback manager must exist before registration, since the Facebook LoginManager
        // singleton delivers results through it.
        facebookCallbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance()
            .registerCallback(facebookCallbackManager, FacebookLoginCallback(this, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering keeps the LoginManager singleton from holding a callback tied to this
        // destroyed fragment.
        LoginManager.getInstance().unregisterCallback(facebookCallbackManager)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
