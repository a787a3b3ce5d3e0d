package group.deny.app.reader;

/**
 * The page view, told by each drawn page whether that page can take a bookmark.
 */
public interface ReaderState {
    void bookMarkAdded(boolean canAdd);
}
