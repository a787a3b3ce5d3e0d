/*
 * Declares an abstract class with no members, so subclasses inherit nothing.
 */
package com.elritix.data;

public abstract class LocalDataBase {}
