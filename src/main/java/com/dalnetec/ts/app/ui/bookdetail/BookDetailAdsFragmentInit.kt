/*
 * Supplies a new mutable list holding the single entry "detail" on each call.
 */
package com.dalnetec.ts.app.ui.bookdetail

class BookDetailAdsFragmentInit : Function0<java.util.ArrayList<String>> {
    override fun invoke(): java.util.ArrayList<String> {
        return java.util.ArrayList(listOf("detail"))
    }
}
