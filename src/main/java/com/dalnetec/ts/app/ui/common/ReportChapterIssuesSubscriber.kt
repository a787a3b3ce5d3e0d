package com.dalnetec.ts.app.ui.common

import resource.ComponentResource

/**
 * Forwards each resource into the view model's subject, emitting it to that subject's subscribers.
 */
internal class ReportChapterIssuesSubscriber(private val holder: ReportWebViewViewModel) :
    Function1<ComponentResource, Unit> {
    override fun invoke(resource: ComponentResource) {
        holder.subject.onNext(resource)
    }
}
