package banner

import app.model.RecommendBook

/** Told which book of the shelf's recommendation banner was tapped, and at which place. */
fun interface ShelfRecommendItemClickListener {
    fun onItemClick(book: RecommendBook, position: Int)
}
