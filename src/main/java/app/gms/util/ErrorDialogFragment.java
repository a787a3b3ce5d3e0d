/*
 * A dialog fragment that returns a preset dialog when one has been assigned. Otherwise it lazily
 * creates and caches an empty AlertDialog. Cancellation is forwarded to an optional listener.
 */
package app.gms.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.internal.play_billing.b0_2;

public class ErrorDialogFragment extends DialogFragment {

    public Dialog dialog = null;
    public DialogInterface.OnCancelListener cancelListener = null;
    public AlertDialog alertDialog = null;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        // Without a listener, cancellation does nothing here.
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog;
        if (this.dialog == null) {
            // Only this fallback path turns showsDialog off. A preset dialog leaves the setting
            // unchanged.
            setShowsDialog(false);
            if (this.alertDialog == null) {
                Context context = getContext();
                b0_2.m(context);
                // The created AlertDialog is cached in the field, so later calls return the same
                // instance.
                this.alertDialog = new AlertDialog.Builder(context).create();
            }
            dialog = this.alertDialog;
        } else {
            dialog = this.dialog;
        }
        return dialog;
    }

    @Override
    public final void show(FragmentManager fragmentManager, String str) {
        super.show(fragmentManager, str);
    }

}
