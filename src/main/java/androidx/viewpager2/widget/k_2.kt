package androidx.viewpager2.widget

/** The accessibility actions of a ViewPager2 page: they move the pager it belongs to. */
class k_2(@JvmField val e: ViewPager2)
