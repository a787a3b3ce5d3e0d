package com.google.android.gms.internal.play_billing;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import io.reactivex.Observable;

/** The app's own argument and state checks, the text of a text view as a stream, and completed tasks. */
public final class b0_2 {

    private b0_2() {
    }

    /** value, which must not be null. */
    public static <T> T m(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    /** text, which must be neither null nor empty. */
    public static String i(String text) {
        if (text == null || text.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return text;
    }

    /** Throws IllegalStateException with message unless condition holds. */
    public static void e(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /** Throws IllegalArgumentException unless condition holds. */
    public static void f(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * The text of view: its current text on subscription, then the text after each change, until
     * the subscription is disposed.
     */
    public static Observable<CharSequence> M(TextView view) {
        return Observable.create(emitter -> {
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence text, int start, int before, int count) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(text);
                    }
                }

                @Override
                public void afterTextChanged(Editable text) {
                }
            };
            emitter.setCancellable(() -> view.removeTextChangedListener(watcher));
            view.addTextChangedListener(watcher);
            emitter.onNext(view.getText());
        });
    }

    /** A task already completed with value. */
    public static tasks.Task w(Object value) {
        tasks.TaskImpl task = new tasks.TaskImpl();
        task.setResult(value);
        return task;
    }

    /** A task already failed with exception. */
    public static tasks.Task v(Exception exception) {
        tasks.TaskImpl task = new tasks.TaskImpl();
        task.setException(exception);
        return task;
    }
}
