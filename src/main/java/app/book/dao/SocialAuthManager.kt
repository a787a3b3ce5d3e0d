package app.book.dao

import android.accounts.Account
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.Fragment

import com.facebook.AccessToken
import com.facebook.FacebookActivity
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl.RequestCodeOffset
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Scope
import com.google.android.gms.internal.play_billing.b0_2
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.LineCredential
import com.linecorp.linesdk.api.LineApiClientBuilder
import com.linecorp.linesdk.auth.LineAuthenticationConfig
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginResult
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity
import com.dalnetec.ts.app.ui.FeedBackCompanion
import com.dalnetec.ts.app.ui.authorization.AuthView
import com.dalnetec.ts.app.ui.authorization.FacebookLoginCallback
import com.dalnetec.ts.app.ui.authorization.StartActivityOnComplete
import chain.ChainContinuation
import collection.CompactMap
import googlesignin.GoogleAuthClient
import linescope.LineScopes
import signinstore.SignInStore
import strings.TextConcat
import tasks.BaseTask
import warmup.BrowserWarmup

import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors

import org.json.JSONException
import org.json.JSONObject

/**
 * Wraps Google, LINE and Facebook sign-in, routes their activity results to the AuthView, and in
 * the last three methods reuses the same fields for task chaining and dependency sorting.
 */
class SocialAuthManager {

    @JvmField
    var listener: Any? = null
    @JvmField
    var signInClient: Any? = null
    @JvmField
    var lineApiClient: Any? = null
    @JvmField
    var callbackManager: Any? = null

    constructor(context: Context, view: AuthView) {
        this.listener = view
        val defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN
        b0_2.m(defaultOptions)
        val builder = GoogleSignInOptions.Builder(defaultOptions)
        val serverClientId = defaultOptions.serverClientId
        val emailScope = Scope(1, "email")
        val extraScopes = arrayOf<Scope>()
        builder.requestScopes(emailScope, *extraScopes)
        b0_2.i("YOUR_GOOGLE_SERVER_CLIENT_ID")
        // Fails when the default options already carry a server client id that differs from the
        // one passed below.
        b0_2.e(
            "two different server client ids provided",
            serverClientId == null || serverClientId == "YOUR_GOOGLE_SERVER_CLIENT_ID"
        )
        builder.requestEmail()
        this.signInClient = GoogleAuthClient(
            context,
            builder.requestServerAuthCode("YOUR_GOOGLE_SERVER_CLIENT_ID").build()
        )
        // The channel id must match the one used in signInWithLine, or the result belongs to a
        // different channel.
        this.lineApiClient = LineApiClientBuilder(context, "YOUR_LINE_CHANNEL_ID").build()
        this.callbackManager = CallbackManager.Factory.create()
        val facebookLoginCallback = FacebookLoginCallback(this, 0)
        // The callback is tied to callbackManager, so the Facebook result only arrives because
        // handleActivityResult forwards every result to it.
        LoginManager.getInstance()
            .registerCallback(callbackManager as CallbackManager, facebookLoginCallback)
    }

    /**
     * Leaves every field null, so chainSerialTask and chainTask throw on callbackManager!! until
     * the fields are set.
     */
    constructor()

    fun signInWithGoogle(context: Context, fragment: Fragment) {
        val store = SignInStore.getInstance(context)
        // The cached account is read under the store's lock.
        val account: GoogleSignInAccount? = synchronized(store) {
            store.signInAccount
        }
        if (account != null) {
            // Sign out the previous account first, then start the sign-in screen
            (signInClient as GoogleAuthClient).signOut().addOnCompleteListener(StartActivityOnComplete(this, fragment))
        } else {
            // Request code 6 is the Google branch in handleActivityResult.
            fragment.startActivityForResult((signInClient as GoogleAuthClient).signInIntent(), 6)
        }
    }

    fun signInWithLine(fragment: Fragment) {
        try {
            val context = fragment.requireContext()
            val paramsBuilder = LineAuthenticationParams.Builder()
            paramsBuilder.scopes(Collections.singletonList(LineScopes.LOGIN_SCOPE))
            val authenticationParams = paramsBuilder.build()
            val configBuilder = LineAuthenticationConfig.Builder("YOUR_LINE_CHANNEL_ID")
            val authenticationConfig = configBuilder.build()
            // Starts the warmup only on the first LINE sign-in in the process.
            if (!BrowserWarmup.started) {
                BrowserWarmup.started = true
                Executors.newSingleThreadExecutor()
                    .execute(com.google.android.gms.ads.internal.overlay.c_2(context.applicationContext, 10))
            }
            val intent = Intent(context, LineAuthenticationActivity::class.java)
            intent.putExtra("authentication_config", authenticationConfig)
            intent.putExtra("authentication_params", authenticationParams)
            // Request code 5 is the LINE branch in handleActivityResult.
            fragment.startActivityForResult(intent, 5)
        } catch (e: Exception) {
            (listener as AuthView).showMessage(e.message)
        }
    }

    companion object {
        /** Publish and manage permissions, which a request for read authorization may not carry. */
        private fun isPublishPermission(permission: String): Boolean =
            permission.startsWith("publish") || permission.startsWith("manage") ||
                permission == "ads_management" || permission == "create_event" || permission == "rsvp_event"

        @JvmStatic
        fun logInWithReadPermissions(fragment: Fragment) {
            val accessToken: AccessToken? = FeedBackCompanion.currentAccessToken()
            // A live token is cleared before the new request.
            if (accessToken != null && FeedBackCompanion.isCurrentAccessTokenActive()) {
                AccessToken.setCurrentAccessToken(null)
            }
            val permissions: Collection<String> = Arrays.asList("email", "public_profile")
            for (permission in permissions) {
                // Read requests reject publish or manage permissions up front, before any request
                // is built or logged.
                if (isPublishPermission(permission)) {
                    val message = TextConcat.concat(
                        "Cannot pass a publish or manage permission (", permission,
                        ") to a request for read authorization"
                    )
                    throw FacebookException(message)
                }
            }
            val offset = RequestCodeOffset.Login
            val intent = Intent()
            intent.setClass(com.facebook.t_2.a(), FacebookActivity::class.java)
            // If FacebookActivity does not resolve, or starting it throws
            // ActivityNotFoundException, control falls through to the error below.
            if (com.facebook.t_2.a().packageManager.resolveActivity(intent, 0) != null) {
                try {
                    val requestCode = offset.toRequestCode()
                    fragment.startActivityForResult(intent, requestCode)
                    return
                } catch (e: ActivityNotFoundException) {
                }
            }
            val error = FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.")
            throw error
        }
    }

    fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Codes 5 and 6 are handled here; every code, these included, is then also passed to
        // callbackManager.
        when (requestCode) {
            // LINE login
            5 -> {
                // A missing intent or extra becomes an error result rather than a null, so the
                // switch below always has a code.
                val loginResult: LineLoginResult = if (data == null) {
                    LineLoginResult.internalError("Callback intent is null")
                } else {
                    data.getParcelableExtra<LineLoginResult>("authentication_result")
                        ?: LineLoginResult.internalError("Authentication result is not found.")
                }
                when (loginResult.responseCode) {
                    LineApiResponseCode.SUCCESS -> {
                        val credential: LineCredential? = loginResult.lineCredential
                        // A SUCCESS without a credential submits nothing and shows nothing.
                        if (credential != null) {
                            val accessToken = credential.accessToken.tokenString
                            val params = HashMap<String, Any>().apply {
                                put("token", accessToken)
                            }
                            (listener as AuthView).submitForm(params, 16)
                        }
                    }
                    // Cancelling shows no message; the view only gets showLoading.
                    LineApiResponseCode.CANCEL, LineApiResponseCode.AUTHENTICATION_AGENT_ERROR -> {
                        (listener as AuthView).showLoading()
                    }
                    LineApiResponseCode.NETWORK_ERROR -> (listener as AuthView).showMessage("网络链接异常，请检查网络连接")
                    else -> {
                        (listener as AuthView).showMessage("授权失败")
                    }
                }
            }
            // Google sign-in
            6 -> {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                try {
                    // The form is submitted even when the account is null, then with an empty map.
                    val account = task.getResult(ApiException::class.java) as GoogleSignInAccount?
                    val params = HashMap<String, Any?>()
                    if (account != null) {
                        params["token"] = account.serverAuthCode
                    }
                    (listener as AuthView).submitForm(params, 7)
                } catch (e: ApiException) {
                    e.printStackTrace()
                    when (e.statusCode) {
                        CommonStatusCodes.NETWORK_ERROR -> {
                            (listener as AuthView).showMessage("网络链接异常，请检查网络连接")
                        }
                        GoogleSignInStatusCodes.SIGN_IN_CANCELLED -> {
                            (listener as AuthView).showLoading()
                        }
                        else -> {
                            (listener as AuthView).showMessage("授权失败")
                        }
                    }
                }
            }
        }
        (callbackManager as CallbackManager).onActivityResult(requestCode, resultCode, data)
    }

    fun chainSerialTask(callable: Callable<*>): BaseTask {
        // Both chain methods lock on callbackManager so that two callers cannot append to the same
        // tail at once.
        synchronized(callbackManager!!) {
            val task = (signInClient as BaseTask).continueWith(
                listener as Executor, ChainContinuation(this, callable)
            )
            // signInClient now holds the new tail, so the next call runs after this one; the
            // caller gets the task before the tail.
            signInClient = task.continueWith(listener as Executor, ChainContinuation(this, 22))
            return task
        }
    }

    fun chainTask(callable: Callable<*>): BaseTask {
        synchronized(callbackManager!!) {
            // Same as chainSerialTask, but continueWithTask is used, so the callable's result is
            // treated as a task.
            val task = (signInClient as BaseTask).continueWithTask(
                listener as Executor, ChainContinuation(this, callable)
            )
            signInClient = task.continueWith(listener as Executor, ChainContinuation(this, 22))
            return task
        }
    }

    // Depth-first topological ordering over the dependency map
    fun visit(
        node: Any?,
        sortedNodes: ArrayList<Any?>,
        visitedNodes: HashSet<Any?>
    ) {
        // Nodes already emitted are skipped, so shared dependencies are emitted once.
        if (sortedNodes.contains(node)) {
            return
        }
        // visitedNodes holds only the nodes on the current path, so meeting one again means a
        // cycle.
        if (visitedNodes.contains(node)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        visitedNodes.add(node)
        // A node with no entry in the map has no dependencies.
        val neighbors = (signInClient as CompactMap<Any?, Any?>).getOrDefault(node, null) as ArrayList<Any?>?
        if (neighbors != null) {
            val length = neighbors.size
            for (i in 0 until length) {
                visit(neighbors[i], sortedNodes, visitedNodes)
            }
        }
        // Removed after its dependencies finish, so the path set holds only ancestors; the node is
        // emitted after everything it points to.
        visitedNodes.remove(node)
        sortedNodes.add(node)
    }
}
