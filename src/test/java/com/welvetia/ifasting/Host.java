package com.welvetia.ifasting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.welvetia.ifasting.navigation.Navigator;
import com.welvetia.ifasting.ui.splash.SplashScreenActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;

/** The host's part of a start under Robolectric: launches activities as Android would. */
public final class Host {

    private Host() {
    }

    /**
     * Forgets the event bus of earlier tests in this JVM: their activities are never destroyed, so
     * without this they would still receive the app's events.
     */
    public static void reset() {
        try {
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lets the main looper and the app's background (Rx) work run until both have been quiet for a
     * few rounds, however slow the machine.
     */
    public static void settle() {
        long deadline = System.currentTimeMillis() + 20_000;
        for (int quiet = 0; quiet < 5 && System.currentTimeMillis() < deadline; ) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = busy() ? 0 : quiet + 1;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean busy() {
        if (!shadowOf(Looper.getMainLooper()).isIdle()) {
            return true;
        }
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            Thread.State state = thread.getState();
            if (thread.getName().startsWith("Rx")
                    && (state == Thread.State.RUNNABLE || state == Thread.State.BLOCKED)) {
                return true;
            }
        }
        return false;
    }

    /** Starts the activity that {@code from} asked for last, as the system would. */
    public static Activity follow(Activity from) {
        Intent next;
        do { // skips requests without a component, such as the permission prompt Main asks for
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next);
            Activity activity = controller.setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The launcher activity, started as the home screen starts it, then the screen it opens. */
    public static Activity launch() {
        reset();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        settle();
        return follow(splash);
    }

    /**
     * Opens a screen by name as the app does: its bottom navigation item when it has one, else the
     * app's own Navigator.navigateTo&lt;name&gt;(Context).
     */
    public static Activity open(Activity from, String name) throws Exception {
        String tab = "navigation_" + name.replace("Activity", "").toLowerCase(Locale.ROOT);
        View item = from.findViewById(from.getResources().getIdentifier(tab, "id", from.getPackageName()));
        if (item != null) {
            item.performClick();
        } else {
            Navigator.class.getMethod("navigateTo" + name, Context.class).invoke(null, from);
        }
        return follow(from);
    }

    /** Each visible view's id and text (or description / checked state), in layout order. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + "\n");
        print(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void print(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 ? name(view) : null;
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        CharSequence description = view.getContentDescription();
        if (id != null || (text != null && text.length() > 0)) {
            out.append(id == null ? "-" : id);
            if (text != null && text.length() > 0) out.append(" \"").append(text).append('"');
            if (description != null) out.append(" [").append(description).append(']');
            if (view instanceof CompoundButton) out.append(((CompoundButton) view).isChecked() ? " (on)" : " (off)");
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), out);
            }
        }
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
