/*
 * Inflates every layout resource through its generated view binding in a Robolectric application
 * themed with AppThemeMaterial. It collects every failure instead of stopping at the first one.
 * Each R.layout field name is turned into a binding class name. Layouts with no such class in this
 * package are skipped. The others are inflated and counted, and the count must pass a floor.
 */
package com.ce.android.base.app.databinding;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.ce.android.base.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/** Every layout inflates through its binding class, so no screen lacks a view or resource it binds. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The theme wrapper lets theme attributes used by the layouts resolve. One inflater is
        // reused for every binding.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppThemeMaterial));
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (Field layout : R.layout.class.getFields()) {
            StringBuilder name = new StringBuilder();
            // Converts snake case to the binding's class name. For example, activity_main_menu
            // becomes ActivityMainMenu, and Binding is appended below.
            for (String part : layout.getName().split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            Class<?> binding;
            try {
                // Only classes in this test's own package are looked up. A layout without a
                // binding here is skipped and not counted.
                binding = Class.forName(getClass().getPackage().getName() + "." + name + "Binding");
            } catch (ClassNotFoundException notOurs) {
                continue;
            }
            try {
                // inflate(LayoutInflater) is static, so the receiver is null. If a binding lacks
                // that method, NoSuchMethodException is not caught and fails the whole test
                // instead of being collected.
                binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                inflated++;
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                // Walks to the innermost cause so the failure line reports the root error, not the
                // reflection wrapper.
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(binding.getSimpleName() + ": " + cause);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // Guards against the loop matching nothing, for example if no class name matches the
        // naming rule and every layout is skipped.
        assertTrue("inflated " + inflated, inflated > 300);
    }
}
