/*
 * Binds a layout that is a single AppCompatTextView: no child lookup happens, and the root is
 * stored both as rootView and as text.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class SingleTextBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView text;

    public SingleTextBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @NonNull
    public static SingleTextBinding bind(@NonNull View rootView) {
        // The only check is the explicit null test on the argument, which throws a
        // NullPointerException with the message "rootView"; a non-null root of another type fails
        // at the cast below instead.
        if (rootView != null) {
            AppCompatTextView text = (AppCompatTextView) rootView;
            return new SingleTextBinding((AppCompatTextView) rootView, text);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
