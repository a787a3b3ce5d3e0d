/*
 * Binder callback object that forwards sign-in and connection events to a pending connection. It
 * is registered under the sign-in callbacks interface descriptor and takes its scopes from the
 * ClientSettings. L finds the matching ClientConnection by its composite key, M starts sign-in
 * through signInClient, and T passes connection results on. signInClient and pendingResult must be
 * set before these methods run.
 */
package app.client;

import android.content.Context;
import android.os.Handler;

import apiclient.ClientSettings;
import app.holder.CallbacksStub;
import auth.ClientFactory;
import zalrinix.AuthClient;
import zalrinix.AuthScopes;
import connection.PendingConnection;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.vr0;

import java.util.Set;

public final class SignInCallbacks extends CallbacksStub implements com.google.android.gms.common.api.f_2,
        com.google.android.gms.common.api.g_2 {
    public static final ClientFactory defaultClock = AuthScopes.scopeFlags;

    public AuthClient signInClient;
    public PendingConnection pendingResult;

    public final Context context;
    public final Handler handler;
    public final ClientSettings settings;
    public final Set scopes;
    public final ClientFactory clock;

    public SignInCallbacks(Context context, vr0 handler, ClientSettings settings) {
        this.attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
        this.context = context;
        this.handler = handler;
        this.settings = settings;
        // Scopes are read from the settings once, at construction.
        this.scopes = settings.scopes;
        this.clock = defaultClock;
    }

    @Override
    public final void L(int cause) {
        PendingConnection pending = pendingResult;
        ClientConnection connection = (ClientConnection) ((ClientManager) pending.manager).connections.get((CompositeKey) pending.key);
        if (connection != null) {
            // A connection marked failOnSuspend is failed with ConnectionResult code 17 instead of
            // being suspended. When no connection matches the key, nothing happens.
            if (connection.failOnSuspend) {
                connection.fail(new ConnectionResult(17));
            } else {
                connection.L(cause);
            }
        }
    }

    @Override
    public final void M() {
        this.signInClient.signIn(this);
    }

    @Override
    public final void T(ConnectionResult connectionResult) {
        pendingResult.onConnectionResult(connectionResult);
    }
}
