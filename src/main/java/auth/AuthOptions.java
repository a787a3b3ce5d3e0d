/*
 * Immutable options value holding an enabled flag and a tag copied from a q4_2 builder. equals and
 * hashCode both read only these two fields, plus a constant null slot.
 */
package auth;

import com.facebook.appevents.cloudbridge.d_2;
import com.google.android.gms.internal.measurement.q4_2;

import java.util.Arrays;

/**
 * Represents configuration options for the auth APIs.
 */
public final class AuthOptions implements com.google.android.gms.common.api.b_2 {

  /** Default auth options. */
  public static final AuthOptions DEFAULT_OPTIONS = new AuthOptions(new q4_2(7));

  public final boolean enabled;
  public final String tag;

  /**
   * Unboxing builder.b throws NullPointerException if it is null, and a ClassCastException arises
   * if b is not a Boolean or c is not a String.
   */
  public AuthOptions(q4_2 builder) {
    this.enabled = (Boolean) builder.b;
    this.tag = (String) builder.c;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof AuthOptions)) {
      return false;
    }
    AuthOptions other = (AuthOptions) obj;
    other.getClass();
    return d_2.g(null, null)
        && this.enabled == other.enabled
        && d_2.g(this.tag, other.tag);
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {null, Boolean.valueOf(this.enabled), this.tag});
  }
}
