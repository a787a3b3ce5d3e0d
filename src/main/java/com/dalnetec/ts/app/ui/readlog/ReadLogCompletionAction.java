package com.dalnetec.ts.app.ui.readlog;

import io.reactivex.functions.Action;

/**
 * Holds no state, so any instance behaves the same.
 */
public final class ReadLogCompletionAction implements Action {
    // Nothing to do on completion; only reads a static of ReadLogActivity.
    @Override
    public final void run() {
        int defaultIndex = ReadLogActivity.DEFAULT_INDEX;
    }
}
