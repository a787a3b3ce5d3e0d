package app.welvoro

/**
 * One page of a laid-out chapter. Text pages are [TextPage]; other pages (such as
 * [WelvoRoContainer]) carry no text and are drawn by the page view itself.
 */
open class PageItem
