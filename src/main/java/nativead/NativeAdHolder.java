package nativead;

/** A native ad as shown, with who hears of its video's playback. */
public final class NativeAdHolder {
    public VideoListener videoListener;

    public interface VideoListener {
        void onVideoComplete();
    }
}
