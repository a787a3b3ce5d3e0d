package sync

/**
 * One entry of the shelf sent to the server: a book, or a folder holding books.
 */
interface BookShelfSyncItem
