/*
 * Robolectric tests of the rules under the drink jobs: the ml and fl oz conversions, the inclusive
 * goal and cup ranges in MeasureUtils, the goal dialog's refusals, the custom cup in fl oz and the
 * reminder alarm's start-end window. They reuse the static helpers of DrinkJobsTest for launching
 * the water tab, clicking, reading text and finding the drink alarm. fire() imitates alarm
 * delivery, so each test can tell an alarm newly set by the handler from the one that fired.
 */
package com.welvetia.ifasting.drink;

import static com.welvetia.ifasting.drink.DrinkJobsTest.click;
import static com.welvetia.ifasting.drink.DrinkJobsTest.drinkAlarm;
import static com.welvetia.ifasting.drink.DrinkJobsTest.fragment;
import static com.welvetia.ifasting.drink.DrinkJobsTest.latestDialog;
import static com.welvetia.ifasting.drink.DrinkJobsTest.prefs;
import static com.welvetia.ifasting.drink.DrinkJobsTest.target;
import static com.welvetia.ifasting.drink.DrinkJobsTest.text;
import static com.welvetia.ifasting.drink.DrinkJobsTest.water;
import static com.welvetia.ifasting.drink.DrinkJobsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.welvetia.ifasting.Host;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.CupCapacity;
import com.welvetia.ifasting.data.enums.VolumeUnit;
import com.welvetia.ifasting.data.models.viewmodel.CustomCup;
import com.welvetia.ifasting.ui.main.MainActivity;
import com.welvetia.ifasting.ui.main.fragment.CupCapacityFragment;
import com.welvetia.ifasting.utils.MeasureUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.LocalTime;
import java.util.Calendar;

/** The rules the drink jobs rest on: units, ranges, the reminder window. */
@RunWith(RobolectricTestRunner.class)
public class DrinkRulesTest {

    /** ml to fl oz truncates as the cup table gives; fl oz to ml truncates too; ranges are inclusive. */
    @Test
    public void unitConversionAndRanges() {
        for (CupCapacity cup : CupCapacity.values()) {
            // The custom cup has no fixed size in the table, so it is left out of the check.
            if (cup != CupCapacity.CUP_CUSTOM) {
                // Each preset's stored fl oz must equal its ml converted and truncated; the cup's
                // name labels any failure.
                assertEquals(cup.name(), cup.fl_oz, MeasureUtils.convertMilliliterToFluidOnce(cup.ml));
            }
        }
        // Worked values of the truncating conversion: 16 fl oz gives 473 ml, and the top goal of
        // 135 fl oz gives 3992 ml, while 4000 ml gives back 135 fl oz.
        assertEquals(29, MeasureUtils.convertFluidOunceToMilliliter(1));
        assertEquals(473, MeasureUtils.convertFluidOunceToMilliliter(16));
        assertEquals(3992, MeasureUtils.convertFluidOunceToMilliliter(135));
        assertEquals(135, MeasureUtils.convertMilliliterToFluidOnce(4000));

        Context context = RuntimeEnvironment.getApplication();
        // Row 0 holds the ml bounds and row 1 the fl oz bounds, matching units[u] in the loop.
        int[][] recommended = {{1500, 4000}, {50, 135}};
        int[][] custom = {{10, 2000}, {1, 67}};
        VolumeUnit[] units = {VolumeUnit.MILLILITER, VolumeUnit.FLUID_OUNCE};
        for (int u = 0; u < 2; u++) {
            int min = recommended[u][0], max = recommended[u][1];
            // Each bound is tested one below, at, at, and one above, so both ends of each range
            // must be inclusive.
            assertFalse(MeasureUtils.isBetweenRecommendedIntake(context, min - 1, units[u]));
            assertTrue(MeasureUtils.isBetweenRecommendedIntake(context, min, units[u]));
            assertTrue(MeasureUtils.isBetweenRecommendedIntake(context, max, units[u]));
            assertFalse(MeasureUtils.isBetweenRecommendedIntake(context, max + 1, units[u]));
            min = custom[u][0];
            max = custom[u][1];
            assertFalse(MeasureUtils.isBetweenCustomTargetIntake(context, min - 1, units[u]));
            assertTrue(MeasureUtils.isBetweenCustomTargetIntake(context, min, units[u]));
            assertTrue(MeasureUtils.isBetweenCustomTargetIntake(context, max, units[u]));
            assertFalse(MeasureUtils.isBetweenCustomTargetIntake(context, max + 1, units[u]));
        }
    }

    /**
     * Without a goal "+" opens the goal dialog and logs nothing; the dialog refuses a leading
     * zero and a goal outside the recommended range of the unit checked, and stays open.
     */
    @Test
    public void goalOutsideRecommendedRangeIsRefused() {
        Activity main = water();
        assertEquals("Goal not set", text(main, R.id.materialbutton_home_dailygoal));
        // With no goal, "+" opens the goal dialog, and the next line shows that no target was
        // created.
        click(main, R.id.materialbutton_main_intakecontrol);
        AlertDialog dialog = latestDialog();
        assertFalse(target(Calendar.getInstance()).isPresent());

        EditText goal = dialog.findViewById(R.id.edittext_intaketarget);
        // "0500" is refused for its leading zero and marked with an error on the field, before any
        // range check.
        goal.setText("0500");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Invalid input", String.valueOf(goal.getError()));

        // 1499 and 4001 each lie one outside the 1500-4000 ml range; the dialog stays open after
        // each.
        for (String refused : new String[] {"1499", "4001"}) {
            goal.setText(refused);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Host.settle();
            assertTrue(refused, dialog.isShowing());
        }
        dialog.findViewById(R.id.radiobutton_dialog_fluidounce).performClick();
        // With fl oz checked, 136 is one above the 135 limit, so it is refused as well.
        goal.setText("136");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertTrue(dialog.isShowing());
        // Nothing is saved on a refusal: the goal is still 0, and the unit is still ml even though
        // the fl oz radio is checked.
        assertEquals(0, prefs().getPrefDailyGoalIntake());
        assertEquals(VolumeUnit.MILLILITER, prefs().getPrefVolumeUnit());

        goal.setText("135");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertFalse(dialog.isShowing());
        // 135 fl oz is at the top of the range, so it is accepted; the dialog closes and the goal
        // shows in oz.
        assertEquals("135 oz", text(main, R.id.materialbutton_home_dailygoal));
    }

    /**
     * In fl oz the custom cup is typed in fl oz (range 1-67) and its ml derived; once defined
     * the custom button replaces "add", and a tap on it while selected opens the editor again.
     */
    @Test
    public void customCupInFluidOunces() {
        // The unit and a goal of 70 fl oz are stored before launch, so the sheet lists cups in oz
        // and "+" logs drinks.
        prefs().setPrefVolumeUnit(VolumeUnit.FLUID_OUNCE);
        prefs().setPrefDailyGoalIntake(70);
        Activity main = water();
        click(main, R.id.materialbutton_home_cupcapacity);
        View sheet = fragment(main, CupCapacityFragment.class).requireView();
        assertNotNull(withText(sheet, "16 oz"));
        sheet.findViewById(R.id.materialbutton_add).performClick();
        Host.settle();
        AlertDialog dialog = latestDialog();
        EditText size = dialog.findViewById(R.id.edittext_intaketarget);
        // 68 fl oz is one above the custom cup range of 1-67, so the dialog stays open and no size
        // is stored.
        size.setText("68");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertTrue(dialog.isShowing());
        assertEquals(0, prefs().getPrefCustomCupCapacity().getFluidOunce());

        size.setText("8");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        CustomCup cup = prefs().getPrefCustomCupCapacity();
        assertEquals(8, cup.getFluidOunce());
        // 8 fl oz is stored with 236 ml derived by the truncating conversion.
        assertEquals(236, cup.getMilliliter());
        assertEquals(CupCapacity.CUP_CUSTOM, prefs().getPrefSelectedCupCapacity());
        assertEquals("+ 8 oz", text(main, R.id.materialbutton_main_intakecontrol));

        click(main, R.id.materialbutton_home_cupcapacity);
        sheet = fragment(main, CupCapacityFragment.class).requireView();
        // Once a custom cup exists, the "add" button is gone and the custom button shows its size.
        assertEquals(View.GONE, sheet.findViewById(R.id.materialbutton_add).getVisibility());
        assertEquals("8 oz", text(sheet, R.id.materialbutton_customcup));
        sheet.findViewById(R.id.materialbutton_customcup).performClick();
        Host.settle();
        // Tapping the selected custom cup opens the editor again, filled with the current 8.
        assertEquals("8", ((EditText) latestDialog().findViewById(R.id.edittext_intaketarget)).getText().toString());
    }

    /**
     * A reminder alarm that fires notifies only inside the start-end window, and in both cases
     * sets the next one, which replaces the fired one.
     */
    @Test
    public void reminderWindow() throws Exception {
        // Window times are stored as seconds from midnight and wrap modulo 86400.
        int now = LocalTime.now().toSecondOfDay();
        prefs().setPrefDailyGoalIntake(2000);
        prefs().setPrefDrinkNotification(true);
        // The window runs from one hour before now to one hour after, so now is inside it. Near
        // midnight it wraps: at 23:30 it runs from 22:30 to 00:30.
        prefs().setPrefDrinkStartTimeNotification((now + 23 * 3600) % 86400);
        prefs().setPrefDrinkEndTimeNotification((now + 3600) % 86400);
        Activity main = water();
        // Logging a drink with the reminder on sets the drink alarm that fire() takes below.
        click(main, R.id.materialbutton_main_intakecontrol);
        NotificationManager notifications = (NotificationManager)
                main.getSystemService(Context.NOTIFICATION_SERVICE);

        fire(drinkAlarm());
        assertNotNull(shadowOf(notifications).getNotification(MainActivity.DRINK_NOTIFICATION_ID));
        assertNotNull(drinkAlarm());

        // Notifications are cleared, so the next check sees only what the second firing posts.
        notifications.cancelAll();
        // The window now starts an hour from now, so a firing now falls outside it.
        prefs().setPrefDrinkStartTimeNotification((now + 3600) % 86400);
        prefs().setPrefDrinkEndTimeNotification((now + 2 * 3600) % 86400);
        fire(drinkAlarm());
        // Outside the window no notification is posted, but the next assertion shows the alarm is
        // still set again.
        assertNull(shadowOf(notifications).getNotification(MainActivity.DRINK_NOTIFICATION_ID));
        assertNotNull(drinkAlarm());

        // With the reminder off, a firing sets no new alarm and posts nothing.
        prefs().setPrefDrinkNotification(false);
        fire(drinkAlarm());
        assertNull(drinkAlarm());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    /** Delivers an alarm as the system does: the one-shot alarm is dropped, then its intent sent. */
    private static void fire(ShadowAlarmManager.ScheduledAlarm alarm) throws Exception {
        assertNotNull(alarm);
        Application app = RuntimeEnvironment.getApplication();
        ((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).cancel(alarm.operation);
        assertNull(drinkAlarm());
        alarm.operation.send();
        Host.settle();
    }
}
