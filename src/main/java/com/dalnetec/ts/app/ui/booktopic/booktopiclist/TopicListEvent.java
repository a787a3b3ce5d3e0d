/*
 * Empty common base type for topic-list events, such as refresh requests.
 */
package com.dalnetec.ts.app.ui.booktopic.booktopiclist;

public abstract class TopicListEvent {
}
