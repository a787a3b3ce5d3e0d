/*
 * Pushes each ComponentResource it receives into the holder's subject, so a function-typed
 * callback can feed that stream.
 */
package com.dalnetec.ts.app.ui.common

import app.model.Message2
import resource.ComponentResource

internal class ReportChapterIssuesSubscriber(private val holder: PatternHolder) :
    Function1<ComponentResource<Message2>, Unit> {
    override fun invoke(resource: ComponentResource<Message2>) {
        holder.subject.onNext(resource)
    }
}
