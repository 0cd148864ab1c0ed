/*
 * Robolectric tests drive the history screen's weight tab through its real views: they click the
 * create button or a row, fill the dialog's input, press the positive button, then check both what
 * WeightRepositoryImpl holds and what the rows show. weightTab, dialog, input, submit, rows and
 * weightText are public static so WeightStatCardsTest reuses the same dialog path. Tests that
 * edit, delete or list entries first put rows straight into the repository with store, so they
 * start from known data without going through the UI. all() reads the repository back sorted by
 * timestamp, so index 0 is always the oldest entry.
 */
package com.welvetia.ifasting.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.welvetia.ifasting.Host;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.WeightUnit;
import com.welvetia.ifasting.data.models.viewmodel.WeightMetadataViewModel;
import com.welvetia.ifasting.data.models.viewmodel.WeightViewModel;
import com.welvetia.ifasting.data.repository.impl.WeightRepositoryImpl;
import com.welvetia.ifasting.drink.DrinkJobsTest;
import com.welvetia.ifasting.utils.WeightUtils;

import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

/** Weight jobs W1-W3 and W7 from the history screen's weight tab. */
@RunWith(RobolectricTestRunner.class)
public class WeightJobsTest {

    /**
     * Written by store() and read by all(); the tests change weights otherwise only through the
     * app's dialogs and check the result here.
     */
    private final WeightRepositoryImpl weights = new WeightRepositoryImpl();

    /** W1: log a weight; a second weight on the same date updates that date's entry. */
    @Test
    public void logWeightKeepsKgAndLbAndOneEntryADate() throws Exception {
        Activity history = weightTab();

        history.findViewById(R.id.floatingactionbutton_weight_create).performClick();
        submit(dialog(), "70");
        List<WeightViewModel> stored = all();
        assertEquals(1, stored.size());
        assertEquals(70f, WeightUtils.getWeight(stored.get(0), WeightUnit.kg), 0.001f);
        // 70 kg times the factor 2.2 gives 154 lb, so one submit in kg must leave both units on
        // the single entry.
        assertEquals(154f, WeightUtils.getWeight(stored.get(0), WeightUnit.lb), 0.01f);
        assertTrue(Host.screen(history), Host.screen(history).contains("70 kg"));

        history.findViewById(R.id.floatingactionbutton_weight_create).performClick();
        submit(dialog(), "71.5");
        stored = all();
        // Still one entry after the second submit: both weights fall on today, so the second must
        // update the first instead of adding a row.
        assertEquals(1, stored.size());
        assertEquals(71.5f, WeightUtils.getWeight(stored.get(0), WeightUnit.kg), 0.001f);
        assertTrue(Host.screen(history).contains("71.5 kg"));
    }

    /** W1 west of UTC, where the picker's UTC midnight is still the day before: the weight goes to the picked day. */
    @Test
    public void logWeightForAPickedDayWestOfUtc() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        DateTimeZone jodaZone = DateTimeZone.getDefault();
        // Both the java.util and the Joda default are set, so Calendar and Joda code alike see New
        // York; the finally block restores them so later tests in the same process are not
        // shifted.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        DateTimeZone.setDefault(DateTimeZone.forID("America/New_York"));
        try {
            Activity history = weightTab();
            history.findViewById(R.id.floatingactionbutton_weight_create).performClick();
            AlertDialog dialog = dialog();
            dialog.findViewById(R.id.imageview_dialog_editdate).performClick();
            Host.settle();
            int utcDay = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.DAY_OF_MONTH);
            // Picks a day well away from today's UTC day so a wrongly kept default date cannot
            // pass: UTC day 12 picks the 20th, UTC day 28 picks the 5th.
            Calendar day = DrinkJobsTest.pickDate((FragmentActivity) history, utcDay <= 15 ? 20 : 5);
            submit(dialog, "70");
            Calendar stored = Calendar.getInstance();
            stored.setTime(all().get(0).getTimestamp());
            // Compared as day of year in New York time, where a UTC-midnight timestamp would read
            // as the evening before and fail.
            assertEquals(day.get(Calendar.DAY_OF_YEAR), stored.get(Calendar.DAY_OF_YEAR));
        } finally {
            TimeZone.setDefault(zone);
            DateTimeZone.setDefault(jodaZone);
        }
    }

    /** W2: tapping an entry opens it prefilled; the new value replaces it under the same id. */
    @Test
    public void editWeight() throws Exception {
        // A single entry on 10 January, so row 0 of the list is that entry.
        String id = store(80f, dayOfThisYear(10));
        Activity history = weightTab();

        rows(history).getChildAt(0).findViewById(R.id.linearlayout_weight_details).performClick();
        AlertDialog dialog = dialog();
        // The stored 80f is expected back without a trailing ".0".
        assertEquals("80", input(dialog).getText().toString());
        submit(dialog, "78.2");

        List<WeightViewModel> stored = all();
        assertEquals(1, stored.size());
        // The same id proves the edit replaced the entry rather than creating a new one.
        assertEquals(id, stored.get(0).getId());
        assertEquals(78.2f, WeightUtils.getWeight(stored.get(0), WeightUnit.kg), 0.001f);
        assertTrue(Host.screen(history).contains("78.2 kg"));
    }

    /** W3: the row's delete circle asks first; "yes" removes the entry from store and list. */
    @Test
    public void deleteWeight() throws Exception {
        store(80f, dayOfThisYear(10));
        Activity history = weightTab();

        rows(history).getChildAt(0).findViewById(R.id.circleViewLayout).performClick();
        AlertDialog confirm = dialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();

        assertTrue(all().isEmpty());
        // The adapter count is checked as well, so the visible list must drop the row, not only
        // the store.
        assertEquals(0, rows(history).getAdapter().getItemCount());
    }

    /** W7: entries newest first, in the settings unit; switching the unit in settings re-shows them. */
    @Test
    public void historyNewestFirstInChosenUnit() throws Exception {
        store(80f, dayOfThisYear(2));
        // 80 kg on 2 January and 79 kg on 3 January; newest first puts 79 on row 0.
        store(79f, dayOfThisYear(3));
        Activity history = weightTab();

        assertEquals("79 kg", weightText(rows(history), 0));
        assertEquals("80 kg", weightText(rows(history), 1));

        FragmentActivity settings = (FragmentActivity) Host.open(history, "SettingsActivity");
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat)
                settings.getSupportFragmentManager().findFragmentByTag("SettingsFragment");
        ListPreference unit = fragment.findPreference("pref_weight_unit");
        fragment.onDisplayPreferenceDialog(unit);
        Host.settle();
        AlertDialog list = dialog();
        int lb = unit.findIndexOfValue("lb");
        // The row view at index lb, its position and its id are all passed as lb, so the click
        // picks the "lb" entry wherever it sits in the list.
        list.getListView().performItemClick(list.getListView().getChildAt(lb), lb, lb);
        Host.settle();

        assertEquals(WeightUnit.lb, WeightUnit.valueOf(PreferenceManager
                .getDefaultSharedPreferences(history).getString("pref_weight_unit", "")));
        // Rows are shown in lb without reopening the history screen: 79 × 2.2 = 173.8 and 80 × 2.2
        // = 176.
        assertEquals("173.8 lb", weightText(rows(history), 0));
        assertEquals("176 lb", weightText(rows(history), 1));
    }

    /** The dialog refuses empty input and values starting with "0" or "." and stays open. */
    @Test
    public void weightDialogRefusesInvalidInput() throws Exception {
        Activity history = weightTab();
        history.findViewById(R.id.floatingactionbutton_weight_create).performClick();
        AlertDialog dialog = dialog();
        // Empty, a bare "0", a leading "0" and a leading "."; each value is the assertion message,
        // so a failure names the input.
        for (String bad : new String[]{"", "0", "0.5", ".5"}) {
            input(dialog).setText(bad);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Host.settle();
            assertTrue(bad, dialog.isShowing());
            assertNotNull(bad, input(dialog).getError());
        }
        // No refused value may reach the store.
        assertTrue(all().isEmpty());
    }

    /** Entered in lb, the weight is kept as given in lb and converted (factor 2.2) to kg. */
    @Test
    public void weightEnteredInPoundsIsKeptInBothUnits() throws Exception {
        // commit() writes synchronously, so the unit is already lb when the history screen reads
        // it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("pref_weight_unit", "lb").commit();
        Activity history = weightTab();

        history.findViewById(R.id.floatingactionbutton_weight_create).performClick();
        submit(dialog(), "154");

        WeightViewModel stored = all().get(0);
        assertEquals(154f, WeightUtils.getWeight(stored, WeightUnit.lb), 0.001f);
        // 154 lb divided by 2.2 gives the 70 kg kept beside it.
        assertEquals(70f, WeightUtils.getWeight(stored, WeightUnit.kg), 0.001f);
        assertEquals("154 lb", weightText(rows(history), 0));
    }

    // ---------------------------------------------------------------------------------------

    public static Activity weightTab() throws Exception {
        Activity history = Host.open(Host.launch(), "HistoryActivity");
        TabLayout tabs = history.findViewById(R.id.tabLayout);
        // The weight tab is the third tab, index 2; getTabAt returns null with fewer tabs and this
        // line then throws.
        tabs.getTabAt(2).select();
        Host.settle();
        return history;
    }

    public static RecyclerView rows(Activity history) {
        for (Fragment f : ((FragmentActivity) history).getSupportFragmentManager().getFragments()) {
            // Matched by simple class name, so the first fragment of that name is used.
            if (f.getClass().getSimpleName().equals("WeightFragment")) {
                RecyclerView list = f.requireView().findViewById(R.id.recycler_view);
                // Measuring and laying out at 1080×1920 makes the RecyclerView create its child
                // views; without this getChildAt can return null.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                return list;
            }
        }
        // Reached only when the activity holds no such fragment.
        throw new AssertionError("no WeightFragment");
    }

    public static String weightText(RecyclerView list, int row) {
        // row is a child index among laid-out views, which equals the adapter position only while
        // the list is unscrolled and every row fits.
        return ((TextView) list.getChildAt(row).findViewById(R.id.weight)).getText().toString();
    }

    public static AlertDialog dialog() {
        Host.settle();
        Dialog latest = ShadowDialog.getLatestDialog();
        // Takes the most recently shown dialog, which may be one dismissed earlier in the same
        // test, so callers open the dialog they want just before.
        assertNotNull("no dialog shown", latest);
        // A non-AlertDialog here fails with ClassCastException.
        return (AlertDialog) latest;
    }

    public static EditText input(AlertDialog dialog) {
        // The weight, goal and height dialogs all use this one input id.
        return dialog.findViewById(R.id.edittext_dialog_input);
    }

    public static void submit(AlertDialog dialog, String text) {
        input(dialog).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog is not checked afterwards; callers test isShowing() when a refusal is
        // expected.
        Host.settle();
    }

    List<WeightViewModel> all() {
        // blockingGet waits for the repository's answer; the list is sorted in place, oldest
        // first.
        List<WeightViewModel> list = weights.getAll().blockingGet();
        list.sort(Comparator.comparing(WeightViewModel::getTimestamp));
        return list;
    }

    public static Calendar dayOfThisYear(int day) {
        Calendar cal = Calendar.getInstance();
        // Local noon keeps the instant hours from midnight, so a zone offset does not move it to
        // another date; day 10 gives 10 January at 12:00:00.000.
        cal.set(cal.get(Calendar.YEAR), Calendar.JANUARY, day, 12, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    /** Stores a weight as the app's dialogs do (kg given, both units kept). */
    public String store(float kg, Calendar when) {
        // A fresh random id per call, returned so editWeight can check that it survives the edit.
        String id = UUID.randomUUID().toString();
        long t = when.getTimeInMillis();
        weights.create(WeightViewModel.composeWeightViewModel(id, Arrays.asList(
                WeightMetadataViewModel.composeWeightMetadataViewModel(kg, t, WeightUnit.kg, WeightUnit.kg),
                WeightMetadataViewModel.composeWeightMetadataViewModel(kg, t, WeightUnit.lb, WeightUnit.kg)),
                when)).blockingAwait();
        return id;
    }
}
