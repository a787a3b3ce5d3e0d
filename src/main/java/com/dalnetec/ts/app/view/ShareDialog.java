/*
 * Dialog subclass whose only constructor is protected and passes null as the context.
 */
package com.dalnetec.ts.app.view;

import android.app.Dialog;

public class ShareDialog extends Dialog {
  protected ShareDialog() {
    super(null);
  }
}
