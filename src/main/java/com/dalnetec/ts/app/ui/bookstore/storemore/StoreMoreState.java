/*
 * Two shared, field-less instances, IDLE and ACTIVE, told apart only by identity.
 */
package com.dalnetec.ts.app.ui.bookstore.storemore;

public final class StoreMoreState extends StoreMoreStateBase {
  public static final StoreMoreState IDLE = new StoreMoreState();
  public static final StoreMoreState ACTIVE = new StoreMoreState();
}
