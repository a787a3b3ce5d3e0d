/*
 * Each call builds a new list holding the one tag "chapter_end".
 */
package group.deny.app.reader

/**
 * 章节结束处的广告位标识
 */
object ChapterEndTags : Function0<ArrayList<String>> {
    override fun invoke(): ArrayList<String> = arrayListOf("chapter_end")
}
