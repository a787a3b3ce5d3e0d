package com.dalnetec.ts.app.ui.genre.list;

/**
 * Declares no methods.
 */
public interface GenreListCallback {
}
