package functions;

/**
 * Maps two values to one, as a zip of two sources combines their items.
 */
public interface PairMapper {
    Object apply(Object first, Object second) throws Exception;
}
