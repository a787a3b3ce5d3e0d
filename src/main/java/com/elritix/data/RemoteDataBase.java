package com.elritix.data;

/**
 * Empty abstract base with no state. It can only be extended.
 */
public abstract class RemoteDataBase {}
