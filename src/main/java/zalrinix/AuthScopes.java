/*
 * Exposes a ClientKey built from 5; loading the class also constructs Scope objects for "profile"
 * and "email".
 */
package zalrinix;

import com.google.android.gms.common.api.Scope;

import auth.ClientKey;

/**
 * Available Scopes for the auth APIs.
 */
public abstract class AuthScopes {

  public static final ClientKey scopeFlags =
      new ClientKey(5);

  static {
    Scope profile = new Scope(1, "profile");
    Scope email = new Scope(1, "email");
  }
}
