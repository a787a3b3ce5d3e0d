package loader;

/**
 * Turns the bytes a loader read into the data class it hands on.
 */
public interface BytesConverter {
    Class<?> dataClass();

    Object convert(byte[] bytes);
}
