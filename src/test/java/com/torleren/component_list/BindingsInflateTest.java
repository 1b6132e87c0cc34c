/*
 * Finds every ViewBinding class compiled into com.torleren.component_list.databinding by listing
 * the class files on disk, then inflates each through its own static factory found by reflection.
 * Every failure is collected into one list, so a single run reports all broken layouts at once.
 * The number of inflated bindings must exceed 200, which also fails the test when the class
 * directory is missing and no classes are found.
 */
package com.torleren.component_list;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.torleren.testing.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Every view binding of component_list inflates its layout and finds all its views (a binding that throws is a screen that can't open). */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        int bound = 0;
        // Each binding gets a fresh FrameLayout, so a <merge> layout inflated into one parent
        // leaves no views behind for the next.
        for (Class<?> type : bindingClasses()) {
            ViewGroup parent = new FrameLayout(activity);
            try {
                ViewBinding binding = (ViewBinding) inflate(type, inflater, parent);
                View root = binding.getRoot();
                // A null root is recorded as a failure, but the binding is still counted, since
                // inflation itself did not throw.
                if (root == null) failures.add(type.getSimpleName() + ": no root");
                bound++;
            } catch (NoSuchMethodException e) {
                failures.add(type.getSimpleName() + ": no inflate method");
            } catch (InvocationTargetException e) {
                // Reflection wraps whatever the factory threw. The loop walks down to the deepest
                // cause, stopping at a cause that refers to itself, so the report shows the
                // underlying error rather than the wrapper.
                Throwable cause = e.getCause();
                while (cause.getCause() != null && cause.getCause() != cause) cause = cause.getCause();
                failures.add(type.getSimpleName() + ": " + cause);
            }
        }
        // The count and the failure check are separate, so an empty class list fails here even
        // though it produces no failures.
        assertTrue("bindings found: " + bound, bound > 200);
        assertTrue(failures.size() + " bindings fail:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /** The binding's own inflate (its name varies: inflate, inflateWithParent); <merge> layouts inflate into the parent given. */
    private static Object inflate(Class<?> type, LayoutInflater inflater, ViewGroup parent) throws Exception {
        // The three slots are filled by signature, so the order of getMethods does not matter. The
        // static and return-type filter skips inherited methods and any method whose parameters
        // match none of the three forms.
        Method withParent = null, merge = null, plain = null;
        for (Method m : type.getMethods()) {
            if (!java.lang.reflect.Modifier.isStatic(m.getModifiers()) || m.getReturnType() != type) continue;
            Class<?>[] p = m.getParameterTypes();
            if (p.length == 3 && p[0] == LayoutInflater.class && p[1] == ViewGroup.class && p[2] == boolean.class) withParent = m;
            else if (p.length == 2 && p[0] == LayoutInflater.class && p[1] == ViewGroup.class) merge = m;
            else if (p.length == 1 && p[0] == LayoutInflater.class) plain = m;
        }
        // Preference order: the three-argument form with attachToParent false, then the
        // two-argument form that <merge> layouts need, then the one-argument form. A class with
        // both inflate(LayoutInflater) and the three-argument form is inflated through the latter.
        if (withParent != null) return withParent.invoke(null, inflater, parent, false);
        if (merge != null) return merge.invoke(null, inflater, parent);
        if (plain != null) return plain.invoke(null, inflater);
        // The caller reports this as "no inflate method".
        throw new NoSuchMethodException(type.getName() + ".inflate");
    }

    private static List<Class<?>> bindingClasses() throws ClassNotFoundException {
        String pkg = "com.torleren.component_list.databinding";
        // The path is relative to the working directory, so the test must run where target/classes
        // holds the compiled bindings; otherwise list() returns null and an empty list comes back.
        File dir = new File("target/classes/" + pkg.replace('.', '/'));
        List<Class<?>> out = new ArrayList<>();
        String[] names = dir.list();
        if (names == null) return out;
        // File.list gives no defined order; sorting keeps the failure report stable between runs.
        java.util.Arrays.sort(names);
        for (String name : names) {
            // Skips nested and anonymous classes, whose file names contain $, then strips the
            // 6-character ".class" suffix, so Foo.class loads as Foo.
            if (!name.endsWith(".class") || name.contains("$")) continue;
            Class<?> type = Class.forName(pkg + "." + name.substring(0, name.length() - 6));
            // Keeps only concrete classes that implement ViewBinding; other generated classes in
            // the package are left out.
            if (ViewBinding.class.isAssignableFrom(type) && !type.isInterface()) out.add(type);
        }
        return out;
    }
}
