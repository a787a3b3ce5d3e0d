package core;

/**
 * Base of the callbacks that are told of a termination; it declares no members of its own.
 */
public interface Callback {
}
