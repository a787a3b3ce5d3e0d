package viewholder

/**
 * Marks what a scrolling store grid reports its book clicks to: the section that owns it.
 */
interface StoreClickListener
