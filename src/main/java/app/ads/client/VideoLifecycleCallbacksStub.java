/*
 * Receiving end of video lifecycle events that relays some of them onward. W3 maps code 1 to
 * start, 2 to end, 3 to pause, 4 to play and 5 to mute with an int flag, and acknowledges each
 * with a no-exception reply. Start, play and pause look up a VideoController through the v70
 * delegate, ask it for its registered VideoLifecycleCallbacks and fire the same event on them. End
 * and mute only touch the delegate.
 */
package app.ads.client;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.e9_2;
import com.google.android.gms.internal.ads.eq;
import com.google.android.gms.internal.ads.f9_2;
import com.google.android.gms.internal.ads.kg0;
import com.google.android.gms.internal.ads.v70;

public final class VideoLifecycleCallbacksStub extends e9_2 implements VideoLifecycleCallbacks {
    /**
     * Must not be null: every handler dereferences it, and onVideoEnd and onVideoMute throw
     * NullPointerException through getClass when it is.
     */
    public final v70 delegate;

    public VideoLifecycleCallbacksStub(v70 delegate) {
        super("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
        this.delegate = delegate;
    }

    @Override
    public final boolean W3(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            onVideoStart();
        } else if (i == 2) {
            onVideoEnd();
        } else if (i == 3) {
            onVideoPause();
        } else if (i == 4) {
            onVideoPlay();
        } else if (i != 5) {
            return false;
        } else {
            ClassLoader classLoader = f9_2.a;
            // Nonzero means muted, so 1 or any other nonzero value gives true.
            boolean z = parcel.readInt() != 0;
            f9_2.b(parcel);
            onVideoMute(z);
        }
        parcel2.writeNoException();
        return true;
    }

    // Forwards the event to the callbacks registered on the video controller.
    @Override
    public final void onVideoStart() {
        VideoController controller = this.delegate.a.i();
        VideoLifecycleCallbacks callbacks = null;
        // If the controller is missing, or fetching its callbacks throws RemoteException,
        // callbacks stays null and the event is dropped without any error.
        if (controller != null) {
            try {
                callbacks = controller.getVideoLifecycleCallbacks();
            } catch (RemoteException e) {
            }
        }
        if (callbacks != null) {
            try {
                callbacks.onVideoStart();
            } catch (RemoteException e) {
                // A RemoteException from the forwarded call is swallowed, so the event is lost and
                // onVideoStart still returns normally.
                kg0 ignored = eq.a;
            }
        }
    }

    @Override
    public final void onVideoPlay() {
        // Uses the same lookup and error handling as onVideoStart, with onVideoPlay as the event
        // forwarded.
        VideoController controller = this.delegate.a.i();
        VideoLifecycleCallbacks callbacks = null;
        if (controller != null) {
            try {
                callbacks = controller.getVideoLifecycleCallbacks();
            } catch (RemoteException e) {
            }
        }
        if (callbacks != null) {
            try {
                callbacks.onVideoPlay();
            } catch (RemoteException e) {
                kg0 ignored = eq.a;
            }
        }
    }

    @Override
    public final void onVideoPause() {
        // Uses the same lookup and error handling as onVideoStart, with onVideoPause as the event
        // forwarded.
        VideoController controller = this.delegate.a.i();
        VideoLifecycleCallbacks callbacks = null;
        if (controller != null) {
            try {
                callbacks = controller.getVideoLifecycleCallbacks();
            } catch (RemoteException e) {
            }
        }
        if (callbacks != null) {
            try {
                callbacks.onVideoPause();
            } catch (RemoteException e) {
                kg0 ignored = eq.a;
            }
        }
    }

    @Override
    public final void onVideoEnd() {
        // Unlike start, play and pause, the end event is not forwarded to any callbacks.
        this.delegate.getClass();
    }

    @Override
    public final void onVideoMute(boolean muted) {
        this.delegate.getClass();
    }
}
