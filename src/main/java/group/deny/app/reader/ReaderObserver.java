/*
 * Marker interface that declares no methods or constants at all.
 */
package group.deny.app.reader;

public interface ReaderObserver {
}
