package com.dalnetec.ts.app.ui.search;

import com.dalnetec.ts.app.ui.DisposableContainer;

import repository.SearchRepository;
import service.RecommendRepositoryContract;

public final class SearchViewModel extends DisposableContainer {
    /**
     * flags are passed unchanged to DisposableContainer.
     */
    public SearchViewModel(int flags) {
        super(flags);
    }

    public SearchRepository repository;
    public RecommendRepositoryContract service;
    /**
     * These three subjects are fed by SearchSubjectDispatcher channels 0, 1 and any other value,
     * in that order.
     */
    public io.reactivex.subjects.c_2 bookListSubject;
    public io.reactivex.subjects.c_2 recentListSubject;
    public io.reactivex.subjects.c_2 actionSubject;
    public io.reactivex.disposables.a disposables;
}
