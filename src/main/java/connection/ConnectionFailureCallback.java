package connection;

import com.google.android.gms.common.ConnectionResult;

/**
 * The connection-failed callback a Play services client calls; it hands the result on to a
 * ConnectionFailureListener.
 */
public interface ConnectionFailureCallback {
    void onConnectionFailed(ConnectionResult connectionResult);
}
