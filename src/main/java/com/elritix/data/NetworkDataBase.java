package com.elritix.data;

/**
 * Empty abstract base, never instantiated itself, only extended by subclasses.
 */
public abstract class NetworkDataBase {}
