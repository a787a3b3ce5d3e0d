/*
 * Mutable holder for one Banner2 model, null until assigned.
 */
package com.dalnetec.ts.app.ui.bookstore;

import app.model.Banner2;

public final class StoreModelHolder {

  public Banner2 model;
}
