/*
 * Stores fasts and weights in the repository, opens the stat screen through Host, and checks its
 * cards, charts, period navigation, menus, selection sheet and shortcuts. Rows are always stored
 * before statScreen is called, except in the streak test, which adds a fast later and posts a
 * FastingEntityUpdated event so the open screen reloads. Every UI action is followed by
 * Host.settle, directly or through tab and pick, before views are read. The static helpers are
 * package-visible, and ExportTest reuses them for its own data and menus.
 */
package com.welvetia.ifasting.stat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.Entry;
import com.google.android.material.tabs.TabLayout;
import com.welvetia.ifasting.Host;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.models.viewmodel.FastingViewModel;
import com.welvetia.ifasting.data.enums.OperationType;
import com.welvetia.ifasting.data.repository.impl.FastingRepositoryImpl;
import com.welvetia.ifasting.event.FastingEntityUpdated;
import com.welvetia.ifasting.weight.WeightJobsTest;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/** Stats jobs S1-S7 on the stat screen. */
@RunWith(RobolectricTestRunner.class)
public class StatJobsTest {

    /** S1: week / month / year tabs and previous / next change the period the cards show. */
    @Test
    public void tabsAndArrowsChangeThePeriod() throws Exception {
        // Last week's weight belongs to the previous period and today's to the current one, so
        // each arrow press changes which single value shows.
        Calendar lastWeek = Calendar.getInstance();
        lastWeek.add(Calendar.DATE, -7);
        new WeightJobsTest().store(70f, lastWeek);
        new WeightJobsTest().store(72f, Calendar.getInstance());
        Activity stat = statScreen();
        BarChart weightChart = card(stat, R.id.framelayout_stat_weightstatcontainer).findViewById(R.id.barchart);

        // The week chart always has seven bars, one per day; values drops the empty zero bars,
        // leaving only today's 72.
        assertEquals(7, weightChart.getData().getAllEntries().size());
        assertEquals(List.of(72f), values(weightChart));
        String thisWeek = text(stat, R.id.textview_stat_date);
        // Stepping back one week brings the date label and the 70 from seven days ago.
        stat.findViewById(R.id.imageview_stat_previous).performClick();
        Host.settle();
        assertNotEquals(thisWeek, text(stat, R.id.textview_stat_date));
        assertEquals(List.of(70f), values(weightChart));
        stat.findViewById(R.id.imageview_stat_next).performClick();
        Host.settle();
        assertEquals(thisWeek, text(stat, R.id.textview_stat_date));

        // Tab 1 is month: the label is "MMM yyyy" in the default locale, with one bar per day,
        // e.g. 30 for April.
        tab(stat, 1);
        Calendar now = Calendar.getInstance();
        assertEquals(new SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(now.getTime()),
                text(stat, R.id.textview_stat_date));
        assertEquals(now.getActualMaximum(Calendar.DAY_OF_MONTH), weightChart.getData().getAllEntries().size());

        // Tab 2 is year: the label is the bare year, 12 bars, one per month, and previous steps
        // back exactly one year.
        tab(stat, 2);
        assertEquals(String.valueOf(now.get(Calendar.YEAR)), text(stat, R.id.textview_stat_date));
        assertEquals(12, weightChart.getData().getAllEntries().size());
        stat.findViewById(R.id.imageview_stat_previous).performClick();
        Host.settle();
        assertEquals(String.valueOf(now.get(Calendar.YEAR) - 1), text(stat, R.id.textview_stat_date));
    }

    /** S2: the summary and weight cards show what is computed from the stored fasts and weights. */
    @Test
    public void cardsShowStoredValues() throws Exception {
        // Each fast starts on the day the one before ended, or the day after: runs of 3 and 2
        // fasts, and the newest run (ending today) is the current streak.
        fast(7, 16, 0, 16);
        // At 10h30 against a 16h target, this is the only fast short of its target, giving 4
        // completed and 1 not completed, so 4/5 = 80%.
        fast(6, 10, 30, 16);
        fast(5, 16, 0, 16);
        fast(1, 18, 0, 16);
        // When run before 10:00, fast clamps this end to now, so the 20-hour fast still ends today
        // and keeps the current streak at 2.
        fast(0, 20, 0, 16);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        new WeightJobsTest().store(70f, yesterday);
        new WeightJobsTest().store(72f, Calendar.getInstance());
        Activity stat = statScreen();

        assertEquals("5x", text(stat, R.id.textview_stat_totaltimesfasts));
        assertEquals("4", text(stat, R.id.textview_stat_completedfasts));
        assertEquals("1", text(stat, R.id.textview_stat_uncompletedfasts));
        assertEquals("80%", text(stat, R.id.textview_stat_completionrate_fast));
        assertEquals("3", text(stat, R.id.longest_streak));
        assertEquals("2", text(stat, R.id.current_streak));
        assertEquals("20h", text(stat, R.id.longest_fasts));
        // The expected text includes the trailing space; +2 is today's 72 minus yesterday's 70.
        assertEquals("72kg(+2) ", text(card(stat, R.id.framelayout_stat_weightstatcontainer), R.id.textview_stat_currentweight));
    }

    /** S2: a lone fast is a streak of one, and the average keeps its fraction (5 h and 6 h give 5.5 h). */
    @Test
    public void loneFastIsAStreakAndTheAverageKeepsItsFraction() throws Exception {
        // A single fast with no neighbours, so the longest streak is 1.
        fast(3, 5, 0, 16);
        Activity stat = statScreen();
        View summary = card(stat, R.id.framelayout_stat_statfastsummarycontainer);
        assertEquals("1", text(summary, R.id.longest_streak));

        // Three days back and today are not adjacent, so the streak stays 1 while the average
        // becomes (5 + 6) / 2 = 5.5.
        String id = fast(0, 6, 0, 16).getId();
        // The screen is already open, so the new row is announced with a CREATE event, and the
        // card is read only after settling.
        EventBus.getDefault().post(new FastingEntityUpdated(OperationType.CREATE, id));
        Host.settle();
        assertEquals("5.5h", text(summary, R.id.textview_stat_average));
        assertEquals("1", text(summary, R.id.longest_streak));
    }

    /** S3, S4: a card's menu switches bar and line; the "show summary" box shows and hides it. */
    @Test
    public void chartTypeAndSummarySwitch() throws Exception {
        Activity stat = statScreen();
        View weightCard = card(stat, R.id.framelayout_stat_weightstatcontainer);
        // The weight card starts with the line chart shown and the bar chart hidden.
        assertEquals(View.GONE, weightCard.findViewById(R.id.barchart).getVisibility());
        assertEquals(View.VISIBLE, weightCard.findViewById(R.id.linechart).getVisibility());

        // The more icon opens a popup menu, and pick then selects an item from that latest popup.
        weightCard.findViewById(R.id.imageview_stat_moreicon).performClick();
        pick(R.id.menu_show_barchart);
        assertEquals(View.VISIBLE, weightCard.findViewById(R.id.barchart).getVisibility());
        assertEquals(View.GONE, weightCard.findViewById(R.id.linechart).getVisibility());
        weightCard.findViewById(R.id.imageview_stat_moreicon).performClick();
        pick(R.id.menu_show_linechart);
        assertEquals(View.GONE, weightCard.findViewById(R.id.barchart).getVisibility());

        View fastsCard = card(stat, R.id.framelayout_stat_statgeneralfastscontainer);
        CompoundButton showSummary = fastsCard.findViewById(R.id.materialcheckbox_stat_showsummary);
        // Reads the starting state instead of assuming a default; each click flips the box, so the
        // two asserts expect the opposite state and then the original.
        boolean shown = showSummary.isChecked();
        showSummary.performClick();
        Host.settle();
        assertEquals(shown ? View.GONE : View.VISIBLE, fastsCard.findViewById(R.id.linearlayout_stat_summary).getVisibility());
        showSummary.performClick();
        Host.settle();
        assertEquals(shown ? View.VISIBLE : View.GONE, fastsCard.findViewById(R.id.linearlayout_stat_summary).getVisibility());
    }

    /** S5: a card switched off in the selection sheet disappears, and comes back when on again. */
    @Test
    public void selectionSheetHidesCards() throws Exception {
        Activity stat = statScreen();
        // The filter icon adds the sheet fragment under the tag looked up below.
        stat.findViewById(R.id.imageview_filter_gen_stat).performClick();
        Host.settle();
        Fragment sheet = ((FragmentActivity) stat).getSupportFragmentManager()
                .findFragmentByTag("GeneralStatSelectionSheetFragment");
        ViewGroup switches = sheet.requireView().findViewById(R.id.switchHolderLayout);
        CompoundButton weight = null;
        // Each switch row carries a tag, and the weight switch is found by its "WEIGHT" tag rather
        // than by position.
        for (int i = 0; i < switches.getChildCount(); i++) {
            CompoundButton s = switches.getChildAt(i).findViewById(R.id.switchWidget);
            if ("WEIGHT".equals(s.getTag())) weight = s;
        }
        assertTrue(weight.isChecked());
        weight.performClick();
        Host.settle();
        assertEquals(View.GONE, stat.findViewById(R.id.framelayout_stat_weightstatcontainer).getVisibility());
        // Only the weight card hides; the BMI card next to it stays visible.
        assertEquals(View.VISIBLE, stat.findViewById(R.id.framelayout_stat_bmistatcontainer).getVisibility());
        weight.performClick();
        Host.settle();
        assertEquals(View.VISIBLE, stat.findViewById(R.id.framelayout_stat_weightstatcontainer).getVisibility());
    }

    /** S6: "view calendar" on the weight card opens the calendar on its weight tab. */
    @Test
    public void viewCalendarOpensCalendarOnWeight() throws Exception {
        Activity stat = statScreen();
        card(stat, R.id.framelayout_stat_weightstatcontainer)
                .findViewById(R.id.materialbutton_stat_viewcalendar).performClick();
        Host.settle();
        // Host.follow is given the stat activity after the click, and the activity it returns is
        // checked by its simple class name.
        Activity calendar = Host.follow(stat);
        assertEquals("CalendarActivity", calendar.getClass().getSimpleName());
        TabLayout tabs = calendar.findViewById(R.id.tabLayout);
        assertEquals(calendar.getString(R.string.str_weight),
                tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
    }

    /** S7: the timeline and settings shortcuts open their screens; export opens its form. */
    @Test
    public void shortcutsOpen() throws Exception {
        Activity stat = statScreen();
        stat.findViewById(R.id.materialcardview_timeline).performClick();
        assertEquals("TimelineActivity", Host.follow(stat).getClass().getSimpleName());
        stat.findViewById(R.id.materialcardview_settings).performClick();
        assertEquals("SettingsActivity", Host.follow(stat).getClass().getSimpleName());
        stat.findViewById(R.id.materialcardview_export).performClick();
        // The export card opens a dialog rather than a screen, recognised by its category field.
        assertTrue(WeightJobsTest.dialog().isShowing());
        assertTrue(WeightJobsTest.dialog().findViewById(R.id.category) != null);
    }

    // ---------------------------------------------------------------------------------------

    static Activity statScreen() throws Exception {
        // Advancing the main looper by two seconds runs anything the screen posted with a delay in
        // that window before settling.
        Activity stat = Host.open(Host.launch(), "StatActivity");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Host.settle();
        return stat;
    }

    static void tab(Activity stat, int index) {
        TabLayout layout = stat.findViewById(R.id.weekMonthYearTablayout);
        // select fires the tab listener, and settle lets the period reload before the caller reads
        // the views.
        layout.getTabAt(index).select();
        Host.settle();
    }

    static View card(Activity stat, int container) {
        return stat.findViewById(container);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Days without a weight appear as zero bars; dropping them leaves a list such as [72] instead
     * of seven entries.
     */
    static List<Float> values(BarChart chart) {
        List<Float> ys = new ArrayList<>();
        for (Entry e : chart.getData().getAllEntries()) {
            if (e.getY() != 0) ys.add(e.getY());
        }
        return ys;
    }

    /**
     * Calls the popup's click listener directly with the item for itemId; the popup must already
     * have been opened by the preceding click.
     */
    static void pick(int itemId) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        Host.settle();
    }

    /** Stores a fast that ended daysAgo days ago at 10:00 and lasted hours:minutes. */
    static FastingViewModel fast(int daysAgo, int hours, int minutes, int target) {
        // The end is fixed at 10:00:00.000, daysAgo days back, so runs of consecutive daysAgo
        // values give fasts on adjacent days.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DATE, -daysAgo);
        end.set(Calendar.HOUR_OF_DAY, 10);
        end.set(Calendar.MINUTE, 0);
        end.set(Calendar.SECOND, 0);
        end.set(Calendar.MILLISECOND, 0);
        // Only for today: if 10:00 has not come yet, the fast ends now instead of in the future,
        // e.g. at 08:00 it ends at 08:00.
        if (daysAgo == 0 && end.after(Calendar.getInstance())) {
            end = Calendar.getInstance();
        }
        Calendar start = (Calendar) end.clone();
        // Start goes back by the total minutes, e.g. 14h 5min = 845 minutes, so an end at 10:00
        // gives a start of 19:55 the day before.
        start.add(Calendar.MINUTE, -(hours * 60 + minutes));
        FastingViewModel model = FastingViewModel.builder()
                .id(UUID.randomUUID().toString())
                .elapseHours(hours).elapseMinutes(minutes)
                .month(start.get(Calendar.MONTH)).dateOfMonth(start.get(Calendar.DATE))
                .weekOfMonth(start.get(Calendar.WEEK_OF_MONTH)).year(start.get(Calendar.YEAR))
                .startDate(start.getTime()).endDate(end.getTime()).timestamp(end.getTime())
                .target(target).percent(100f * (hours * 60 + minutes) / (target * 60f))
                .notes("fast " + daysAgo).mood("")
                .build();
        // blockingGet waits for the insert, so the row is stored before the screen opens or the
        // event is posted.
        new FastingRepositoryImpl().addFasting(model).blockingGet();
        return model;
    }
}
