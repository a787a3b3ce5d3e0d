/*
 * Marker interface without members; PageControllerView2's callback is typed with it.
 */
package group.deny.app.reader;

public interface ReaderHost {
}
