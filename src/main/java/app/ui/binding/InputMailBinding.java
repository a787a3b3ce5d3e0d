/*
 * Binds a mail-input layout whose root CoordinatorLayout holds a toolbar, an app bar and two
 * nested subtrees. bind checks input_mail_root, toolbar, topPanel and verify_code_root in that
 * order. It wraps the first subtree with BindEmailBinding2.bind and the last with
 * VerifyCodeBinding.bind. The first id whose result is null is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dalnetec.ts.app.R;
import com.google.android.material.appbar.AppBarLayout;

public final class InputMailBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * The BindEmailBinding2 type is the only difference from InputMailAltBinding; both classes read
   * the same ids in the same order.
   */
  @NonNull
  public final BindEmailBinding2 inputMailRoot;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VerifyCodeBinding verifyCodeRoot;

  public InputMailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BindEmailBinding2 inputMailRoot, @NonNull Toolbar toolbar,
      @NonNull VerifyCodeBinding verifyCodeRoot) {
    this.rootView = rootView;
    this.inputMailRoot = inputMailRoot;
    this.toolbar = toolbar;
    this.verifyCodeRoot = verifyCodeRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InputMailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.input_mail_root;
      View inputMailRoot = com.bumptech.glide.c_2.B(id, rootView);
      if (inputMailRoot == null) {
        break missingId;
      }
      // The nested bind runs before the toolbar check, so any exception from it comes ahead of a
      // missing-toolbar error.
      BindEmailBinding2 binding2 = BindEmailBinding2.bind(inputMailRoot);

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) com.bumptech.glide.c_2.B(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.verify_code_root;
      View verifyCodeRoot = com.bumptech.glide.c_2.B(id, rootView);
      if (verifyCodeRoot == null) {
        break missingId;
      }
      // This nested bind runs only after every other id has resolved, so its own checks are the
      // last to run.
      VerifyCodeBinding binding3 = VerifyCodeBinding.bind(verifyCodeRoot);

      return new InputMailBinding((CoordinatorLayout) rootView, binding2, toolbar, binding3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
