package com.welvetia.ifasting.utils.edgetoedge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.welvetia.ifasting.data.enums.ThemeType;
import com.welvetia.ifasting.utils.ThemeUtils;

/**
 * Lets an activity draw behind the status and navigation bars. It may be called before
 * super.onCreate: the window is set up once the activity is created, and the activity then pads
 * its own views from the insets.
 */
public final class EdgeToEdgeUtil {

    private EdgeToEdgeUtil() {

    }

    /**
     * Dark bar icons on the light (default) theme, light icons on the dark themes.
     */
    public static void applyEdgeToEdgeSupport(Activity activity,
                                              Context themeContext,
                                              LifecycleOwner lifecycleOwner,
                                              boolean decorFitsSystemWindows) {
        boolean lightSystemBars =
                ThemeType.getThemeByText(ThemeUtils.getAppTheme(themeContext)) == ThemeType.DEFAULT;
        applyOnCreate(activity, lifecycleOwner, lightSystemBars, decorFitsSystemWindows);
    }

    /**
     * Dark bar icons whatever the theme, for screens that are always light.
     */
    public static void applyEdgeToEdgeSupportForceLightTheme(Activity activity,
                                                             LifecycleOwner lifecycleOwner,
                                                             boolean decorFitsSystemWindows) {
        applyOnCreate(activity, lifecycleOwner, true, decorFitsSystemWindows);
    }

    private static void applyOnCreate(Activity activity,
                                      LifecycleOwner lifecycleOwner,
                                      boolean lightSystemBars,
                                      boolean decorFitsSystemWindows) {
        lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    source.getLifecycle().removeObserver(this);
                    apply(activity.getWindow(), lightSystemBars, decorFitsSystemWindows);
                }
            }
        });
    }

    private static void apply(Window window, boolean lightSystemBars, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
        if (!decorFitsSystemWindows) {
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }

        WindowInsetsControllerCompat controller =
                new WindowInsetsControllerCompat(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(lightSystemBars);
        controller.setAppearanceLightNavigationBars(lightSystemBars);
    }
}
