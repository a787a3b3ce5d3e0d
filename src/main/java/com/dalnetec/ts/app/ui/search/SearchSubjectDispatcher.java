/*
 * Routes each value from a stream into one of SearchViewModel's subjects, chosen by channel: 0
 * feeds bookListSubject, 1 feeds recentListSubject, and any other value feeds actionSubject.
 */
package com.dalnetec.ts.app.ui.search;

import java.util.List;

import functions.Consumer;
import app.model.Recommend;

public final class SearchSubjectDispatcher implements Consumer {
    public SearchSubjectDispatcher(SearchViewModel viewModel, int channel) {
        super();
        this.channel = channel;
        this.viewModel = viewModel;
    }

    // The channel selects which subject receives the value.
    @Override
    public final void accept(Object value) {
        switch (this.channel) {
            case 0:
                // The List cast is not checked against the element type at run time.
                this.viewModel.bookListSubject.onNext((List) value);
                break;
            case 1:
                this.viewModel.recentListSubject.onNext((List) value);
                break;
            default:
                // Values here must be Recommend instances, or the cast throws ClassCastException.
                this.viewModel.actionSubject.onNext((Recommend) value);
        }

    }

    public final int channel;
    public final SearchViewModel viewModel;
}
