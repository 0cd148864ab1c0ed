/*
 * Robolectric tests for the history screen's fasting, drink overview and weight fragments, plus
 * static helpers that CalendarTest imports. The store helpers write fasts, drink days and weights
 * straight into repository implementations and block until each write finishes. Tests then open
 * the history screen through Host and drive its period through the toolbar popup and each
 * fragment's previous and next buttons, reading list counts, labels and row text. rows measures
 * and lays out a RecyclerView before returning it, so its row views exist. click and pick settle
 * after acting, and the last test posts EventBus events to check that open lists follow changes
 * made elsewhere.
 */
package com.welvetia.ifasting.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welvetia.ifasting.Host;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.OperationType;
import com.welvetia.ifasting.data.enums.VolumeUnit;
import com.welvetia.ifasting.data.enums.WeightUnit;
import com.welvetia.ifasting.data.models.viewmodel.FastingViewModel;
import com.welvetia.ifasting.data.models.viewmodel.IntakeMetadataViewModel;
import com.welvetia.ifasting.data.models.viewmodel.IntakeTargetViewModel;
import com.welvetia.ifasting.data.models.viewmodel.IntakeViewModel;
import com.welvetia.ifasting.data.models.viewmodel.WeightMetadataViewModel;
import com.welvetia.ifasting.data.models.viewmodel.WeightViewModel;
import com.welvetia.ifasting.data.repository.impl.FastingRepositoryImpl;
import com.welvetia.ifasting.data.repository.impl.IntakeTargetRepositoryImpl;
import com.welvetia.ifasting.data.repository.impl.WeightRepositoryImpl;
import com.welvetia.ifasting.event.FastingEntityUpdated;
import com.welvetia.ifasting.event.IntakeTargetEntityUpdated;
import com.welvetia.ifasting.ui.drinkoverview.fragment.DrinkOverviewFragment;
import com.welvetia.ifasting.ui.fasting.fragment.FastingFragment;
import com.welvetia.ifasting.ui.result.ResultActivity;
import com.welvetia.ifasting.ui.weight.fragment.WeightFragment;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.UUID;

/** H1: the history screen's three lists, its period filters and its entity-updated events. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /** H1: the lists show this year's entries; previous shows last year; a deleted fast leaves. */
    @Test
    public void historyListsThePeriodAndFollowsADelete() throws Exception {
        // Starting seconds after midnight keeps the whole 16-hour fast on today's date.
        Calendar today = at(0, 0, 5);
        storeFast(today, 16, "");
        Calendar lastYear = at(0, 0, 5);
        lastYear.add(Calendar.YEAR, -1);
        // The id is kept to check later that this fast, and only it, was deleted.
        String old = storeFast(lastYear, 14, "");
        storeDrink(today, 1);
        storeWeight(72f, today);
        Activity history = Host.open(Host.launch(), "HistoryActivity");

        assertEquals(String.valueOf(today.get(Calendar.YEAR)), label(history, FastingFragment.class));
        assertEquals("Yearly", text(history, R.id.toolbar_button_layout));
        assertEquals(1, rows(history, FastingFragment.class).getAdapter().getItemCount());
        assertEquals(1, rows(history, DrinkOverviewFragment.class).getAdapter().getItemCount());
        assertEquals(1, rows(history, WeightFragment.class).getAdapter().getItemCount());
        // 16 hours against the 16-hour target gives min(100, 16 × 100 / 16) = 100, shown as
        // "100%".
        assertEquals("16 Hour Fast \u2022 100%", rowText(history, 0, R.id.textview_fastingtarget));

        click(history, FastingFragment.class, R.id.previous);
        assertEquals(String.valueOf(lastYear.get(Calendar.YEAR)), label(history, FastingFragment.class));
        assertEquals(1, rows(history, FastingFragment.class).getAdapter().getItemCount());
        assertEquals("14 hours", rowText(history, 0, R.id.textview_fastingtotal));

        // Opens last year's 14-hour fast, then deletes it through the menu and the confirm dialog.
        rows(history, FastingFragment.class).getChildAt(0).performClick();
        Activity result = Host.follow(history);
        assertTrue(result instanceof ResultActivity);
        shadowOf(result).clickMenuItem(R.id.menu_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();

        // The result screen should finish, last year's list empty, and only this year's fast stay
        // in the repository.
        assertTrue(result.isFinishing());
        assertEquals(0, rows(history, FastingFragment.class).getAdapter().getItemCount());
        assertEquals(1, fasts().getAll().blockingGet().size());
        assertTrue(!fasts().getFastingById(old).blockingGet().isPresent());
    }

    /** Weekly runs Monday 00:00 to Sunday 23:59 around the anchor; previous / next move a week. */
    @Test
    public void weeklyFilterCoversMondayToSundayOnEveryTab() throws Exception {
        // Joda weeks start on Monday, so this is the Monday of the current week. If today is
        // Wednesday the 10th, first is Monday the 8th at 00:30, last is Sunday the 14th at 23:30,
        // and sundayBefore is the 7th at 23:30.
        LocalDate monday = new LocalDate().withDayOfWeek(DateTimeConstants.MONDAY);
        Calendar first = day(monday, 0, 30);
        Calendar last = day(monday.plusDays(6), 23, 30);
        Calendar sundayBefore = day(monday.minusDays(1), 23, 30);
        storeFast(first, 16, "");
        storeFast(last, 16, "");
        // This fast starts Sunday night and runs into Monday, yet this week expects only two
        // fasts, so it is expected to count for the previous week.
        storeFast(sundayBefore, 16, "");
        storeDrink(last, 2);
        storeDrink(sundayBefore, 1);
        Activity history = Host.open(Host.launch(), "HistoryActivity");

        pick(history, R.id.menu_weekly);
        assertEquals("Weekly", text(history, R.id.toolbar_button_layout));
        assertTrue(label(history, FastingFragment.class).contains(" - "));
        assertEquals(2, rows(history, FastingFragment.class).getAdapter().getItemCount());
        assertEquals(1, rows(history, DrinkOverviewFragment.class).getAdapter().getItemCount());

        // Each fragment has its own previous button, so the fasting and drink tabs are both moved
        // back a week.
        click(history, FastingFragment.class, R.id.previous);
        click(history, DrinkOverviewFragment.class, R.id.previous);
        assertEquals(1, rows(history, FastingFragment.class).getAdapter().getItemCount());
        assertEquals(1, rows(history, DrinkOverviewFragment.class).getAdapter().getItemCount());
        // The previous week's label should show sundayBefore's day of month after a space.
        assertTrue(label(history, FastingFragment.class)
                .contains(" " + sundayBefore.get(Calendar.DAY_OF_MONTH)));

        click(history, FastingFragment.class, R.id.next);
        assertEquals(2, rows(history, FastingFragment.class).getAdapter().getItemCount());
    }

    /**
     * Custom starts as the 8 days from a week ago through today and pages by its own length; monthly
     * shows the anchor's month.
     */
    @Test
    public void customAndMonthlyFilters() throws Exception {
        LocalDate today = new LocalDate();
        // Fasts lie 7, 8, 15 and 16 days back. The custom range today − 7 … today holds one. One
        // step back, today − 15 … today − 8 holds two, and one step forward holds one again.
        storeFast(day(today.minusDays(7), 12, 0), 16, "");
        storeFast(day(today.minusDays(8), 12, 0), 16, "");
        storeFast(day(today.minusDays(15), 12, 0), 16, "");
        storeFast(day(today.minusDays(16), 12, 0), 16, "");
        Activity history = Host.open(Host.launch(), "HistoryActivity");
        View filter = fragment(history, FastingFragment.class).requireView();

        pick(history, R.id.menu_custom);
        assertEquals(View.VISIBLE, filter.findViewById(R.id.periodic_layout).getVisibility());
        assertEquals(View.GONE, filter.findViewById(R.id.day_label).getVisibility());
        // Either layout of the start label is accepted, with the day of month last or followed by
        // a comma.
        assertTrue(text(filter, R.id.periodic_from).endsWith(" " + today.minusDays(7).getDayOfMonth())
                || text(filter, R.id.periodic_from).contains(" " + today.minusDays(7).getDayOfMonth() + ","));
        assertEquals(1, rows(history, FastingFragment.class).getAdapter().getItemCount());

        click(history, FastingFragment.class, R.id.previous);
        assertEquals(2, rows(history, FastingFragment.class).getAdapter().getItemCount());
        click(history, FastingFragment.class, R.id.next);
        assertEquals(1, rows(history, FastingFragment.class).getAdapter().getItemCount());

        pick(history, R.id.menu_monthly);
        assertEquals(View.GONE, filter.findViewById(R.id.periodic_layout).getVisibility());
        // With today on the 10th, days 3 and 2 fall in this month and the other two in last month,
        // giving 2 and 2.
        int thisMonth = count(today, today.minusDays(7), today.minusDays(8), today.minusDays(15), today.minusDays(16));
        assertEquals(thisMonth, rows(history, FastingFragment.class).getAdapter().getItemCount());
        click(history, FastingFragment.class, R.id.previous);
        int lastMonth = count(today.minusMonths(1), today.minusDays(7), today.minusDays(8),
                today.minusDays(15), today.minusDays(16));
        assertEquals(lastMonth, rows(history, FastingFragment.class).getAdapter().getItemCount());
    }

    /** A fast or drink day created elsewhere reaches the open lists through the updated events. */
    @Test
    public void createdEntriesReachTheListsThroughEvents() throws Exception {
        Activity history = Host.open(Host.launch(), "HistoryActivity");
        // Nothing is stored before the screen opens, so the list starts empty.
        assertEquals(0, rows(history, FastingFragment.class).getAdapter().getItemCount());

        Calendar now = at(0, 0, 5);
        String id = storeFast(now, 16, "");
        // The fragment has already loaded its empty list, so the new rows are expected to arrive
        // through these events.
        EventBus.getDefault().post(new FastingEntityUpdated(OperationType.CREATE, id));
        storeDrink(now, 3);
        EventBus.getDefault().post(new IntakeTargetEntityUpdated());
        Host.settle();

        assertEquals(1, rows(history, FastingFragment.class).getAdapter().getItemCount());
        assertEquals(1, rows(history, DrinkOverviewFragment.class).getAdapter().getItemCount());

        // The fast stays in the repository; only the DELETE event is expected to remove its row.
        EventBus.getDefault().post(new FastingEntityUpdated(OperationType.DELETE, id));
        Host.settle();
        assertEquals(0, rows(history, FastingFragment.class).getAdapter().getItemCount());
    }

    // ---------------------------------------------------------------------------------------

    static FastingRepositoryImpl fasts() {
        // A new repository instance on each call.
        return new FastingRepositoryImpl();
    }

    /** Today at the given time (hour, minute, second). */
    static Calendar at(int hour, int minute, int second) {
        // Keeps today's date in the default time zone and clears the milliseconds, so the stored
        // times are exact to the second.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, second);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    /**
     * LocalDate.toDate gives local midnight of the date; unlike at, seconds and milliseconds are
     * left as they are.
     */
    static Calendar day(LocalDate date, int hour, int minute) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date.toDate());
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        return cal;
    }

    /**
     * Counts the days that share both year and month with month.
     */
    private static int count(LocalDate month, LocalDate... days) {
        int n = 0;
        for (LocalDate d : days) {
            if (d.getYear() == month.getYear() && d.getMonthOfYear() == month.getMonthOfYear()) n++;
        }
        return n;
    }

    /** Stores a finished fast of the given hours against a 16-hour target, as ResultActivity does. */
    static String storeFast(Calendar start, int hours, String notes) {
        // Cloned so adding the hours does not shift the caller's start.
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.HOUR_OF_DAY, hours);
        String id = UUID.randomUUID().toString();
        // Month is Calendar's zero-based value. Percent is capped at 100, so 14 hours gives 87.5
        // and 18 hours gives 100, not 112.5.
        fasts().addFasting(FastingViewModel.builder()
                .id(id).elapseHours(hours).elapseMinutes(0)
                .month(start.get(Calendar.MONTH)).dateOfMonth(start.get(Calendar.DAY_OF_MONTH))
                .weekOfMonth(start.get(Calendar.WEEK_OF_MONTH)).year(start.get(Calendar.YEAR))
                .startDate(start.getTime()).endDate(end.getTime())
                .target(16).percent(Math.min(100f, hours * 100f / 16)).notes(notes)
                .timestamp(end.getTime()).mood("").build()).blockingGet();
        return id;
    }

    /** Stores a day's drink target of 2000 ml with the given number of 250 ml cups. */
    static void storeDrink(Calendar day, int cups) {
        // Each cup is a 250 ml / 8 fl oz intake on the given day, stored under a 2000 ml / 68 fl
        // oz target with a fresh id.
        java.util.List<IntakeViewModel> intakes = new ArrayList<>();
        for (int i = 0; i < cups; i++) {
            intakes.add(IntakeViewModel.compose(Arrays.asList(
                    IntakeMetadataViewModel.compose(250, VolumeUnit.MILLILITER),
                    IntakeMetadataViewModel.compose(8, VolumeUnit.FLUID_OUNCE)), day));
        }
        new IntakeTargetRepositoryImpl().insertOrUpdate(IntakeTargetViewModel.compose(
                UUID.randomUUID().toString(), Arrays.asList(
                        IntakeMetadataViewModel.compose(2000, VolumeUnit.MILLILITER),
                        IntakeMetadataViewModel.compose(68, VolumeUnit.FLUID_OUNCE)),
                intakes, day)).blockingAwait();
    }

    /**
     * Stores one weight with two metadata entries built from the same kg value and timestamp, one
     * with each unit pair, and returns the generated id.
     */
    static String storeWeight(float kg, Calendar when) {
        String id = UUID.randomUUID().toString();
        long t = when.getTimeInMillis();
        new WeightRepositoryImpl().create(WeightViewModel.composeWeightViewModel(id, Arrays.asList(
                WeightMetadataViewModel.composeWeightMetadataViewModel(kg, t, WeightUnit.kg, WeightUnit.kg),
                WeightMetadataViewModel.composeWeightMetadataViewModel(kg, t, WeightUnit.lb, WeightUnit.kg)),
                when)).blockingAwait();
        return id;
    }

    static <F extends Fragment> F fragment(Activity activity, Class<F> type) {
        // Only fragments held directly by the activity's support manager are searched; the first
        // of the type wins, and having none fails the test.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The fragment's list, laid out so its rows exist as views. */
    static RecyclerView rows(Activity activity, Class<? extends Fragment> type, int id) {
        RecyclerView list = fragment(activity, type).requireView().findViewById(id);
        // An exact 1080 × 1920 measure and layout makes the RecyclerView create its row views, so
        // getChildAt works without a real window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static RecyclerView rows(Activity history, Class<? extends Fragment> type) {
        // Uses the list id that all three history fragments share.
        return rows(history, type, R.id.recycler_view);
    }

    private static String rowText(Activity history, int row, int id) {
        // Always reads rows of the fasting list.
        return text(rows(history, FastingFragment.class).getChildAt(row), id);
    }

    static String text(Activity activity, int id) {
        // Fails with ClassCastException if the view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String label(Activity history, Class<? extends Fragment> type) {
        // The period label of that fragment, such as the year or a week range.
        return text(fragment(history, type).requireView(), R.id.day_label);
    }

    private static void click(Activity history, Class<? extends Fragment> type, int id) {
        fragment(history, type).requireView().findViewById(id).performClick();
        // Settled so the reloaded list is in place before the caller reads it.
        Host.settle();
    }

    /** Opens the period popup from the toolbar button and picks the item. */
    private static void pick(Activity history, int item) {
        history.findViewById(R.id.toolbar_button_layout).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull(popup);
        // The item's handler is called directly on the latest popup rather than by tapping a menu
        // row.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        Host.settle();
    }
}
