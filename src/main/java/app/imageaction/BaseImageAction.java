/*
 * Abstract base for pipeline actions; adds nothing beyond ImageAction.
 */
package app.imageaction;

public abstract class BaseImageAction implements ImageAction {
}
