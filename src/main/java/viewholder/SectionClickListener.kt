package viewholder

/**
 * Marks what a scrolling store list reports its book clicks to: the section that owns it.
 */
interface SectionClickListener
