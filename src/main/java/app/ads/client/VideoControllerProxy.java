/*
 * Client-side VideoController that reaches a remote controller using the code numbering in
 * VideoControllerStub.W3. Registering callbacks sends them with code 8. Fetching them sends code
 * 11 and turns the returned binder back into a VideoLifecycleCallbacks.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.d9_2;
import com.google.android.gms.internal.ads.f9_2;

public final class VideoControllerProxy extends d9_2 implements VideoController {
    public VideoControllerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IVideoController", 0);
    }

    @Override
    public final void setVideoLifecycleCallbacks(VideoLifecycleCallbacks videoLifecycleCallbacks) {
        Parcel data = T2();
        // The callbacks are written through f9_2.e, and the stub reads them back as a strong
        // binder under code 8.
        f9_2.e(data, videoLifecycleCallbacks);
        E3(data, 8);
    }

    @Override
    public final float getAspectRatio() {
        throw null;
    }

    @Override
    public final VideoLifecycleCallbacks getVideoLifecycleCallbacks() {
        VideoLifecycleCallbacks videoLifecycleCallbacksProxy;
        Parcel reply = v3(T2(), 11);
        IBinder strongBinder = reply.readStrongBinder();
        // A null binder yields null. A binder holding a same-process VideoLifecycleCallbacks
        // returns that object directly; any other binder is wrapped in a
        // VideoLifecycleCallbacksProxy.
        if (strongBinder == null) {
            videoLifecycleCallbacksProxy = null;
        } else {
            IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
            videoLifecycleCallbacksProxy = queryLocalInterface instanceof VideoLifecycleCallbacks ? (VideoLifecycleCallbacks) queryLocalInterface : new VideoLifecycleCallbacksProxy(strongBinder);
        }
        // The reply is recycled only after the binder has been read and converted, since the
        // result holds the binder rather than the parcel.
        reply.recycle();
        return videoLifecycleCallbacksProxy;
    }

    @Override
    public final float getCurrentTime() {
        throw null;
    }

    @Override
    public final float getDuration() {
        throw null;
    }
}
