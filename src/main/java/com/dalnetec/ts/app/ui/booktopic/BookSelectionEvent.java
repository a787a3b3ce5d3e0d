/*
 * Offers two field-less singleton events, SELECTED and DESELECTED, which can be told apart only by
 * reference.
 */
package com.dalnetec.ts.app.ui.booktopic;

public final class BookSelectionEvent extends BookTopicEvent {

    public static final BookSelectionEvent SELECTED = new BookSelectionEvent();

    public static final BookSelectionEvent DESELECTED = new BookSelectionEvent();
}
