/*
 * Forwards each resource into the view model's subject, where the fragment's subscription passes
 * it to setupFeedList.
 */
package com.dalnetec.ts.app.ui.setting.feedback.detail

import app.model.FeedDetail
import domain.ComponentResource

internal class ResourceSubjectSink(private val viewModel: FeedBackDetailViewModel) : Function1<ComponentResource<List<FeedDetail>>, Unit> {

    override fun invoke(t: ComponentResource<List<FeedDetail>>) {
        viewModel.subject.onNext(t)
    }
}
