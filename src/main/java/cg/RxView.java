package cg;

import android.view.View;

import io.reactivex.Observable;
import kotlin.Unit;

/** The app's click streams: each click on a view as a value, while someone observes. */
public final class RxView {

    private RxView() {
    }

    /** Emits Unit for each click on view; disposing removes the view's click listener. */
    public static Observable<Unit> clicks(View view) {
        return Observable.create(emitter -> {
            view.setOnClickListener(v -> {
                if (!emitter.isDisposed()) {
                    emitter.onNext(Unit.INSTANCE);
                }
            });
            emitter.setCancellable(() -> view.setOnClickListener(null));
        });
    }
}
