package connection;

import com.google.android.gms.common.ConnectionResult;

/**
 * Told when connecting to a Play services API failed.
 */
public interface ConnectionFailureListener {
    void onConnectionFailed(ConnectionResult connectionResult);
}
