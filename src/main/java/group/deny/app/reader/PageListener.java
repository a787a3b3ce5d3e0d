package group.deny.app.reader;

/**
 * This interface has no members. BookPageCallback implements it.
 */
public interface PageListener {
}
