// Stand-in for androidx.fragment.app.DialogFragment (AndroidX fragment): a fragment that shows its view in a Dialog, shown and dismissed through fragment transactions.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_NO_TITLE = 1;
    public static final int STYLE_NO_FRAME = 2;
    public static final int STYLE_NO_INPUT = 3;

    private int mStyle = STYLE_NORMAL;
    private int mTheme = 0;
    private boolean mCancelable = true;
    private boolean mShowsDialog = true;
    private Dialog mDialog;
    private boolean mDismissed = true;
    private boolean mShownByMe;
    private boolean mViewDestroyed;

    public DialogFragment() {
        super();
    }

    public DialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public void show(FragmentManager manager, String tag) {
        mDismissed = false;
        mShownByMe = true;
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commit();
    }

    public int show(FragmentTransaction transaction, String tag) {
        mDismissed = false;
        mShownByMe = true;
        transaction.add(this, tag);
        mViewDestroyed = false;
        return transaction.commit();
    }

    public void showNow(FragmentManager manager, String tag) {
        mDismissed = false;
        mShownByMe = true;
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitNow();
    }

    public void dismiss() {
        dismissInternal(false);
    }

    public void dismissAllowingStateLoss() {
        dismissInternal(true);
    }

    public void dismissNow() {
        dismissInternal(false);
        if (mFragmentManager != null) {
            mFragmentManager.execPendingActions();
        }
    }

    /**
     * Always removes the fragment in a new transaction. AndroidX instead pops the back stack entry
     * when show(FragmentTransaction, String) committed one.
     */
    private void dismissInternal(boolean allowStateLoss) {
        if (mDismissed) {
            return;
        }
        mDismissed = true;
        mShownByMe = false;
        if (mDialog != null) {
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
        }
        mViewDestroyed = true;
        if (mFragmentManager != null) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            ft.remove(this);
            if (allowStateLoss) {
                ft.commitAllowingStateLoss();
            } else {
                ft.commit();
            }
        }
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public final Dialog requireDialog() {
        if (mDialog == null) {
            throw new IllegalStateException("DialogFragment " + this + " does not have a Dialog.");
        }
        return mDialog;
    }

    /**
     * STYLE_NO_FRAME and STYLE_NO_INPUT keep the previous theme here. AndroidX first sets
     * android.R.style.Theme_Panel for them, which a nonzero theme then replaces.
     */
    public void setStyle(int style, int theme) {
        mStyle = style;
        if (theme != 0) {
            mTheme = theme;
        }
    }

    public int getTheme() {
        return mTheme;
    }

    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        if (mDialog != null) {
            mDialog.setCancelable(cancelable);
        }
    }

    public boolean isCancelable() {
        return mCancelable;
    }

    public void setShowsDialog(boolean showsDialog) {
        mShowsDialog = showsDialog;
    }

    public boolean getShowsDialog() {
        return mShowsDialog;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), getTheme());
    }

    /** Sets up the dialog before its first show; a STYLE_NO_TITLE style drops the title. */
    public void setupDialog(Dialog dialog, int style) {
        // STYLE_NO_INPUT only drops the title here, while AndroidX also makes the dialog window
        // not focusable and not touchable.
        if (style == STYLE_NO_TITLE || style == STYLE_NO_FRAME || style == STYLE_NO_INPUT) {
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        if (!mShowsDialog) {
            return inflater;
        }
        if (mDialog == null) {
            mDialog = onCreateDialog(savedInstanceState);
            setupDialog(mDialog, mStyle);
            mDialog.setCancelable(mCancelable);
            mDialog.setOnCancelListener(this);
            mDialog.setOnDismissListener(this);
        }
        Context context = mDialog.getContext();
        return inflater.cloneInContext(context);
    }

    @Override
    void placeView(ViewGroup container) {
        if (mShowsDialog && mDialog != null) {
            if (mView.getParent() != null) {
                throw new IllegalStateException("DialogFragment can not be attached to a container view");
            }
            mDialog.setContentView(mView);
        } else {
            super.placeView(container);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mDialog != null && mShowsDialog) {
            mViewDestroyed = false;
            mDialog.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mDialog != null) {
            mDialog.hide();
        }
    }

    @Override
    void removeView() {
        if (mDialog != null) {
            mViewDestroyed = true;
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
            if (!mDismissed) {
                onDismiss(mDialog);
            }
            mDialog = null;
        } else {
            super.removeView();
        }
        mLayoutInflater = null;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!mViewDestroyed) {
            dismissInternal(true);
        }
    }
}
