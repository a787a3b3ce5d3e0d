package di;

/**
 * Makes an instance on request, from what it was built with.
 */
public interface InstanceSource {
    Object provide();
}
