/*
 * A final PageItem subclass that adds no members of its own.
 */
package app.welvoro;

public final class WelvoRoContainer extends PageItem {
}
