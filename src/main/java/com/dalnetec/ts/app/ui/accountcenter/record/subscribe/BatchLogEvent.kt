package com.dalnetec.ts.app.ui.accountcenter.record.subscribe

import app.model.SubscribeLogItem

/** What a page request of the batch subscribe log gives the log screen: the page, or a failure. */
sealed class BatchLogEvent

/** One page of the log; an empty page is its end. */
class BatchLogLoadedEvent(val data: List<SubscribeLogItem>) : BatchLogEvent()

object BatchLogErrorEvent : BatchLogEvent()
