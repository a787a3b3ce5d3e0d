package app.model

// The price strings are accepted but not stored.
class ChapterDiscount(
        val chapterIds: IntArray,
        val expiryTime: Long,
        discountRelief: String,
        val discounted: Boolean,
        discount: String,
        originalPrice: String,
        realPrice: String,
        vipPrice: String
){
    /**
     * Only chapterIds and discounted come from the caller; expiryTime is fixed at 0L.
     */
    constructor(chapterIds: IntArray, discounted: Boolean):this(chapterIds,0L,"",discounted,"","","","")

}
