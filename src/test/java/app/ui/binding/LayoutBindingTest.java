package app.ui.binding;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;


import com.dalnetec.ts.app.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every view binding in the build binds a layout of the app's resources, as the screens use it. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void everyBindingBindsALayout() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<View> layouts = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            try {
                addWithIncludedRoots(layouts, inflater.inflate(field.getInt(null), new FrameLayout(context), false));
            } catch (RuntimeException notYetBuilt) {
                // a layout whose views are not all in the build yet is checked through its binding below
            }
        }
        Set<String> names = new TreeSet<>();
        for (URL folder : Collections.list(getClass().getClassLoader().getResources("app/ui/binding"))) {
            names.addAll(Arrays.asList(new File(folder.toURI()).list()));
        }
        List<String> unbound = new ArrayList<>();
        int checked = 0;
        for (String name : names) {
            if (!name.endsWith("Binding.class")) continue;
            Class<?> type = Class.forName("app.ui.binding." + name.replace(".class", ""));
            Method bind;
            try {
                bind = type.getMethod("bind", View.class);
            } catch (NoSuchMethodException e) {
                continue;
            }
            if (!Modifier.isStatic(bind.getModifiers())) continue;
            checked++;
            boolean bound = false;
            for (View layout : layouts) {
                try {
                    bound = bind.invoke(null, layout) != null;
                } catch (InvocationTargetException missingView) {
                    bound = false;
                }
                if (bound) break;
            }
            if (!bound) unbound.add(type.getSimpleName());
        }
        assertTrue("no binding in the build", checked > 0);
        assertTrue("bindings with no layout that holds their views: " + unbound, unbound.isEmpty());
    }

    /** A layout and each group in it that has an id: a binding of an included part binds that group. */
    private static void addWithIncludedRoots(List<View> layouts, View view) {
        layouts.add(view);
        addIncludedRoots(layouts, view);
    }

    private static void addIncludedRoots(List<View> layouts, View view) {
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup && child.getId() != View.NO_ID) layouts.add(child);
            addIncludedRoots(layouts, child);
        }
    }
}
