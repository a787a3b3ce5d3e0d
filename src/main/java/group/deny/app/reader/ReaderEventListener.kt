package group.deny.app.reader

/**
 * What the page view tells the reader: the page position within the chapter and the chapter
 * turned to. ReaderChapterListener is the reader's one implementation.
 */
interface ReaderEventListener {
    fun onPageCountChanged(offset: Int, size: Int)

    // The page view also passes the chapter's index and page offset; the page position is what
    // the listener shows.
    fun onPageCountChanged(offset: Int, size: Int, chapterIndex: Int, pageOffset: Int) =
        onPageCountChanged(offset, size)

    fun onChapterSelected(chapterId: Int)

    // A long press selected a paragraph of the page (highlighted by the page view); the text and
    // where it was pressed are handed on.
    fun onContentLongClicked(x: Float, y: Float, text: String, chapterId: Int) {}
}

/** Marks the listener the chapter index hands its selection to. */
interface IndexAdapterListener

/** The controller view's callback and the reader menu's presenter are the chapter listener. */
typealias ReaderMenuPresenter = ReaderChapterListener

/** What the page view runs on a tap in its menu area or on the chapter-end drawable. */
fun interface MenuAreaClickListener {
    fun performAction()
}

/** The chapter-end prompt the reader draws under the last page: a one-line text drawable. */
typealias ChapterEndDrawable = EllipsizedTextDrawable

/** Draws a chapter's cover page and lays out its lines: the page view's page renderer. */
typealias BookCoverRenderer = ChapterPageProvider

/** The controller view's callback, through which it reaches the reader activity. */
typealias ActivityReaderHost = ReaderChapterListener

/** The batch-unlock count grid's item tap listener. */
typealias CountListListener = BatchSubscribeClickListener2
