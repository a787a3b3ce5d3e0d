/*
 * Integer constants naming kinds of item click, grouped by name prefix into book detail, payment,
 * END and other kinds. Each is a const val and is inlined into reading code at compile time, so
 * changing a value means recompiling the code that uses it.
 */
package com.dalnetec.ts.app.ui.payment.epoxy_helpers

/**
 * item各类型点击事件
 */
object ItemClickType {
    /**
     * 更多
     */
    const val MORE = 0

    /**
     * book类型
     */
    const val BOOK = 1

    /**
     * vote类型
     */
    const val VOTE = 2

    /**
     * 写评论
     */
    const val ADD_COMMENT = 3

    /**
     * 其他Book
     */
    const val OTHER_BOOK = 4

    /**
     * 书籍详情 查看全部评论
     */
    const val BOOK_DETAIL_VIEW_ALL_COMMENT = 5

    /**
     * 书籍详情 举报
     */
    const val BOOK_DETAIL_REPORT = 6

    /**
     * 书籍详情 赠送礼物
     */
    const val BOOK_DETAIL_SEND_GIFT = 7

    /**
     * 书籍详情 查看打赏榜
     */
    const val BOOK_DETAIL_VIEW_TOP_FANS = 8

    /**
     * 书籍详情 标签
     */
    const val BOOK_DETAIL_TAGS = 9

    /**
     * 书籍详情 目录
     */
    const val BOOK_DETAIL_CATALOG = 10

    /**
     * 书籍详情 作者名称
     */
    const val BOOK_DETAIL_AUTHOR_NAME = 11

    /**
     * 加入书架
     */
    const val ADD_LIBRARY = 12

    /**
     * sku 商品项
     */
    const val PAYMENT_SKU_ITEM = 13

    /**
     * 充值支付banner广告
     */
    const val PAYMENT_BANNER = 14

    /**
     * 充值支付页面 支付渠道item支付
     */
    const val PAYMENT_CHANNEL = 15

    /**
     * The constants from here on carry no doc comment and continue the numbering after 15.
     */
    const val BOOK_DETAIL_COMMENT_REPORT = 16

    const val PAYMENT_BOTTOM_VIEW_ALL = 17

    const val SEARCH_MORE = 17

    const val END_SEND_GIFT = 18

    const val END_VOTE = 19

    const val END_SHARE = 20

    const val END_FOLLOW = 21

    const val END_COUPON = 22

    const val BOOK_DETAIL_COMMENT_DELETE = 23
    const val BOOK_DETAIL_VOTE_TICKET = 24
    const val BOOK_DETAIL_AUTHOR_BOOK = 25

    const val PAYMENT_SINGLE_PURCHASE = 26

    const val HOME_SECTION = 27

    const val PAYMENT_CHANNEL_TITLE_CLOSE = 28

    const val PAYMENT_SKU_ITEM_POS = 29
}
