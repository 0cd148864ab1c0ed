/*
 * Robolectric tests of the result screen reached by ending, logging or opening a fast. Fasts are
 * either started through the main screen's control button, with the service run by
 * FastingTimerTest.runServices, or seeded straight into the preferences or the fasting repository.
 * The tests then follow the started activity to ResultActivity and drive its buttons, date-time
 * pickers and dialogs. They check the saved fasts in the repository, the alarms left scheduled and
 * the state of the main screen.
 */
package com.welvetia.ifasting.fasting;

import static com.welvetia.ifasting.fasting.FastingTimerTest.alarm;
import static com.welvetia.ifasting.fasting.FastingTimerTest.click;
import static com.welvetia.ifasting.fasting.FastingTimerTest.drainStarted;
import static com.welvetia.ifasting.fasting.FastingTimerTest.latestDialog;
import static com.welvetia.ifasting.fasting.FastingTimerTest.pickDateTime;
import static com.welvetia.ifasting.fasting.FastingTimerTest.prefs;
import static com.welvetia.ifasting.fasting.FastingTimerTest.pressDialog;
import static com.welvetia.ifasting.fasting.FastingTimerTest.runServices;
import static com.welvetia.ifasting.fasting.FastingTimerTest.seedRunningFast;
import static com.welvetia.ifasting.fasting.FastingTimerTest.storeFast;
import static com.welvetia.ifasting.fasting.FastingTimerTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welvetia.ifasting.Host;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.models.viewmodel.FastingViewModel;
import com.welvetia.ifasting.data.repository.impl.FastingRepositoryImpl;
import com.welvetia.ifasting.ui.fasting.fragment.FastingFragment;
import com.welvetia.ifasting.ui.main.MainActivity;
import com.welvetia.ifasting.ui.result.ResultActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** F7-F11: ending a fast into its result, saving it, starting over, logging a past fast, editing and deleting a saved one. */
@RunWith(RobolectricTestRunner.class)
public class FastingResultTest {

    @After
    public void stopService() {
        // The service controller is a static field of FastingTimerTest, so without this a running
        // service would outlive the test and tick into the next one.
        FastingTimerTest.stopServiceStatic();
    }

    @Test
    public void endTheFastOpensItsResult() {
        Activity main = startedFast();
        String start = text(main, R.id.start_time);

        click(main, R.id.materialbutton_main_fastingcontrolbutton);
        // On a running fast, the control button first asks for confirmation. The message is read
        // from the latest dialog.
        assertEquals(main.getString(R.string.dialog_stop_fasting_question), message());
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        Activity result = Host.follow(main);

        assertTrue(result instanceof ResultActivity);
        assertEquals(main.getString(R.string.str_result), result.getTitle().toString());
        assertEquals(start, text(result, R.id.start_time));
        assertEquals("Today", text(result, R.id.end_date));
        assertEquals("16 hrs", text(result, R.id.target_fasting));
        // The fast ended right after it began, so zero hours and minutes have passed, and the
        // button offers to save.
        assertEquals("0h and 0min", text(result, R.id.textview_result_elapsedtime));
        assertEquals(main.getString(R.string.str_save_fast), text(result, R.id.materialbutton_result_fastingmodificationbutton));

        // A second later the main screen is back to "not fasting".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Applies the service stop the app asked for, so the button text, the preference and the
        // cancelled complete alarm all show the stopped state.
        runServices();
        assertEquals(main.getString(R.string.str_start_fasting), text(main, R.id.materialbutton_main_fastingcontrolbutton));
        assertFalse(prefs().getPrefIsFastingOnProgress());
        assertNull(alarm(MainActivity.FASTING_COMPLETE_ACTION));
    }

    @Test
    public void saveTheResultWithMoodAndNotes() throws Exception {
        Activity main = startedFast();
        // The stored start, kept to compare with the start saved with the fast.
        long start = prefs().getPrefFastingStartDatetime();
        click(main, R.id.materialbutton_main_fastingcontrolbutton);
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        Activity result = Host.follow(main);

        // The mood views are found by their tag, here "good".
        mood(result, "good").performClick();
        ((EditText) result.findViewById(R.id.input_notes)).setText("felt fine");
        // Taken just before the save, so the eating-period alarm can be compared with it within
        // one minute.
        long saved = System.currentTimeMillis();
        View save = result.findViewById(R.id.materialbutton_result_fastingmodificationbutton);
        // tap goes through touch dispatch, which a disabled button ignores, whereas performClick
        // would call the listener anyway. So the single stored fast below shows that the second
        // tap had no effect.
        tap(save);
        shadowOf(Looper.getMainLooper()).idle();
        tap(save); // a second tap before the screen has closed saves nothing more
        Host.settle();

        assertTrue(result.isFinishing());
        List<FastingViewModel> fasts = new FastingRepositoryImpl().getAll().blockingGet();
        assertEquals(1, fasts.size());
        FastingViewModel fast = fasts.get(0);
        assertEquals("good", fast.getMood());
        assertEquals("felt fine", fast.getNotes());
        // The stored start keeps whole minutes; the one saved with the fast, its seconds.
        assertEquals(start, fast.getStartDate().getTime() / 60_000 * 60_000);
        assertEquals(16, fast.getTarget());

        // The eating period (8 h by default) is timed from now, with its 30-minute reminder.
        long eatingEnd = alarm(ResultActivity.EATING_PERIOD_COMPLETE_ACTION).getTriggerAtMs();
        // Eight hours after the save, within 60,000 ms to allow for the time the save took. The
        // reminder fires exactly 30 minutes before that end.
        assertEquals(saved + Duration.ofHours(8).toMillis(), eatingEnd, 60_000);
        assertEquals(eatingEnd - Duration.ofMinutes(30).toMillis(),
                alarm(ResultActivity.EATING_PERIOD_THIRTY_MIN_REMINDER_ACTION).getTriggerAtMs());

        drainStarted(main);
        Activity history = Host.open(main, "HistoryActivity");
        // The history list shows the one saved fast as a single row.
        assertEquals(1, rows(history).getChildCount());
    }

    @Test
    public void startOverStopsTheFastWithoutSaving() {
        Activity main = startedFast();
        click(main, R.id.materialbutton_main_fastingcontrolbutton);
        // The neutral button is the start-over choice. runServices then applies the service stop.
        pressDialog(DialogInterface.BUTTON_NEUTRAL);
        runServices();

        assertNull("no result screen", shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.str_start_fasting), text(main, R.id.materialbutton_main_fastingcontrolbutton));
        assertFalse(prefs().getPrefIsFastingOnProgress());
        assertNull(alarm(MainActivity.FASTING_COMPLETE_ACTION));
        assertEquals(0, new FastingRepositoryImpl().getAll().blockingGet().size());
        // Starting over moves the stored start to about now, within two minutes, and saves no
        // fast.
        assertTrue(Math.abs(System.currentTimeMillis() - prefs().getPrefFastingStartDatetime()) < 120_000);
    }

    @Test
    public void logAPastFastByHand() {
        Activity main = Host.launch();
        drainStarted(main);
        click(main, R.id.manual_create_fasting);
        Activity result = Host.follow(main);
        // The screen opened by manual creation carries the compose title.
        assertEquals(main.getString(R.string.str_compose), result.getTitle().toString());

        LocalDateTime now = LocalDateTime.now();
        // Start two days ago at 20:00 and end yesterday at 08:15 give 12 h 15 min. That is 735 of
        // the 960 target minutes, or 76.56 percent, which the screen shows as "76%".
        LocalDateTime start = LocalDateTime.of(LocalDate.now().minusDays(2), LocalTime.of(20, 0));
        LocalDateTime end = LocalDateTime.of(LocalDate.now().minusDays(1), LocalTime.of(8, 15));
        click(result, R.id.start_time);
        // Both pickers are passed now as their shown time, so pickDateTime turns the wheels from
        // now to the wanted time.
        pickDateTime(result, now, start);
        click(result, R.id.end_time);
        pickDateTime(result, now, end);
        assertEquals("12h and 15min", text(result, R.id.textview_result_elapsedtime));
        assertEquals("76%", text(result, R.id.textview_result_progress_percent));
        click(result, R.id.materialbutton_result_fastingmodificationbutton);

        assertTrue(result.isFinishing());
        FastingViewModel fast = new FastingRepositoryImpl().getAll().blockingGet().get(0);
        assertEquals(millis(start), fast.getStartDate().getTime());
        assertEquals(millis(end), fast.getEndDate().getTime());
        assertEquals(12, fast.getElapseHours());
        assertEquals(15, fast.getElapseMinutes());
        assertEquals(start.getDayOfMonth(), fast.getDateOfMonth());
        // The stored month is zero-based like Calendar.MONTH, so the one-based month from
        // java.time is lowered by one.
        assertEquals(start.getMonthValue() - 1, fast.getMonth());
        assertEquals(start.getYear(), fast.getYear());
    }

    @Test
    public void openEditAndDeleteASavedFast() throws Exception {
        // Truncating to a whole minute puts both start and end on minute boundaries. The
        // one-minute fast then reads "0h and 1min", and the minute wheel lines up with them.
        long start = System.currentTimeMillis() / 60_000 * 60_000;
        String id = storeFast(start, start + 60_000);
        Activity main = Host.launch();
        drainStarted(main);
        Activity history = Host.open(main, "HistoryActivity");

        rows(history).getChildAt(0).performClick();
        Activity result = Host.follow(history);
        assertEquals(history.getString(R.string.str_edit_fast), text(result, R.id.materialbutton_result_fastingmodificationbutton));
        assertEquals("0h and 1min", text(result, R.id.textview_result_elapsedtime));
        click(result, R.id.end_time);
        // Before Edit is pressed, clicking the end time opens no picker.
        assertNull("read-only until Edit", ((FragmentActivity) result).getSupportFragmentManager()
                .findFragmentByTag("DateTimePickerBottomSheetFragment"));

        click(result, R.id.materialbutton_result_fastingmodificationbutton);
        assertEquals(history.getString(R.string.str_save_fast), text(result, R.id.materialbutton_result_fastingmodificationbutton));
        // The end picker opens at the stored end, start plus one minute. Turning it to start plus
        // 90 minutes gives "1h and 30min".
        LocalDateTime shownEnd = local(start + 60_000);
        click(result, R.id.end_time);
        pickDateTime(result, shownEnd, local(start).plusMinutes(90));
        assertEquals("1h and 30min", text(result, R.id.textview_result_elapsedtime));
        click(result, R.id.materialbutton_result_fastingmodificationbutton);

        assertTrue(result.isFinishing());
        List<FastingViewModel> fasts = new FastingRepositoryImpl().getAll().blockingGet();
        assertEquals(1, fasts.size());
        // The same id after saving shows that the edit updated the fast in place rather than
        // adding a new one.
        assertEquals(id, fasts.get(0).getId());
        assertEquals(millis(local(start).plusMinutes(90)), fasts.get(0).getEndDate().getTime());
        assertEquals(1, fasts.get(0).getElapseHours());
        assertEquals(30, fasts.get(0).getElapseMinutes());

        rows(history).getChildAt(0).performClick();
        result = Host.follow(history);
        // The delete menu item asks for confirmation. The positive button deletes the fast and
        // closes the screen.
        shadowOf(result).clickMenuItem(R.id.menu_delete);
        Host.settle();
        assertEquals(history.getString(R.string.dialog_delete_fasting), message());
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(result.isFinishing());
        assertEquals(0, new FastingRepositoryImpl().getAll().blockingGet().size());
    }

    @Test
    public void aStartAfterTheEndIsRefused() {
        // Logged by hand: an end before the start is not saved.
        Activity main = Host.launch();
        drainStarted(main);
        click(main, R.id.manual_create_fasting);
        Activity result = Host.follow(main);
        LocalDateTime now = LocalDateTime.now();
        click(result, R.id.end_time);
        // The end is moved to a day before now. On save, the screen shows the start-after-end
        // dialog, stays open and stores nothing.
        pickDateTime(result, now, now.minusDays(1));
        click(result, R.id.materialbutton_result_fastingmodificationbutton);
        assertEquals(main.getString(R.string.dialog_start_should_not_greater_than_end), message());
        assertFalse(result.isFinishing());
        assertEquals(0, new FastingRepositoryImpl().getAll().blockingGet().size());

        // A running fast whose start lies ahead cannot be ended into a result.
        seedRunningFast(System.currentTimeMillis() + Duration.ofHours(2).toMillis());
        main = Host.launch();
        runServices();
        drainStarted(main);
        click(main, R.id.materialbutton_main_fastingcontrolbutton);
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        // Ending this fast shows the invalid-result message, and no activity is started.
        assertEquals(main.getString(R.string.str_invalid_fasting_result), message());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Launches main and runs the service requests made at launch, then presses the control button
     * to start a fast now and runs the service that start asks for. drainStarted then clears the
     * started activities, so Host.follow takes the result screen.
     */
    private static Activity startedFast() {
        Activity main = Host.launch();
        runServices();
        click(main, R.id.materialbutton_main_fastingcontrolbutton);
        runServices();
        drainStarted(main);
        return main;
    }

    /**
     * Text of the latest dialog's standard message view. latestDialog fails the test when no
     * dialog was shown.
     */
    private static String message() {
        return ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static View mood(Activity result, String name) {
        ViewGroup holder = result.findViewById(R.id.linearlayout_result_moodholder);
        return holder.findViewWithTag(name);
    }

    /**
     * Takes the last FastingFragment attached to the history screen and lays out its list at 1080
     * by 1920 so the rows exist as views. With no such fragment, requireView is called on null and
     * throws.
     */
    private static RecyclerView rows(Activity history) {
        Fragment list = null;
        for (Fragment f : ((FragmentActivity) history).getSupportFragmentManager().getFragments()) {
            if (f instanceof FastingFragment) list = f;
        }
        RecyclerView view = list.requireView().findViewById(R.id.recycler_view);
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /**
     * Converts epoch millis to wall-clock time in the default zone. millis below is its inverse,
     * used to compare picked times with stored dates.
     */
    private static LocalDateTime local(long millis) {
        return LocalDateTime.ofInstant(new Date(millis).toInstant(), ZoneId.systemDefault());
    }

    private static long millis(LocalDateTime time) {
        return time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** A finger's tap, which a disabled view ignores. */
    private static void tap(View view) {
        // Down and up at (1, 1), 50 ms apart, make a click through the view's touch handling, so
        // the view's enabled state decides whether it fires.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }
}
