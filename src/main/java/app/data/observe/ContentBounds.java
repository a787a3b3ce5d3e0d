/*
 * Exposes the four edges of a content area as int values.
 */
package app.data.observe;

public interface ContentBounds {
    int getContentBottom();

    int getContentLeft();

    int getContentRight();

    int getContentTop();
}
