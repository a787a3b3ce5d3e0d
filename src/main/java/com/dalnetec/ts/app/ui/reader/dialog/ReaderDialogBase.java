/*
 * Passes 0 to the disposable container's constructor as the shared base of the reader dialogs.
 */
package com.dalnetec.ts.app.ui.reader.dialog;

import com.dalnetec.ts.app.ui.DisposableContainer;

public abstract class ReaderDialogBase extends DisposableContainer {
    protected ReaderDialogBase() {
        super(0);
    }
}
