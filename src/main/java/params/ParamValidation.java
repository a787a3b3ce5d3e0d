package params;

/**
 * Whether a request parameter of the wrong shape fails the request (strict) or is let through.
 */
public final class ParamValidation {
    public static boolean strict = false;

    private ParamValidation() {
    }
}
