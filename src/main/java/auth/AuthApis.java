/*
 * Creates two CommentStore constants once, at class load, each from a label string, its own new
 * ClientBuilder and a ClientKey built from a distinct number: 1 for the sign-in store and 2 for
 * the proxy store.
 */
package auth;

import com.elritix.data.comment.CommentStore;

import signin.ClientBuilder;

/**
 * All the API's that Auth has to offer.
 */
public abstract class AuthApis {
    public static final CommentStore GOOGLE_SIGN_IN_API;
    public static final CommentStore PROXY_API;

    static
    {
        ClientBuilder signInBuilder = new ClientBuilder();
        ClientKey signInKey = new ClientKey(1);
        GOOGLE_SIGN_IN_API = new CommentStore("Auth.GOOGLE_SIGN_IN_API", signInKey, signInBuilder);
        ClientBuilder proxyBuilder = new ClientBuilder();
        ClientKey proxyKey = new ClientKey(2);
        PROXY_API = new CommentStore("Auth.PROXY_API", proxyKey, proxyBuilder);
    }
}
