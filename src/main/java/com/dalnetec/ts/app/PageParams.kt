/*
 * Pairs a page name with an untyped map of values.
 */
package com.dalnetec.ts.app

class PageParams(val page: String, val map: Map<*, *>)
