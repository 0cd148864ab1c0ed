/*
 * Launches the app, checks that the main screen's text dump names its fasting controls and the
 * four navigation items, then opens the history, calendar and stat screens and checks their
 * activity classes. For main and history it also checks that bottom navigation marks that screen's
 * own item as selected. navigation also works when the id belongs to a wrapper around the bar, by
 * searching inside it.
 */
package com.welvetia.ifasting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welvetia.ifasting.Host;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.ui.calendar.activity.CalendarActivity;
import com.welvetia.ifasting.ui.history.HistoryActivity;
import com.welvetia.ifasting.ui.main.MainActivity;
import com.welvetia.ifasting.ui.stat.activity.StatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher leads to the fasting screen; its bottom navigation opens the others. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsFastingScreenAndBottomNavigationOpensTheOthers() throws Exception {
        Activity main = Host.launch();
        assertTrue(main instanceof MainActivity);
        String screen = Host.screen(main);

        for (String shown : new String[]{
                "materialbutton_main_fastingcontrolbutton \"Start fasting\"", "target_fasting \"16:8 hrs\"",
                "start_time", "end_time", "textview_main_timesincelastfast", "navigation_home",
                "navigation_history", "navigation_calendar", "navigation_stat"}) {
            // Some entries pair an id with its quoted text, so both the view and its label must
            // appear in the dump.
            assertTrue(shown, screen.contains(shown));
        }
        assertEquals(R.id.navigation_home, navigation(main).getSelectedItemId());

        Activity history = Host.open(main, "HistoryActivity");
        assertTrue(history instanceof HistoryActivity);
        assertEquals(R.id.navigation_history, navigation(history).getSelectedItemId());
        assertTrue(Host.open(main, "CalendarActivity") instanceof CalendarActivity);
        assertTrue(Host.open(main, "StatActivity") instanceof StatActivity);
    }

    private static BottomNavigationView navigation(Activity activity) {
        View include = activity.findViewById(R.id.bottomnavigationview);
        // The id can belong to the bar itself or to a wrapping group, in which case the bar is
        // searched for inside it.
        return include instanceof BottomNavigationView ? (BottomNavigationView) include : first((ViewGroup) include);
    }

    /**
     * Depth-first in child order, returning the first BottomNavigationView found, or null when the
     * group holds none.
     */
    private static BottomNavigationView first(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof BottomNavigationView) return (BottomNavigationView) child;
            BottomNavigationView inner = child instanceof ViewGroup ? first((ViewGroup) child) : null;
            if (inner != null) return inner;
        }
        return null;
    }
}
