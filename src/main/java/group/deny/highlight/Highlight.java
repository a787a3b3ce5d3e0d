/*
 * Empty abstract base class that declares no fields or methods.
 */
package group.deny.highlight;

public abstract class Highlight {
}
