/*
 * Wraps a fetched list of log items in BatchLogLoadedEvent, serving as the map step of the page
 * fetch.
 */
package com.dalnetec.ts.app.ui.accountcenter.record.subscribe

import app.model.SubscribeLogItem

object ToBatchLogLoadedEvent : Function1<List<SubscribeLogItem>, BatchLogEvent> {
  override fun invoke(it: List<SubscribeLogItem>): BatchLogEvent {
    return BatchLogLoadedEvent(it)
  }
}
