// Stand-in for ButterKnife: binds a target through its <Target>_ViewBinding class where one exists, else binds
// @BindView fields and @OnClick methods by reflection against the view ids.
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class ButterKnife {
    private ButterKnife() {}

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(Dialog target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(View target) {
        return bind(target, target);
    }

    public static Unbinder bind(Object target, View source) {
        for (Class<?> cls = target.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            Constructor<?> constructor = bindingConstructor(cls);
            if (constructor != null) {
                try {
                    return (Unbinder) constructor.newInstance(target, source);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    throw new RuntimeException("Unable to bind " + target, cause);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Unable to bind " + target, e);
                }
            }
        }
        // With no _ViewBinding class, the library returns Unbinder.EMPTY and binds nothing; this
        // stub binds the annotations by reflection instead.
        return bindByAnnotations(target, source);
    }

    private static Constructor<?> bindingConstructor(Class<?> cls) {
        try {
            Class<?> binding = Class.forName(cls.getName() + "_ViewBinding", true, cls.getClassLoader());
            return binding.getConstructor(cls, View.class);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            return null;
        }
    }

    private static Unbinder bindByAnnotations(final Object target, View source) {
        final List<Field> bound = new ArrayList<>();
        final List<View> clickable = new ArrayList<>();
        for (Class<?> cls = target.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                BindView bindView = field.getAnnotation(BindView.class);
                if (bindView == null || bindView.value() == 0) {
                    continue;
                }
                View view = source.findViewById(bindView.value());
                if (view == null) {
                    throw new IllegalStateException("Required view with id " + bindView.value() + " for field '"
                            + field.getName() + "' was not found.");
                }
                try {
                    field.setAccessible(true);
                    field.set(target, view);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
                bound.add(field);
            }
            for (final Method method : cls.getDeclaredMethods()) {
                OnClick onClick = method.getAnnotation(OnClick.class);
                if (onClick == null) {
                    continue;
                }
                method.setAccessible(true);
                for (int id : onClick.value()) {
                    View view = source.findViewById(id);
                    if (view == null) {
                        // A missing @OnClick view is skipped here; the library's bindings throw
                        // unless the method is marked @Optional.
                        continue;
                    }
                    // This is a plain listener; the library wraps it in a debouncing listener that
                    // drops further clicks until the next frame.
                    view.setOnClickListener(v -> invoke(method, target, v));
                    clickable.add(view);
                }
            }
        }
        // This unbinder may run twice; the library's throws IllegalStateException on a second
        // unbind.
        return () -> {
            for (View view : clickable) {
                view.setOnClickListener(null);
            }
            for (Field field : bound) {
                try {
                    field.set(target, null);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        };
    }

    private static void invoke(Method method, Object target, View view) {
        try {
            if (method.getParameterTypes().length == 1) {
                method.invoke(target, view);
            } else {
                method.invoke(target);
            }
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
