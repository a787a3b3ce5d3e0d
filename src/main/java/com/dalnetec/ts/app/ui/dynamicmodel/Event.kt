/*
 * Defines a closed set of eight event kinds, whose ordinals follow declaration order.
 */
package com.dalnetec.ts.app.ui.dynamicmodel

enum class Event {
    LINK, BANNER, BOOK, TOPIC, NAVIGATOR, MORE, ACT_CENTER, BOOK_COLLECTION;
}
