/*
 * Marker interface without members, implemented by ReaderGestureDetector.
 */
package group.deny.app.reader;

public interface GestureHost {
}
