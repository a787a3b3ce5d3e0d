/*
 * Declares reading a BookEntity by position and storing one; subclasses choose the storage.
 */
package app.book.dao;

import app.book.entity.BookEntity;

public abstract class ItemStore {
    public abstract BookEntity getItem(int position);

    public abstract void putItem(BookEntity book);
}
