package banner

/**
 * Receives clicks on the pages of a banner carousel; the click listener of a page casts it to the
 * object that was handed in and reports the click through that object's own adapter.
 */
interface OnBannerItemClickListener
