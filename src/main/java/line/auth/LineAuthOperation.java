/*
 * Performs one of three LINE auth calls, chosen by an operation code fixed at construction. Code 0
 * fetches the open-chat terms agreement status. Code 1 verifies an access token and persists it to
 * shared preferences. Any other code clears the stored token and revokes the refresh token. Every
 * branch draws its HTTP clients, base URIs, preference-backed cache and channel id from the one
 * shared API client.
 */
package line.auth;

import android.content.Context;

import androidx.work.impl.f0_2;

import api.ApiResult;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;

import id.BatchLogEvent;
import id.BatchSubscribeLogViewModel;

import java.util.Collections;

import app.book.dao.DataHolder;
import app.book.dao.DateFormatUtil;

import token.TokenData;
import token.TokenVerification;

public final class LineAuthOperation implements AuthOperation {

    /**
     * Supplies both HTTP clients with their base URIs, the token cache and the channel id that the
     * branches use.
     */
    public final BatchLogErrorEvent apiClient;
    // 0: open chat terms agreement, 1: verify and store the access token, otherwise: revoke the refresh token
    public final int operation;

    public LineAuthOperation(BatchLogErrorEvent apiClient, int operation) {
        this.apiClient = apiClient;
        this.operation = operation;
    }

    @Override
    public final ApiResult execute(TokenData request) {
        // Read up front because both the store branch and the revoke branch need it.
        String refreshToken = request.refreshToken;
        switch (this.operation) {
            case 0:
                // Only this branch sends headers built from the request, and it sends no query
                // parameters.
                return this.apiClient.openChatApiClient.httpClient.get(DateFormatUtil.buildUri(this.apiClient.openChatApiClient.baseUri, new String[]{"openchat/v1", "terms/agreement"}), BatchSubscribeLogViewModel.buildHeaders(request), Collections.emptyMap(), BatchSubscribeLogViewModel.AGREEMENT_STATUS_PARSER);
            case 1:
                BatchLogErrorEvent client = this.apiClient;
                ApiResult verifyResponse = client.authApiClient.httpClient.get(DateFormatUtil.buildUri(client.authApiClient.baseUri, new String[]{"oauth2/v2.1", "verify"}), Collections.emptyMap(), DateFormatUtil.buildParams("access_token", request.accessToken), BatchLogEvent.VERIFY_RESULT_PARSER);
                // A failed verify passes its code and error data through unchanged, so nothing is
                // stored.
                if (!verifyResponse.isSuccess()) {
                    return ApiResult.error(verifyResponse.responseCode, verifyResponse.errorData);
                }
                TokenVerification verification = (TokenVerification) verifyResponse.getResponseData();
                // One timestamp is both saved as issuedClientTime and placed in the returned
                // token, so the two match.
                long currentTimeMillis = System.currentTimeMillis();
                try {
                    DataHolder tokenCache = client.accessTokenCache;
                    ((Context) tokenCache.primary).getSharedPreferences((String) tokenCache.secondary, 0).edit()
                            .putString("accessToken", tokenCache.encodeString(request.accessToken))
                            .putString("expiresIn", tokenCache.encodeLong(verification.expiresIn))
                            .putString("issuedClientTime", tokenCache.encodeLong(currentTimeMillis))
                            .putString("refreshToken", tokenCache.encodeString(refreshToken)).apply();
                } catch (Exception e) {
                    // Any exception while encoding or editing preferences becomes an
                    // INTERNAL_ERROR result whose message starts with "save access token fail:".
                    return ApiResult.error(LineApiResponseCode.INTERNAL_ERROR, new LineApiError(f0_2.q(e, new StringBuilder("save access token fail:"))));
                }
                return ApiResult.success(new LineCredential(new LineAccessToken(request.accessToken, verification.expiresIn, currentTimeMillis), verification.scopes));
            default:
                // Preferences are cleared before the revoke request is sent, so they stay cleared
                // even if revocation fails.
                DataHolder cache = this.apiClient.accessTokenCache;
                ((Context) cache.primary).getSharedPreferences((String) cache.secondary, 0).edit().clear().apply();
                // Posts the refresh token with the channel id sent as client_id.
                return this.apiClient.authApiClient.httpClient.post(DateFormatUtil.buildUri(this.apiClient.authApiClient.baseUri, new String[]{"oauth2/v2.1", "revoke"}), Collections.emptyMap(), DateFormatUtil.buildParams("refresh_token", refreshToken, "client_id", this.apiClient.channelId), BatchLogEvent.NO_RESULT_PARSER);
        }
    }
}
