package di;

/**
 * Gives the instance it was built to provide.
 */
public interface InstanceProvider {
    Object get();
}
