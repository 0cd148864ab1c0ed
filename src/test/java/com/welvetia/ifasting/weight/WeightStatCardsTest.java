package com.welvetia.ifasting.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.welvetia.ifasting.Host;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.BMIVariation;
import com.welvetia.ifasting.data.enums.WeightUnit;
import com.welvetia.ifasting.data.prefs.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Calendar;

/** Weight jobs W4-W6 on the stat screen's weight, height and BMI cards. */
@RunWith(RobolectricTestRunner.class)
public class WeightStatCardsTest {

    /** W4: the weight card's goal opens a dialog; the saved goal shows on the card. */
    @Test
    public void setWeightGoal() throws Exception {
        Activity stat = statScreen();
        stat.findViewById(R.id.linearlayout_stat_weightgoal).performClick();
        WeightJobsTest.submit(WeightJobsTest.dialog(), "65");

        assertEquals(65f, prefs().getPrefWeightGoal(WeightUnit.kg), 0.001f);
        assertEquals("65kg", text(stat, R.id.textview_stat_weightgoal));
    }

    /** W5: the height card opens a dialog; the height is stored and shown in cm. */
    @Test
    public void setHeight() throws Exception {
        Activity stat = statScreen();
        stat.findViewById(R.id.materialcardview_height).performClick();
        AlertDialog dialog = WeightJobsTest.dialog();
        WeightJobsTest.submit(dialog, "0170");
        assertTrue("leading 0 refused", dialog.isShowing());
        WeightJobsTest.submit(dialog, "172.5");

        assertEquals(172.5f, prefs().getPrefHeight(), 0.001f);
        assertEquals("172.5cm", text(stat, R.id.textviewHeightValue));
    }

    /** W6: the BMI card shows the BMI and its class for the current weight and height. */
    @Test
    public void bmiCardFollowsWeightAndHeight() throws Exception {
        Activity stat = statScreen();
        assertEquals(View.VISIBLE, stat.findViewById(R.id.textViewEmptyBMIScorePlaceholder).getVisibility());

        new WeightJobsTest().store(70f, Calendar.getInstance());
        stat.findViewById(R.id.materialcardview_height).performClick();
        WeightJobsTest.submit(WeightJobsTest.dialog(), "175");

        assertEquals(View.GONE, stat.findViewById(R.id.textViewEmptyBMIScorePlaceholder).getVisibility());
        assertEquals("22.9", text(stat, R.id.textViewBMIScoreResult));
        assertEquals("Normal", text(stat, R.id.textViewBMIVariationResult));
    }

    /** The current weight in lb is turned back to kg for the BMI (90 kg at 160 cm: 35.2, obese). */
    @Test
    public void bmiUsesKilogramsWhenUnitIsPound() throws Exception {
        prefs().setPrefWeightUnit(RuntimeEnvironment.getApplication(), WeightUnit.lb);
        prefs().setPrefHeight(160f);
        new WeightJobsTest().store(90f, Calendar.getInstance());
        Activity stat = statScreen();

        assertEquals("35.2", text(stat, R.id.textViewBMIScoreResult));
        assertEquals("Obese", text(stat, R.id.textViewBMIVariationResult));
    }

    /** BMI classes are half-open: 18.5 is normal, 25 overweight, 30 obese. */
    @Test
    public void bmiClassesAtTheirBounds() {
        assertEquals(BMIVariation.UNDER_WEIGHT, BMIVariation.determineBMIVariation(18.49f));
        assertEquals(BMIVariation.NORMAL, BMIVariation.determineBMIVariation(18.5f));
        assertEquals(BMIVariation.NORMAL, BMIVariation.determineBMIVariation(24.99f));
        assertEquals(BMIVariation.OVER_WEIGHT, BMIVariation.determineBMIVariation(25f));
        assertEquals(BMIVariation.OVER_WEIGHT, BMIVariation.determineBMIVariation(29.99f));
        assertEquals(BMIVariation.OBESE, BMIVariation.determineBMIVariation(30f));
    }

    /** A goal entered in lb is kept in kg and shown back in either unit. */
    @Test
    public void goalEnteredInPounds() throws Exception {
        prefs().setPrefWeightUnit(RuntimeEnvironment.getApplication(), WeightUnit.lb);
        Activity stat = statScreen();
        stat.findViewById(R.id.linearlayout_stat_weightgoal).performClick();
        WeightJobsTest.submit(WeightJobsTest.dialog(), "143");

        assertEquals(65f, prefs().getPrefWeightGoal(WeightUnit.kg), 0.001f);
        assertEquals("143lb", text(stat, R.id.textview_stat_weightgoal));
    }

    // ---------------------------------------------------------------------------------------

    /** The stat screen from the bottom navigation, with its delayed cards attached. */
    static Activity statScreen() throws Exception {
        Activity stat = Host.open(Host.launch(), "StatActivity");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Host.settle();
        return stat;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static PreferencesHelper prefs() {
        return new PreferencesHelper(RuntimeEnvironment.getApplication());
    }
}
