/*
 * Holds the search screen's repositories and three BehaviorSubjects, for the book list, the recent
 * list and the chosen recommendation, which SearchSubjectDispatcher fills. Each subject replays
 * its latest value to new subscribers. The flags are passed unchanged to DisposableContainer.
 */
package com.dalnetec.ts.app.ui.search;

import com.dalnetec.ts.app.ui.DisposableContainer;

import app.model.Recommend;

import com.elritix.data.RecommendDataRepository;
import com.elritix.data.search.SearchRepository;

import java.util.List;

public final class SearchViewModel extends DisposableContainer {
    public SearchViewModel(int flags) {
        super(flags);
    }

    public SearchRepository repository;
    public RecommendDataRepository service;
    public io.reactivex.subjects.BehaviorSubject<List<String>> bookListSubject;
    public io.reactivex.subjects.BehaviorSubject<List<String>> recentListSubject;
    public io.reactivex.subjects.BehaviorSubject<Recommend> actionSubject;
    public io.reactivex.disposables.CompositeDisposable disposables;
}
