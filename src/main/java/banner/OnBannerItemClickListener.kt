package banner

/**
 * Receives clicks on the pages of a banner carousel; the click listener of a page casts it to the
 * object that was handed in and reports the click through that object's own adapter.
 */
interface OnBannerItemClickListener {
    /** A page was clicked; index is its banner's place in the list the carousel shows. */
    fun onBannerClick(index: Int)
}
