package androidx.appcompat.app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dalnetec.ts.app.ui.bookdetail.index.BookDownloadListener;
import com.dalnetec.ts.app.ui.bookdetail.index.BookIndexActivity;
import com.evbetor.app.service.BookDownloadService;
import com.evbetor.app.widget.CountDownChronometer;

import group.deny.app.reader.ReaderGestureDetector;

import java.util.List;

/**
 * The app's own main-thread Handler, filed under a library package. kind picks whose messages it
 * handles: 5 the download service, 6 a count-down view, 7 the reader's gesture detector.
 */
public final class i_2 extends Handler {
    public final Object owner;
    public final int kind;

    public i_2(Object owner, int kind) {
        this(owner, Looper.getMainLooper(), kind);
    }

    public i_2(Object owner, Looper looper, int kind) {
        super(looper);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (kind) {
            case 5: {
                // Every status message of a download (1 started, 5 progress, 2 done, 3 failed)
                // refreshes the screens that follow the book being downloaded.
                BookDownloadService service = (BookDownloadService) owner;
                List<Object> listeners = service.getListeners().get(service.getCurrentBookId());
                if (listeners != null) {
                    for (Object listener : listeners) {
                        if (listener instanceof BookDownloadListener) {
                            BookIndexActivity.Companion.updateDownloadButton(((BookDownloadListener) listener).activity);
                        }
                    }
                }
                break;
            }
            case 6: {
                // Message 2 is the once-a-second tick; it repeats only while the view is ticking.
                CountDownChronometer view = (CountDownChronometer) owner;
                if (msg.what == 2 && view.tickerRunning) {
                    view.updateTime(System.currentTimeMillis());
                    sendMessageDelayed(Message.obtain(this, 2), 1000L);
                }
                break;
            }
            case 7: {
                // As the framework's GestureDetector: 1 show press, 2 long press, 3 tap confirm. Here
                // alwaysInTapRegion is the finger still down, alwaysInBiggerTapRegion the deferred confirm.
                ReaderGestureDetector detector = (ReaderGestureDetector) owner;
                if (msg.what == 1) {
                    detector.listener.onShowPress(detector.currentDownEvent);
                } else if (msg.what == 2) {
                    removeMessages(3);
                    detector.alwaysInBiggerTapRegion = false;
                    detector.inLongPress = true;
                    detector.listener.onLongPress(detector.currentDownEvent);
                } else if (msg.what == 3 && detector.doubleTapListener != null) {
                    if (detector.alwaysInTapRegion) {
                        detector.alwaysInBiggerTapRegion = true;
                    } else {
                        detector.doubleTapListener.onSingleTapConfirmed(detector.currentDownEvent);
                    }
                }
                break;
            }
            default:
                super.handleMessage(msg);
        }
    }
}
