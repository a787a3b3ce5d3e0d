package zalrinix;

import response.AuthResponse;

/**
 * Client for the auth flow.
 */
public interface AuthClient extends com.google.android.gms.common.api.c_2 {
  void release();

  /**
   * Implementations receive the outcome of the auth flow here.
   */
  void onResult(AuthResponse result);
}
