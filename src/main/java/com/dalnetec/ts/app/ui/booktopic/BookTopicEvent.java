/*
 * Empty base type that gives book-topic events, such as book selection, one shared type.
 */
package com.dalnetec.ts.app.ui.booktopic;

public abstract class BookTopicEvent {
}
