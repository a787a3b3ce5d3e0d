/*
 * Single-method source of an untyped value, fetched on demand.
 */
package app.util;

public interface Supplier {
  Object get();
}
