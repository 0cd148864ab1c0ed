/*
 * Finds every generated view-binding class in the directory holding ActivityMainBinding's compiled
 * class, calls each one's static inflate(LayoutInflater, ViewGroup, boolean) reflectively with a
 * themed inflater, and collects each failure so one run reports every broken layout. It also
 * requires at least 100 inflations, so a wrong or nearly empty directory cannot pass silently.
 */
package com.welvetia.ifasting.ui;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;

import com.welvetia.ifasting.R;
import com.welvetia.ifasting.databinding.ActivityMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Every view binding inflates its layout, so each id it binds is there with its type. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The app theme lets theme attributes used in the layouts resolve during inflation.
        Context themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.AppTheme_Default);
        LayoutInflater inflater = LayoutInflater.from(themed);
        String pkg = ActivityMainBinding.class.getPackage().getName();
        File dir = new File(ActivityMainBinding.class.getResource("ActivityMainBinding.class").toURI())
                .getParentFile();

        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String file : dir.list()) {
            // Skips every class file that does not end in "Binding.class".
            if (!file.endsWith("Binding.class")) continue;
            Class<?> type = Class.forName(pkg + "." + file.substring(0, file.length() - ".class".length()));
            try {
                Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                // inflate is static, so the receiver is null; the parent supplies layout params
                // and attachToParent is false.
                Object binding = inflate.invoke(null, inflater, new FrameLayout(themed), false);
                if (binding == null) failures.add(type.getSimpleName() + ": null");
                inflated++;
            } catch (InvocationTargetException e) {
                failures.add(type.getSimpleName() + ": " + e.getCause());
            }
        }
        assertTrue("only " + inflated + " bindings", inflated >= 100);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
