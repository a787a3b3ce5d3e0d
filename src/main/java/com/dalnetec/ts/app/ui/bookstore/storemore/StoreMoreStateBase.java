/*
 * Empty abstract root shared by the store-more state types.
 */
package com.dalnetec.ts.app.ui.bookstore.storemore;

public abstract class StoreMoreStateBase {
}
