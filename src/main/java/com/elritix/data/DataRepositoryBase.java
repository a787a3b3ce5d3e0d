/*
 * Declares an empty abstract class with no fields or methods to inherit.
 */
package com.elritix.data;

public abstract class DataRepositoryBase {}
