/*
 * Declares no members of its own; all behavior comes from its superclass.
 */
package fh;

public final class IoDispatcher extends kotlinx.coroutines.internal.j_2 {
}
