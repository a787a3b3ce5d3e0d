/*
 * Pairs the reader activity with one chapter's subscription info; both are fixed at construction.
 */
package group.deny.app.reader;

import app.model.ChapterSubscribeInfo;

public final class ReaderChapterHolder {
    public final ReaderActivity activity;
    public final ChapterSubscribeInfo chapter;

    public ReaderChapterHolder(ReaderActivity activity, ChapterSubscribeInfo chapter) {
        this.activity = activity;
        this.chapter = chapter;
    }
}
