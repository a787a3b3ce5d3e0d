/*
 * Serves as a base whose apply hands back its argument unchanged, and toString names it
 * IdentityFunction when type is 5. It also offers overridable hooks that label method parameters
 * and handle default interface methods.
 */
package group.deny.app.reader;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import functions.Consumer2;

public class FunctionalProxyBase implements Consumer2 {

    public final int type;

    public FunctionalProxyBase(int type) {
        this.type = type;
    }

    public String parameterName(Method method, int index) {
        // Numbers start from 1, so index 0 yields "parameter #1".
        return "parameter #" + (index + 1);
    }

    @Override
    public final Object apply(Object value) {
        return value;
    }

    public Object invokeDefaultMethod(Class declaringClass, Object proxy, Method method, Object[] args) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // Throws on any call; isDefaultMethod here reports no method as default.
        throw new AssertionError();
    }

    public boolean isDefaultMethod(Method method) {
        return false;
    }

    @Override
    public final String toString() {
        switch (type) {
            case 5:
                return "IdentityFunction";
            default:
                return super.toString();
        }
    }
}
