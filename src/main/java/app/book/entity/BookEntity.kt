/*
 * Describes one book as shown to readers: identity, author, cover badge, captions, categories,
 * latest chapter, counters, timestamps, and subscription and VIP flags. Every constructor
 * parameter has a default, so an instance can be built with no arguments or from a partly filled
 * source, leaving zeros, empty strings, false and a null cover. Because toString, hashCode and
 * equals are declared in the body, Kotlin does not generate its own versions of them for this data
 * class, while copy and componentN are still generated. The hand-written three cover all
 * thirty-seven fields, so a new field has to be added to each of them.
 */
package app.book.entity

data class BookEntity(
    val bookId: Int = 0,
    val name: String = "",
    val chapterCount: Int = 0,
    val authorName: String = "",
    val authorId: Int = 0,
    val cover: BookBadge? = null,
    val caption: String = "",
    val shortCaption: String = "",
    val category: String = "",
    val subcategory: String = "",
    val lastChapterId: Int = 0,
    val lastChapterTitle: String = "",
    val chapterUpdateTime: Long = 0,
    val voteNumber: Int = 0,
    val readNumber: Int = 0,
    val status: Int = 0,
    val label: String = "",
    val tags: String = "",
    val wordCount: Int = 0,
    val sectionId: Int = 0,
    val entireSubscribe: Boolean = false,
    val bookUpdateTime: Long = 0,
    val chapterLatestUpdate: Long = 0,
    val evaluation: String = "",
    val bookUpdateState: Boolean = false,
    val score: Float = 0f,
    val bookTag: String = "",
    val createTime: Long = 0,
    val copyright: String = "",
    val isOriginal: Int = 0,
    val ageClass: String = "",
    val authorHomeLink: String = "",
    val totalPv: String = "0",
    val vipBookLabel: Int = 0,
    val bookVip: Int = 0,
    val isVipPreempt: Int = 0,
    val isShortStory: Boolean = false
) {
    /**
     * Prints the nested cover through its own toString, or prints null when no badge is set.
     */
    override fun toString(): String {
        return "BookEntity(bookId=$bookId, name=$name, chapterCount=$chapterCount, authorName=$authorName, authorId=$authorId, cover=$cover, caption=$caption, shortCaption=$shortCaption, category=$category, subcategory=$subcategory, lastChapterId=$lastChapterId, lastChapterTitle=$lastChapterTitle, chapterUpdateTime=$chapterUpdateTime, voteNumber=$voteNumber, readNumber=$readNumber, status=$status, label=$label, tags=$tags, wordCount=$wordCount, sectionId=$sectionId, entireSubscribe=$entireSubscribe, bookUpdateTime=$bookUpdateTime, chapterLatestUpdate=$chapterLatestUpdate, evaluation=$evaluation, bookUpdateState=$bookUpdateState, score=$score, bookTag=$bookTag, createTime=$createTime, copyright=$copyright, isOriginal=$isOriginal, ageClass=$ageClass, authorHomeLink=$authorHomeLink, totalPv=$totalPv, vipBookLabel=$vipBookLabel, bookVip=$bookVip, isVipPreempt=$isVipPreempt, isShortStory=$isShortStory)"
    }

    /**
     * Starts from bookId's hash, then for each later field computes 31 * result + hash; with
     * bookId = 1 and an empty name, the first two steps give 1 and then 31, since an empty string
     * hashes to 0.
     */
    override fun hashCode(): Int {
        var result = bookId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + chapterCount.hashCode()
        result = 31 * result + authorName.hashCode()
        result = 31 * result + authorId.hashCode()
        // A missing cover contributes 0, matching equals, where two null covers count as equal.
        result = 31 * result + (cover?.hashCode() ?: 0)
        result = 31 * result + caption.hashCode()
        result = 31 * result + shortCaption.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + subcategory.hashCode()
        result = 31 * result + lastChapterId.hashCode()
        result = 31 * result + lastChapterTitle.hashCode()
        result = 31 * result + chapterUpdateTime.hashCode()
        result = 31 * result + voteNumber.hashCode()
        result = 31 * result + readNumber.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + wordCount.hashCode()
        result = 31 * result + sectionId.hashCode()
        // Boolean hashes are 1231 for true and 1237 for false, so flipping a flag always changes
        // what this step adds.
        result = 31 * result + entireSubscribe.hashCode()
        result = 31 * result + bookUpdateTime.hashCode()
        result = 31 * result + chapterLatestUpdate.hashCode()
        result = 31 * result + evaluation.hashCode()
        result = 31 * result + bookUpdateState.hashCode()
        // Float hashing uses the value's bit pattern, so 0f and -0f hash differently; this matches
        // the compareTo test in equals.
        result = 31 * result + score.hashCode()
        result = 31 * result + bookTag.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + copyright.hashCode()
        result = 31 * result + isOriginal.hashCode()
        result = 31 * result + ageClass.hashCode()
        result = 31 * result + authorHomeLink.hashCode()
        result = 31 * result + totalPv.hashCode()
        result = 31 * result + vipBookLabel.hashCode()
        result = 31 * result + bookVip.hashCode()
        result = 31 * result + isVipPreempt.hashCode()
        result = 31 * result + isShortStory.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so only another BookEntity can pass this check.
        if (other !is BookEntity) return false

        if (bookId != other.bookId) return false
        if (name != other.name) return false
        if (chapterCount != other.chapterCount) return false
        if (authorName != other.authorName) return false
        if (authorId != other.authorId) return false
        // Compares covers with their equals; two null covers are equal, and a null cover never
        // equals a badge.
        if (cover != other.cover) return false
        if (caption != other.caption) return false
        if (shortCaption != other.shortCaption) return false
        if (category != other.category) return false
        if (subcategory != other.subcategory) return false
        if (lastChapterId != other.lastChapterId) return false
        if (lastChapterTitle != other.lastChapterTitle) return false
        if (chapterUpdateTime != other.chapterUpdateTime) return false
        if (voteNumber != other.voteNumber) return false
        if (readNumber != other.readNumber) return false
        if (status != other.status) return false
        if (label != other.label) return false
        if (tags != other.tags) return false
        if (wordCount != other.wordCount) return false
        if (sectionId != other.sectionId) return false
        if (entireSubscribe != other.entireSubscribe) return false
        if (bookUpdateTime != other.bookUpdateTime) return false
        if (chapterLatestUpdate != other.chapterLatestUpdate) return false
        if (evaluation != other.evaluation) return false
        if (bookUpdateState != other.bookUpdateState) return false
        // Using compareTo instead of != makes NaN equal to NaN and 0f unequal to -0f, which agrees
        // with the bit-pattern hash above; for example, 0f and -0f differ here even though 0f ==
        // -0f is true.
        if (score.compareTo(other.score) != 0) return false
        if (bookTag != other.bookTag) return false
        if (createTime != other.createTime) return false
        if (copyright != other.copyright) return false
        if (isOriginal != other.isOriginal) return false
        if (ageClass != other.ageClass) return false
        if (authorHomeLink != other.authorHomeLink) return false
        // totalPv is compared as text, so "0" and "00" count as different even though both read as
        // zero.
        if (totalPv != other.totalPv) return false
        if (vipBookLabel != other.vipBookLabel) return false
        if (bookVip != other.bookVip) return false
        if (isVipPreempt != other.isVipPreempt) return false
        if (isShortStory != other.isShortStory) return false

        return true
    }
}
