/*
 * Receiving end of VideoController calls, left abstract so that a subclass supplies the playback
 * methods. asInterface returns null for a null binder, the in-process VideoController when
 * present, or otherwise a VideoControllerProxy. W3 decodes thirteen codes and calls the matching
 * method. It writes the no-exception marker and then any result, and returns false for every other
 * code.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.e9_2;
import com.google.android.gms.internal.ads.f9_2;

public abstract class VideoControllerStub extends e9_2 implements VideoController {
    public VideoControllerStub() {
        super("com.google.android.gms.ads.internal.client.IVideoController");
    }

    /**
     * When the binder lives in this process, callers get a direct reference, so their calls reach
     * the object without going through parcels.
     */
    public static VideoController asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
        return queryLocalInterface instanceof VideoController ? (VideoController) queryLocalInterface : new VideoControllerProxy(iBinder);
    }

    @Override
    public final boolean W3(int i, Parcel parcel, Parcel parcel2) {
        // The codes are 1 play, 2 pause, 3 mute, 4 isMuted, 5 playback state, 6 current time, 7
        // aspect ratio, 8 set callbacks, 9 duration, 10 custom controls, 11 get callbacks, 12
        // click to expand and 13 stop.
        switch (i) {
            case 1:
                play();
                parcel2.writeNoException();
                return true;
            case 2:
                pause();
                parcel2.writeNoException();
                return true;
            case 3:
                {
                    ClassLoader classLoader = f9_2.a;
                }
                // Any nonzero int means mute: 2 and -1 both give true, and only 0 gives false.
                boolean z = parcel.readInt() != 0;
                f9_2.b(parcel);
                mute(z);
                parcel2.writeNoException();
                return true;
            case 4:
                boolean muted = isMuted();
                parcel2.writeNoException();
                {
                    ClassLoader classLoader = f9_2.a;
                    // Booleans are sent as 1 or 0, which the nonzero test on incoming flags in
                    // case 3 reads back correctly.
                    parcel2.writeInt(muted ? 1 : 0);
                }
                return true;
            case 5:
                int playbackState = getPlaybackState();
                parcel2.writeNoException();
                parcel2.writeInt(playbackState);
                return true;
            case 6:
                float currentTime = getCurrentTime();
                parcel2.writeNoException();
                parcel2.writeFloat(currentTime);
                return true;
            case 7:
                float aspectRatio = getAspectRatio();
                parcel2.writeNoException();
                parcel2.writeFloat(aspectRatio);
                return true;
            case 8:
                IBinder binder = parcel.readStrongBinder();
                VideoLifecycleCallbacks callbacks;
                // A null binder passes null to setVideoLifecycleCallbacks, and an in-process
                // callbacks object is passed as is. Any other binder is wrapped in a
                // VideoLifecycleCallbacksProxy, the same unwrapping that VideoControllerProxy
                // applies to the code 11 reply.
                if (binder == null) {
                    callbacks = null;
                } else {
                    IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
                    callbacks = queryLocalInterface instanceof VideoLifecycleCallbacks ? (VideoLifecycleCallbacks) queryLocalInterface : new VideoLifecycleCallbacksProxy(binder);
                }
                f9_2.b(parcel);
                setVideoLifecycleCallbacks(callbacks);
                parcel2.writeNoException();
                return true;
            case 9:
                float duration = getDuration();
                parcel2.writeNoException();
                parcel2.writeFloat(duration);
                return true;
            case 10:
                boolean hasCustomControls = hasCustomControls();
                parcel2.writeNoException();
                {
                    ClassLoader classLoader = f9_2.a;
                    parcel2.writeInt(hasCustomControls ? 1 : 0);
                }
                return true;
            case 11:
                VideoLifecycleCallbacks videoLifecycleCallbacks = getVideoLifecycleCallbacks();
                parcel2.writeNoException();
                // Written with f9_2.e, the same call VideoControllerProxy uses when it sends
                // callbacks under code 8.
                f9_2.e(parcel2, videoLifecycleCallbacks);
                return true;
            case 12:
                boolean clickToExpandEnabled = isClickToExpandEnabled();
                parcel2.writeNoException();
                {
                    ClassLoader classLoader = f9_2.a;
                    parcel2.writeInt(clickToExpandEnabled ? 1 : 0);
                }
                return true;
            case 13:
                stop();
                parcel2.writeNoException();
                return true;
            default:
                // Codes outside 1 to 13, including 0, write nothing to the reply.
                return false;

        }
    }
}
