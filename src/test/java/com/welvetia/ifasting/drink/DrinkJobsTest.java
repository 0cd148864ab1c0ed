/*
 * Robolectric tests that launch the app, switch to the water tab and drive each drink job through
 * its real buttons, dialogs and bottom sheets. After each job they check the text on screen, the
 * saved preferences, the day's intake target read back from the repository and the drink interval
 * alarm. The static helpers at the bottom are shared with DrinkRulesTest: water() opens the
 * screen, and click() and the picker helpers act on it. Host.settle is called after every action
 * and before anything is asserted. Tests that need a goal store it in preferences before water(),
 * so "+" logs a drink instead of opening the goal dialog.
 */
package com.welvetia.ifasting.drink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.welvetia.ifasting.Host;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.CupCapacity;
import com.welvetia.ifasting.data.enums.ProgressBarCountTypeEnum;
import com.welvetia.ifasting.data.enums.VolumeUnit;
import com.welvetia.ifasting.data.models.viewmodel.IntakeTargetViewModel;
import com.welvetia.ifasting.data.models.viewmodel.IntakeViewModel;
import com.welvetia.ifasting.data.prefs.PreferencesHelper;
import com.welvetia.ifasting.data.repository.impl.IntakeTargetRepositoryImpl;
import com.welvetia.ifasting.ui.drink.DrinkActivity;
import com.welvetia.ifasting.ui.drinkoverview.fragment.DrinkOverviewFragment;
import com.welvetia.ifasting.ui.main.MainActivity;
import com.welvetia.ifasting.ui.main.fragment.CupCapacityFragment;
import com.welvetia.ifasting.ui.main.fragment.DrinkNotificationFragment;
import com.welvetia.ifasting.utils.datetimepicker.TimePickerBottomSheetFragment;

import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Optional;
import java.util.TimeZone;

/** Jobs D1 to D8 of the drink area, each driven from the launcher through the water tab. */
@RunWith(RobolectricTestRunner.class)
public class DrinkJobsTest {

    /** D4: a goal typed in fl oz is saved with its unit; the day's target keeps both units. */
    @Test
    public void setDailyGoalAndUnit() {
        Activity main = water();
        // No goal is stored here, so the button opens the goal dialog that latestDialog() then
        // returns.
        click(main, R.id.materialbutton_home_dailygoal);
        AlertDialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.edittext_intaketarget)).setText("70");
        // The unit radio is checked after typing; the number 70 is read in the unit chosen at the
        // moment of confirming.
        dialog.findViewById(R.id.radiobutton_dialog_fluidounce).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();

        assertFalse(dialog.isShowing());
        // The "+" label is checked along with the goal, so switching the unit also switches the
        // cup shown to fl oz.
        assertEquals("70 oz", text(main, R.id.materialbutton_home_dailygoal));
        assertEquals("+ 1 oz", text(main, R.id.materialbutton_main_intakecontrol));
        IntakeTargetViewModel target = target(Calendar.getInstance()).get();
        // The target keeps both quantities: 70 fl oz is stored with 2070 ml beside it, and no
        // drink has been logged yet.
        assertEquals(70, IntakeTargetViewModel.getQuantity(target, VolumeUnit.FLUID_OUNCE));
        assertEquals(2070, IntakeTargetViewModel.getQuantity(target, VolumeUnit.MILLILITER));
        assertTrue(target.getIntakeViewModels().isEmpty());
    }

    /** D1: the first drink creates the day's target holding it; the next joins the same target. */
    @Test
    public void addDrinks() {
        // A goal of 2000 ml is set before launch; the percentages and remaining amounts below are
        // computed against it.
        prefs().setPrefDailyGoalIntake(2000);
        Activity main = water();
        assertEquals("+ 50 ml", text(main, R.id.materialbutton_main_intakecontrol));
        // Before the first drink there is no target for today at all, so the first click must
        // create one.
        assertFalse(target(Calendar.getInstance()).isPresent());

        click(main, R.id.materialbutton_main_intakecontrol);
        assertEquals(1, target(Calendar.getInstance()).get().getIntakeViewModels().size());
        assertEquals("50 ml", text(main.findViewById(R.id.water_graph_layout), R.id.textview_main_intake_value));

        click(main, R.id.materialbutton_main_intakecontrol);
        // The repository as a whole still holds a single target, which proves the second drink
        // joined today's target instead of opening a new one.
        assertEquals(1, new IntakeTargetRepositoryImpl().getAll().blockingGet().size());
        IntakeTargetViewModel target = target(Calendar.getInstance()).get();
        assertEquals(2, target.getIntakeViewModels().size());
        assertEquals(2000, IntakeTargetViewModel.getQuantity(target, VolumeUnit.MILLILITER));
        assertEquals("100 ml", text(main.findViewById(R.id.water_graph_layout), R.id.textview_main_intake_value));
        // 100 ml of a 2000 ml goal is 100 / 2000 = 5%.
        assertEquals("5%", text(main.findViewById(R.id.water_graph_layout), R.id.textview_main_progress_percent));
    }

    /** D2: the delete button removes the latest drink of the day. */
    @Test
    public void removeLatestDrink() {
        prefs().setPrefDailyGoalIntake(2000);
        Activity main = water();
        click(main, R.id.materialbutton_main_intakecontrol);
        click(main, R.id.materialbutton_main_intakecontrol);
        assertEquals("100 ml", text(main.findViewById(R.id.water_graph_layout), R.id.textview_main_intake_value));

        // Only the latest drink goes, so two drinks of 50 ml leave one of 50 ml.
        click(main, R.id.materialbutton_main_deleterecentintake);
        assertEquals("50 ml", text(main.findViewById(R.id.water_graph_layout), R.id.textview_main_intake_value));
        assertEquals(1, target(Calendar.getInstance()).get().getIntakeViewModels().size());
    }

    /**
     * D3: a date picked in the calendar takes the next drinks, and logging there cancels the
     * reminder that a drink logged today had set.
     */
    @Test
    public void logDrinkForAnotherDate() {
        prefs().setPrefDailyGoalIntake(2000);
        // The reminder is switched on in preferences, so the first drink logged today sets the
        // drink alarm checked just below.
        prefs().setPrefDrinkNotification(true);
        Activity main = water();
        click(main, R.id.materialbutton_main_intakecontrol);
        assertNotNull(drinkAlarm());

        // A day of the month shown that is two weeks or more from today, in any time zone.
        int utcDay = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.DAY_OF_MONTH);
        click(main, R.id.materialbutton_home_customdateintake);
        // The picked day is at least five days away from the UTC day, so it can never be today's
        // local date. For example, UTC day 10 picks 20, and UTC day 16 picks 5.
        Calendar other = pickDate((FragmentActivity) main, utcDay <= 15 ? 20 : 5);
        // The custom-date bar appears and the ring starts at 0 ml, because the picked day has no
        // drinks yet.
        assertTrue(main.findViewById(R.id.linearlayout_main_customdateintake).isShown());
        assertEquals("0 ml", text(main.findViewById(R.id.water_graph_layout), R.id.textview_main_intake_value));

        click(main, R.id.materialbutton_main_intakecontrol);
        assertEquals(1, target(other).get().getIntakeViewModels().size());
        // Today's target still holds its single drink; the click went only to the picked day.
        assertEquals(1, target(Calendar.getInstance()).get().getIntakeViewModels().size());
        assertEquals("50 ml", text(main.findViewById(R.id.water_graph_layout), R.id.textview_main_intake_value));
        // The drink alarm set by today's drink is gone once a drink is logged on another date.
        assertNull(drinkAlarm());
    }

    /** D3 west of UTC, where the picker's UTC midnight is still the day before: the picked day takes the drink. */
    @Test
    public void logDrinkForAnotherDateWestOfUtc() {
        // Both the JDK and Joda default zones are saved and switched, because the code under test
        // may read either. The finally block restores both so later tests are not shifted.
        TimeZone zone = TimeZone.getDefault();
        DateTimeZone jodaZone = DateTimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        DateTimeZone.setDefault(DateTimeZone.forID("America/New_York"));
        try {
            prefs().setPrefDailyGoalIntake(2000);
            Activity main = water();
            int utcDay = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.DAY_OF_MONTH);
            click(main, R.id.materialbutton_home_customdateintake);
            // In New York the UTC midnight of the picked day is still the evening before in local
            // time. The assertion below fails if the drink is filed under that earlier day.
            Calendar other = pickDate((FragmentActivity) main, utcDay <= 15 ? 20 : 5);
            click(main, R.id.materialbutton_main_intakecontrol);
            assertEquals(1, target(other).get().getIntakeViewModels().size());
        } finally {
            TimeZone.setDefault(zone);
            DateTimeZone.setDefault(jodaZone);
        }
    }

    /** D5: a preset cup and then a custom cup become the cup of the next drink, in both units. */
    @Test
    public void pickCupAndCustomCup() {
        prefs().setPrefDailyGoalIntake(2000);
        Activity main = water();
        click(main, R.id.materialbutton_home_cupcapacity);
        // The cup sheet is a fragment of the main activity, so fragment() finds it only while it
        // is added.
        CupCapacityFragment sheet = fragment(main, CupCapacityFragment.class);
        // The preset cup is found by its visible label, because the test has no id for each cup
        // button.
        withText(sheet.requireView(), "500 ml").performClick();
        Host.settle();
        assertEquals(CupCapacity.CUP_FIVE, prefs().getPrefSelectedCupCapacity());
        assertEquals("+ 500 ml", text(main, R.id.materialbutton_main_intakecontrol));

        click(main, R.id.materialbutton_home_cupcapacity);
        sheet = fragment(main, CupCapacityFragment.class);
        // No custom cup exists yet, so the "add" button is the way in; once a custom cup is saved
        // it is replaced, as DrinkRulesTest shows.
        sheet.requireView().findViewById(R.id.materialbutton_add).performClick();
        Host.settle();
        AlertDialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.edittext_intaketarget)).setText("250");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertFalse(dialog.isShowing());
        // The custom cup becomes selected on save, so "+" now logs 250 ml in place of the 500 ml
        // preset.
        assertEquals("+ 250 ml", text(main, R.id.materialbutton_main_intakecontrol));

        click(main, R.id.materialbutton_main_intakecontrol);
        IntakeViewModel drink = target(Calendar.getInstance()).get().getIntakeViewModels().get(0);
        assertEquals(250, IntakeViewModel.getQuantity(drink, VolumeUnit.MILLILITER));
        // The drink keeps both units: 250 ml is stored as 8 fl oz.
        assertEquals(8, IntakeViewModel.getQuantity(drink, VolumeUnit.FLUID_OUNCE));
    }

    /** D6: saving the reminder on sets the drink interval alarm; saving it off clears it. */
    @Test
    public void drinkReminders() {
        Activity main = water();
        click(main, R.id.materialbutton_home_drinknotification);
        DrinkNotificationFragment sheet = fragment(main, DrinkNotificationFragment.class);
        View view = sheet.requireView();
        // The switch is tapped once from the default state, and the assertions after saving show
        // that this turns the reminder on.
        view.findViewById(R.id.switchmaterial_notification).performClick();
        // The start wheel is dragged two rows up, to later hours, and the end wheel two rows down,
        // to earlier hours. The saved values below are 10:00 and 20:00.
        scrollHourPicker(sheet, R.id.relativelayout_startnotification, -2);
        scrollHourPicker(sheet, R.id.relativelayout_endnotification, 2);
        view.findViewById(R.id.relativelayout_intervalnotification).performClick();
        Host.settle();
        ListView intervals = latestDialog().getListView();
        // Row 1 of the interval list is picked; its label is checked right after as "1 hour".
        intervals.performItemClick(intervals.getChildAt(1), 1, 1);
        Host.settle();
        assertEquals("1 hour", ((TextView) view.findViewById(R.id.textview_intervalnotification)).getText().toString());
        // The clock is read before saving, so the trigger time can be bounded from both sides.
        long before = System.currentTimeMillis();
        view.findViewById(R.id.materialbutton_activity_save).performClick();
        Host.settle();

        assertTrue(prefs().getPrefDrinkNotification());
        // Start and end are stored as seconds from midnight: 10 * 3600 = 36000 and 20 * 3600 =
        // 72000.
        assertEquals(10 * 3600, prefs().getPrefDrinkStartTimeNotification());
        assertEquals(20 * 3600, prefs().getPrefDrinkEndTimeNotification());
        ShadowAlarmManager.ScheduledAlarm alarm = drinkAlarm();
        assertNotNull(alarm);
        long at = alarm.getTriggerAtMs();
        // With a one-hour interval the alarm must fall about an hour after saving: later than
        // before + 59 min, and no later than now + 60 min.
        assertTrue(at > before + 59 * 60_000L && at <= System.currentTimeMillis() + 60 * 60_000L);

        click(main, R.id.materialbutton_home_drinknotification);
        sheet = fragment(main, DrinkNotificationFragment.class);
        // The sheet is opened again, so the switch starts on; one tap turns it off before saving.
        sheet.requireView().findViewById(R.id.switchmaterial_notification).performClick();
        sheet.requireView().findViewById(R.id.materialbutton_activity_save).performClick();
        Host.settle();
        assertFalse(prefs().getPrefDrinkNotification());
        assertNull(drinkAlarm());
    }

    /** D7: the ring's label switches between the total drunk and what remains of the goal. */
    @Test
    public void switchElapsedAndRemaining() {
        prefs().setPrefDailyGoalIntake(2000);
        Activity main = water();
        click(main, R.id.materialbutton_main_intakecontrol);
        assertEquals("Total intake", text(main.findViewById(R.id.water_graph_layout), R.id.textview_main_intakeHeader));

        // The icon inside the ring toggles the count type, and the choice is saved in preferences.
        main.findViewById(R.id.water_graph_layout).findViewById(R.id.countTypeImageView).performClick();
        Host.settle();
        assertEquals(ProgressBarCountTypeEnum.REMAINING, prefs().getPrefIntakeProgressBarCountType());
        assertEquals("Remaining intake", text(main.findViewById(R.id.water_graph_layout), R.id.textview_main_intakeHeader));
        // Remaining is the goal minus what was drunk: 2000 - 50 = 1950 ml.
        assertEquals("1950 ml", text(main.findViewById(R.id.water_graph_layout), R.id.textview_main_intake_value));

        main.findViewById(R.id.water_graph_layout).findViewById(R.id.countTypeImageView).performClick();
        Host.settle();
        assertEquals("Total intake", text(main.findViewById(R.id.water_graph_layout), R.id.textview_main_intakeHeader));
        // A second tap returns to the total, showing the single 50 ml drink again.
        assertEquals("50 ml", text(main.findViewById(R.id.water_graph_layout), R.id.textview_main_intake_value));
    }

    /** D8: history's drink tab lists the day; its screen deletes one drink after confirming. */
    @Test
    public void openDayAndDeleteDrink() throws Exception {
        prefs().setPrefDailyGoalIntake(2000);
        Activity main = water();
        click(main, R.id.materialbutton_main_intakecontrol);
        click(main, R.id.materialbutton_main_intakecontrol);

        Activity history = Host.open(main, "HistoryActivity");
        ((TabLayout) history.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Host.settle();
        RecyclerView days = fragment(history, DrinkOverviewFragment.class).requireView().findViewById(R.id.recycler_view);
        assertEquals(1, days.getAdapter().getItemCount());
        // The title shows the day label and the number of drinks: two clicks give "2x", and 2 × 50
        // ml give the 100 ml total below.
        assertEquals("Now • 2x", text(days.getChildAt(0), R.id.textview_intaketitle));
        assertEquals("100 ml", text(days.getChildAt(0), R.id.textview_intaketotal));
        days.getChildAt(0).performClick();

        // The row click starts the day's screen, and the next line asserts that it is
        // DrinkActivity.
        Activity day = Host.follow(history);
        assertTrue(day instanceof DrinkActivity);
        RecyclerView list = day.findViewById(R.id.recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        // The tap on the first drink's circle asks for confirmation and deletes nothing until the
        // positive button is pressed.
        list.getChildAt(0).findViewById(R.id.circleViewLayout).performClick();
        Host.settle();
        AlertDialog confirm = latestDialog();
        assertEquals("Delete this drink?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();

        assertEquals(1, list.getAdapter().getItemCount());
        // The deletion reaches storage as well as the list: today's target is left with one drink.
        assertEquals(1, target(Calendar.getInstance()).get().getIntakeViewModels().size());
    }

    // ---------------------------------------------------------------------------------------

    static PreferencesHelper prefs() {
        // A fresh helper on the application context each time, so every read reflects what the app
        // has saved so far.
        return new PreferencesHelper(RuntimeEnvironment.getApplication());
    }

    /** The main screen with its water tab selected. */
    static Activity water() {
        // Every test starts from a new launch of the app, so no screen state carries over from an
        // earlier call.
        Activity main = Host.launch();
        TabLayout tabs = main.findViewById(R.id.fastWaterTabLayout);
        // Tab 1 is the water tab; the assertion below fails fast if the water layout is not shown.
        tabs.getTabAt(1).select();
        Host.settle();
        assertTrue(main.findViewById(R.id.linearlayout_home_water).isShown());
        return main;
    }

    static void click(Activity activity, int id) {
        // findViewById returns null for an id missing from the activity, and the click then throws
        // before settling.
        activity.findViewById(id).performClick();
        Host.settle();
    }

    static String text(Activity activity, int id) {
        // The lookup starts from the whole decor view, so views inside the window's layout are
        // found.
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        // The cast throws if the id belongs to a view that is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static AlertDialog latestDialog() {
        // Robolectric keeps the dialog created last; it must still be showing, so a dialog that
        // was already dismissed is caught here.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The cast fails with a ClassCastException if the latest dialog is not an AppCompat
        // AlertDialog.
        return (AlertDialog) dialog;
    }

    static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Only fragments still added count, so a sheet that was closed earlier but still
            // listed is skipped. The first match in the manager's order is returned.
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    static View withText(View root, String text) {
        // The text must match exactly, and the search is depth-first; the first match in child
        // order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null means no view in this subtree shows the text; callers that need one assert on it or
        // click it directly.
        return null;
    }

    static Optional<IntakeTargetViewModel> target(Calendar day) {
        // blockingGet waits for the repository's result. An empty Optional means no target is
        // stored for that day.
        return new IntakeTargetRepositoryImpl().getByDate(day).blockingGet();
    }

    /** The scheduled drink interval alarm, or null. */
    static ShadowAlarmManager.ScheduledAlarm drinkAlarm() {
        Application app = RuntimeEnvironment.getApplication();
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm found = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            // Alarms are told apart by the action of the intent saved in their PendingIntent, so
            // alarms with any other action are ignored.
            if (MainActivity.DRINK_INTERVAL_ACTION.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                // More than one drink alarm fails the test, because a new alarm must replace the
                // old one and not add to it.
                assertNull("one drink alarm only", found);
                found = alarm;
            }
        }
        return found;
    }

    /**
     * Opens the hour picker of a reminder time and drags its wheel by whole rows (positive: the
     * finger moves down, to earlier hours), lets it snap, then presses OK.
     */
    static void scrollHourPicker(Fragment sheet, int rowId, int rows) {
        sheet.requireView().findViewById(rowId).performClick();
        Host.settle();
        // The time picker is a child of the sheet, so it is looked up in the sheet's child
        // fragment manager by its tag.
        DialogFragment picker = (DialogFragment) sheet.getChildFragmentManager()
                .findFragmentByTag(TimePickerBottomSheetFragment.TAG);
        // Two seconds of main-looper time are run before touching the wheel, so its rows are laid
        // out and their height can be read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView wheel = picker.requireView().findViewById(R.id.hourRecyclerView);
        // The drag distance is a whole number of rows: rows × the height of the first visible
        // child, from the wheel's centre.
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f, dy = rows * wheel.getChildAt(0).getHeight();
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty moves of 50 ms each spread the drag over one second, so the wheel scrolls instead
        // of treating it as a tap.
        for (int i = 1; i <= 20; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y + dy * i / 20, 0));
        }
        // The finger is lifted at the final position a full second after the last move, so there
        // is no velocity left and the release does not fling.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Two more seconds let the wheel snap to a row before OK reads the hour.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        picker.requireView().findViewById(R.id.okButton).performClick();
        Host.settle();
    }

    /**
     * Picks a day of the month the material date picker opens on (its days are UTC midnights),
     * then confirms; returns that day in local time.
     */
    public static Calendar pickDate(FragmentActivity activity, int dayOfMonth) {
        // The material date picker is looked up by the tag "tag", the tag under which it is shown.
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("tag");
        assertNotNull(picker);
        View root = picker.getDialog().getWindow().getDecorView();
        for (GridView grid : grids(root, new ArrayList<>())) {
            // Only Long items are days; any other item in a month grid is skipped.
            for (int position = 0; position < grid.getAdapter().getCount(); position++) {
                Object day = grid.getAdapter().getItem(position);
                Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                if (day instanceof Long) {
                    utc.setTimeInMillis((Long) day);
                    if (utc.get(Calendar.DAY_OF_MONTH) == dayOfMonth) {
                        // The child index is the adapter position minus the first visible
                        // position, because the grid's children cover only its visible items.
                        grid.performItemClick(grid.getChildAt(position - grid.getFirstVisiblePosition()), position, position);
                        root.findViewById(com.google.android.material.R.id.confirm_button).performClick();
                        Host.settle();
                        Calendar picked = Calendar.getInstance();
                        // Year, month and day come from the UTC item; the hour and minute stay
                        // those of now, in the local zone.
                        picked.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), dayOfMonth);
                        return picked;
                    }
                }
            }
        }
        // Reached when no grid in the picker holds an item on that day of the month.
        throw new AssertionError("day " + dayOfMonth + " not shown");
    }

    private static List<GridView> grids(View view, List<GridView> out) {
        // More than 28 items marks a month's day grid, so smaller grids such as a row of weekday
        // headers are skipped. A matching grid is not searched further.
        if (view instanceof GridView && ((GridView) view).getAdapter() != null
                && ((GridView) view).getAdapter().getCount() > 28) {
            out.add((GridView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                grids(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
