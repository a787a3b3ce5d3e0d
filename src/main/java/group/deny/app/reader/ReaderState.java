package group.deny.app.reader;

/**
 * This interface has no members and declares no state accessors.
 */
public interface ReaderState {
}
