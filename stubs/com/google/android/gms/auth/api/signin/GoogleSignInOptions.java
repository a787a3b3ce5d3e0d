// Stand-in for Google Sign-In's options: the scopes, email and server auth code that sign-in asks for.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.LinkedHashSet;
import java.util.Set;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN =
            new Builder().requestId().requestProfile().build();

    private final Set<Scope> scopes;
    private final String serverClientId;
    private final String idTokenClientId;

    /** The SDK's internal names: the default options, and the profile, openid, games-lite and games scopes. */
    public static final GoogleSignInOptions l = DEFAULT_SIGN_IN;
    public static final Scope m = new Scope("profile");
    public static final Scope n = new Scope("openid");
    public static final Scope o = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope p = new Scope("https://www.googleapis.com/auth/games");

    /** Internal names of the options' parts: scopes, account, id token asked, server client id, hosted domain, extensions, log session id. */
    public ArrayList<Scope> b;
    public Account c;
    public boolean d;
    public String g;
    public String h;
    public ArrayList<Object> i = new ArrayList<>();
    public String j;

    private GoogleSignInOptions(Set<Scope> scopes, String serverClientId, String idTokenClientId) {
        this.scopes = scopes;
        this.serverClientId = serverClientId;
        this.idTokenClientId = idTokenClientId;
        this.b = new ArrayList<>(scopes);
        // No Builder method sets idTokenClientId, so options from the Builder always have d false
        // and never ask for an id token.
        this.d = idTokenClientId != null;
        this.g = serverClientId;
    }

    /** Options as the SDK builds them internally; a server auth code request keeps serverClientId. */
    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
                               boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
                               String hostedDomain, Map<Integer, Object> extensions, String logSessionId) {
        // version, serverAuthCodeRequested and forceCodeForRefreshToken are ignored.
        // idTokenRequested only decides whether serverClientId also serves as the id token client
        // id.
        this(new LinkedHashSet<>(scopes), serverClientId, idTokenRequested ? serverClientId : null);
        this.c = account;
        this.h = hostedDomain;
        if (extensions != null) {
            this.i = new ArrayList<>(extensions.values());
        }
        this.j = logSessionId;
    }

    /** The extensions by their place in the list. */
    public static Map<Integer, Object> b0(List<?> extensions) {
        // Extensions are keyed here by their list position, where the SDK keys each one by its own
        // type.
        Map<Integer, Object> map = new HashMap<>();
        if (extensions != null) {
            for (int index = 0; index < extensions.size(); index++) {
                map.put(index, extensions.get(index));
            }
        }
        return map;
    }

    public Set<Scope> getScopes() {
        return scopes;
    }

    public String getServerClientId() {
        return serverClientId;
    }

    public static final class Builder {
        private final Set<Scope> scopes = new LinkedHashSet<>();
        private String serverClientId;
        private String idTokenClientId;

        public Builder() {}

        public Builder(GoogleSignInOptions options) {
            scopes.addAll(options.scopes);
            serverClientId = options.serverClientId;
            idTokenClientId = options.idTokenClientId;
        }

        public Builder requestId() {
            scopes.add(new Scope("openid"));
            return this;
        }

        public Builder requestProfile() {
            scopes.add(new Scope("profile"));
            return this;
        }

        public Builder requestEmail() {
            scopes.add(new Scope("email"));
            return this;
        }

        public Builder requestScopes(Scope scope, Scope... scopes) {
            this.scopes.add(scope);
            this.scopes.addAll(Arrays.asList(scopes));
            return this;
        }

        /**
         * Unlike the SDK, nothing rejects a second, different client id; the later one just
         * replaces the earlier one.
         */
        public Builder requestServerAuthCode(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(new LinkedHashSet<>(scopes), serverClientId, idTokenClientId);
        }
    }
}
