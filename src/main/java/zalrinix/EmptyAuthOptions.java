/*
 * Options object with no state, shared through INSTANCE. equals reads nothing from either object,
 * since every check is d_2.g on two nulls, so it gives one answer for any pair of instances.
 * hashCode hashes a constant array and so returns one fixed value.
 */
package zalrinix;

import com.facebook.appevents.cloudbridge.d_2;

import java.util.Arrays;

/**
 * Auth options that carry no settings.
 */
public final class EmptyAuthOptions implements com.google.android.gms.common.api.b_2 {

  /**
   * Instance that will be used, since only one copy of EmptyAuthOptions is needed.
   */
  public static final EmptyAuthOptions INSTANCE = new EmptyAuthOptions();

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (!(obj instanceof EmptyAuthOptions)) {
      return false;
    }
    EmptyAuthOptions other = (EmptyAuthOptions) obj;
    other.getClass();
    return d_2.g(null, null)
        && d_2.g(null, null)
        && d_2.g(null, null)
        && d_2.g(null, null)
        && d_2.g(null, null);
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(
        new Object[] {
          Boolean.FALSE,
          Boolean.FALSE,
          null,
          Boolean.FALSE,
          Boolean.FALSE,
          null,
          null,
          null,
          null
        });
  }
}
