/*
 * Robolectric tests that seed fasts, drink days and weights through helpers shared from
 * HistoryTest, open the calendar screen through Host, and check the totals, list rows, started
 * activities and dialogs of its fasting, drink and weight tabs. Data is written to the
 * repositories before the activity opens. Tab switches, taps and event posts are each followed by
 * Host.settle before anything is read. Day taps go through clickDay, which searches the calendar
 * view's tree for the month page that holds the day and clicks that day's cell. The last test
 * instead posts an event after the activity has been recreated.
 */
package com.welvetia.ifasting.history;

import static com.welvetia.ifasting.history.HistoryTest.at;
import static com.welvetia.ifasting.history.HistoryTest.fragment;
import static com.welvetia.ifasting.history.HistoryTest.rows;
import static com.welvetia.ifasting.history.HistoryTest.storeDrink;
import static com.welvetia.ifasting.history.HistoryTest.storeFast;
import static com.welvetia.ifasting.history.HistoryTest.storeWeight;
import static com.welvetia.ifasting.history.HistoryTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;
import com.welvetia.ifasting.Host;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.CalendarDisplayType;
import com.welvetia.ifasting.data.repository.impl.WeightRepositoryImpl;
import com.welvetia.ifasting.event.ViewCalendarEvent;
import com.welvetia.ifasting.ui.calendar.activity.CalendarActivity;
import com.welvetia.ifasting.ui.calendar.fragment.CalendarDrinkFragment;
import com.welvetia.ifasting.ui.calendar.fragment.CalendarFastingFragment;
import com.welvetia.ifasting.ui.calendar.fragment.CalendarWeightFragment;
import com.welvetia.ifasting.ui.drink.DrinkActivity;
import com.welvetia.ifasting.ui.result.ResultActivity;

import org.apache.commons.lang3.time.DateUtils;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Date;

/** C1: the calendar's fasting, drink and weight tabs. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    /** C1: a day with a fast opens it; a day without one says so; the month's totals show. */
    @Test
    public void fastingTabOpensTheDaysFast() throws Exception {
        // A 16-hour fast from 08:15 today against storeFast's 16-hour target gives one fast this
        // month, 16 hours fasted and 16 hours targeted, hence "1x", "16h" and "16h".
        Calendar start = at(8, 15, 0);
        storeFast(start, 16, "felt light");
        Activity calendar = Host.open(Host.launch(), "CalendarActivity");
        assertTrue(calendar instanceof CalendarActivity);
        View tab = fragment(calendar, CalendarFastingFragment.class).requireView();

        assertEquals("1x", text(tab, R.id.fasts_logged));
        assertEquals("16h", text(tab, R.id.hours_fasted));
        assertEquals("16h", text(tab, R.id.hours_target));
        assertEquals(1, rows(calendar, CalendarFastingFragment.class, R.id.recycler_view).getAdapter().getItemCount());

        clickDay(tab, start);
        // Host.follow is used to reach the activity the day tap started, which must be
        // ResultActivity showing the stored note.
        Activity result = Host.follow(calendar);
        assertTrue(result instanceof ResultActivity);
        assertTrue(Host.screen(result), Host.screen(result).contains("felt light"));

        Calendar empty = at(12, 0, 0);
        // Picks another day of the same month with no fast, so clickDay finds it on the same page:
        // day 1, or day 2 when the fast is on the 1st. A fast on the 14th gives the 1st; a fast on
        // the 1st gives the 2nd.
        empty.set(Calendar.DAY_OF_MONTH, start.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1);
        clickDay(tab, empty);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(calendar.getString(R.string.dialog_no_fasting_happened_on_this_day),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Drains every intent started so far; none may open ResultActivity, so the empty day only
        // shows the dialog. Intents without a component pass.
        for (Intent started; (started = shadowOf(calendar).getNextStartedActivity()) != null; ) {
            assertTrue(started.getComponent() == null
                    || !started.getComponent().getClassName().equals(ResultActivity.class.getName()));
        }
    }

    /** A fast across midnight marks both days; the drink tab opens the day's drinks; weights delete. */
    @Test
    public void drinkAndWeightTabsAndTwoDayFasts() throws Exception {
        Calendar start = at(20, 0, 0);
        // An 18-hour fast from 20:00 ends at 14:00 the next day; stepping back a day when today is
        // the month's last day keeps both days in this month, which the "2d" duration relies on.
        if (start.get(Calendar.DAY_OF_MONTH) == start.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            start.add(Calendar.DAY_OF_MONTH, -1);
        }
        storeFast(start, 18, "");
        Calendar drinkDay = at(9, 30, 0);
        // Two 250 ml cups give the drink tab's "2x" and "500ml".
        storeDrink(drinkDay, 2);
        storeWeight(70f, at(7, 0, 0));
        Activity calendar = Host.open(Host.launch(), "CalendarActivity");

        View fasting = fragment(calendar, CalendarFastingFragment.class).requireView();
        assertEquals("1x", text(fasting, R.id.fasts_logged));
        assertEquals("2d", text(fasting, R.id.textview_calendar_fastingduration));
        assertEquals("18h", text(fasting, R.id.hours_fasted));

        ((TabLayout) calendar.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Host.settle();
        View drink = fragment(calendar, CalendarDrinkFragment.class).requireView();
        assertEquals("2x", text(drink, R.id.total_intake_count));
        assertEquals("500ml", text(drink, R.id.total_intake));
        rows(calendar, CalendarDrinkFragment.class, R.id.recycler_view).getChildAt(0).performClick();
        // Peeking leaves the intent queued, so Host.follow below can still take it.
        Intent next = shadowOf(calendar).peekNextStartedActivity();
        assertEquals(DrinkActivity.class.getName(), next.getComponent().getClassName());
        Activity drinks = Host.follow(calendar);
        // The drink screen's title is expected to end with the drink day's year.
        assertTrue(drinks.getTitle().toString().endsWith(String.valueOf(drinkDay.get(Calendar.YEAR))));

        ((TabLayout) calendar.findViewById(R.id.tabLayout)).getTabAt(2).select();
        Host.settle();
        View weight = fragment(calendar, CalendarWeightFragment.class).requireView();
        assertEquals("1x", text(weight, R.id.totalWeightLoggedCount));
        // Tapping the row's circle opens a confirm dialog; its positive button should delete the
        // weight, checked both in the repository and in the tab's count.
        rows(calendar, CalendarWeightFragment.class, R.id.recycler_view).getChildAt(0)
                .findViewById(R.id.circleViewLayout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertTrue(new WeightRepositoryImpl().getAll().blockingGet().isEmpty());
        assertEquals("0x", text(weight, R.id.totalWeightLoggedCount));
    }

    /** After the screen is recreated (e.g. rotated), a stat card's "view calendar" turns the shown tab's page. */
    @Test
    public void recreatedCalendarFollowsViewCalendar() {
        Calendar twoMonthsAgo = at(12, 0, 0);
        // Setting day 10 before subtracting two months keeps the day at 10, whereas starting from
        // the 31st would be clamped into a shorter month.
        twoMonthsAgo.set(Calendar.DAY_OF_MONTH, 10);
        twoMonthsAgo.add(Calendar.MONTH, -2);
        storeWeight(70f, twoMonthsAgo);
        Activity main = Host.launch();
        main.findViewById(R.id.navigation_calendar).performClick();
        // The calendar is built from the intent the navigation tap started, through a controller
        // so it can be recreated.
        ActivityController<CalendarActivity> controller =
                Robolectric.buildActivity(CalendarActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        Host.settle();
        // After recreate, controller.get returns the new instance, which is the one expected to
        // receive the event.
        controller.recreate();
        Host.settle();

        // The stored weight is the only one and lies two months back, so the tab is expected to
        // show "1x" once it has turned to that month.
        EventBus.getDefault().post(new ViewCalendarEvent(CalendarDisplayType.WEIGHT, twoMonthsAgo.getTimeInMillis()));
        Host.settle();
        View weight = fragment(controller.get(), CalendarWeightFragment.class).requireView();
        assertEquals("1x", text(weight, R.id.totalWeightLoggedCount));
    }

    // ---------------------------------------------------------------------------------------

    /** Taps the cell of the given day on the calendar page that shows that day's month. */
    static void clickDay(View tab, Calendar day) {
        View calendarView = tab.findViewById(R.id.calendar_view);
        // The search is depth-first, and off-month pages are skipped.
        GridView grid = monthGrid(calendarView, day);
        assertNotNull("no page for the month", grid);
        ListAdapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Adapter items are Dates; a match needs only the same calendar day, not the same
            // time.
            if (DateUtils.isSameDay((Date) adapter.getItem(i), day.getTime())) {
                // Child indexes count from the first visible position; a cell that is not laid out
                // is built from the adapter so performItemClick still gets a view.
                View cell = grid.getChildAt(i - grid.getFirstVisiblePosition());
                if (cell == null) cell = adapter.getView(i, null, grid);
                grid.performItemClick(cell, i, adapter.getItemId(i));
                Host.settle();
                return;
            }
        }
        // Reached when the page found holds no cell for the day.
        throw new AssertionError("day not on the page");
    }

    /**
     * Gives the zero-based Calendar.MONTH in the default time zone, the same scale as
     * day.get(Calendar.MONTH) in monthGrid.
     */
    private static int monthOf(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.MONTH);
    }

    /**
     * Walks the view tree depth-first and returns the first GridView whose page matches the day's
     * month and year. A GridView that does not match ends its branch with null, and views that are
     * neither GridViews nor ViewGroups also give null.
     */
    private static GridView monthGrid(View view, Calendar day) {
        if (view instanceof GridView) {
            ListAdapter adapter = ((GridView) view).getAdapter();
            // a page holds 42 days; the middle one is always in the page's month
            if (adapter != null && adapter.getCount() > 20
                    && monthOf((Date) adapter.getItem(20)) == day.get(Calendar.MONTH)
                    && yearOf((Date) adapter.getItem(20)) == day.get(Calendar.YEAR)) {
                return (GridView) view;
            }
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                GridView found = monthGrid(group.getChildAt(i), day);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Companion to monthOf, used so a page matches on year as well as month.
     */
    private static int yearOf(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.YEAR);
    }
}
