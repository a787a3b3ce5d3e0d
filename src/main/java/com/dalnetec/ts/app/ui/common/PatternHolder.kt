package com.dalnetec.ts.app.ui.common

import androidx.lifecycle.ViewModel
import app.model.Message2
import com.elritix.data.IssueReportDataRepository
import com.evbetor.app.injection.RepositoryProvider as AppStores
import group.deny.app.reader.ReactiveUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import resource.ComponentResource

/**
 * The model of the web page report dialog: sends the report, with the page's screenshot when one
 * is given, and tells each result (the server's message, or the failure) through reportResult.
 */
class PatternHolder : ViewModel() {

    private val repository = IssueReportDataRepository(AppStores.coreStore)
    private val disposables = CompositeDisposable()

    val subject: BehaviorSubject<ComponentResource<Message2>> = BehaviorSubject.create()

    val reportResult: BehaviorSubject<ComponentResource<Message2>> get() = subject

    fun submitReport(file: java.io.File?, content: String, pageUrl: String?) {
        disposables.add(
            repository.reportWebError(file, content, pageUrl)
                .map { ReportChapterIssuesMapper(it as Message2) }
                .onErrorReturn { ReactiveUtils.error(it) }
                .subscribe(ReportChapterIssuesSubscriber(this)::invoke)
        )
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
