/*
 * Provides REFRESH and LOAD_MORE as shared field-less instances, so handlers must compare them by
 * reference.
 */
package com.dalnetec.ts.app.ui.booktopic.booktopiclist;

public final class TopicListRefreshEvent extends TopicListEvent {

    public static final TopicListRefreshEvent REFRESH = new TopicListRefreshEvent();

    public static final TopicListRefreshEvent LOAD_MORE = new TopicListRefreshEvent();
}
