/*
 * Robolectric tests of picking fasting plans from the main screen's bottom sheet, of the plans
 * stored on the first start, of custom presets added, edited and deleted on their own screen, and
 * of the info screen. Each test launches the main activity through Host, drives views with
 * performClick, and reads the outcome back from three places: the views, the preferences helper
 * and the fasting-time repository, whose results are read with blockingGet. Small helpers turn
 * repository plans, sheet cards and list rows into "target:eating" label lists, so a whole group
 * compares in one assertion.
 */
package com.welvetia.ifasting.fasting;

import static com.welvetia.ifasting.fasting.FastingTimerTest.click;
import static com.welvetia.ifasting.fasting.FastingTimerTest.drainStarted;
import static com.welvetia.ifasting.fasting.FastingTimerTest.fragment;
import static com.welvetia.ifasting.fasting.FastingTimerTest.latestDialog;
import static com.welvetia.ifasting.fasting.FastingTimerTest.plusHours;
import static com.welvetia.ifasting.fasting.FastingTimerTest.prefs;
import static com.welvetia.ifasting.fasting.FastingTimerTest.pressDialog;
import static com.welvetia.ifasting.fasting.FastingTimerTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welvetia.ifasting.Host;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.FastingTimeVariation;
import com.welvetia.ifasting.data.models.viewmodel.FastingTimeViewModel;
import com.welvetia.ifasting.data.repository.impl.FastingTimeRepositoryImpl;
import com.welvetia.ifasting.ui.info.FastingInfoActivity;
import com.welvetia.ifasting.ui.presets.FastingPresetsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** F5 and F6 (fasting plans and custom presets), F15 (the info screen), and the plans seeded on the first start. */
@RunWith(RobolectricTestRunner.class)
public class FastingPlanTest {

    @Test
    public void chooseAPlanInTheSheet() {
        Activity main = Host.launch();
        click(main, R.id.target_fasting);
        View sheet = fragment(main, "FastingTimeSheetFragment").requireView();
        // The sheet's expert group holds these four plans in this order. cards reads each card's
        // label text in child order.
        assertEquals(Arrays.asList("16:8", "17:7", "18:6", "19:5"), cards(sheet.findViewById(R.id.expertLayout)));

        card(sheet.findViewById(R.id.expertLayout), "18:6").performClick();
        Host.settle();

        // Picking 18:6 stores target 18 and eating period 6. The end moves to 18 wall-clock hours
        // after the unchanged start, as plusHours computes it.
        assertEquals("18:6 hrs", text(main, R.id.target_fasting));
        assertEquals(18, prefs().getPrefTargetFastingTime(main));
        assertEquals(6, prefs().getPrefEatingPeriod());
        assertEquals(plusHours(prefs().getPrefFastingStartDatetime(), 18), prefs().getPrefFastingEndDatetime());
        assertNull("the sheet closes", ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag("FastingTimeSheetFragment"));
    }

    @Test
    public void theSeededPlansAreStoredOnceAndListed() {
        Activity main = Host.launch();
        // blockingGet waits for the repository's result, so the count is checked on this thread.
        List<FastingTimeViewModel> plans = new FastingTimeRepositoryImpl().getAll().blockingGet();
        // Sixteen plans, four in each of the four variations checked below.
        assertEquals(16, plans.size());
        assertEquals(Arrays.asList("12:12", "13:11", "14:10", "15:9"), plans(FastingTimeVariation.BEGINNER));
        assertEquals(Arrays.asList("16:8", "17:7", "18:6", "19:5"), plans(FastingTimeVariation.EXPERT));
        assertEquals(Arrays.asList("20:4", "21:3", "22:2", "23:1"), plans(FastingTimeVariation.WARRIOR));
        // Custom plans are stored with an eating period of 0, which the plans helper prints as
        // ":0".
        assertEquals(Arrays.asList("14:0", "16:0", "18:0", "20:0"), plans(FastingTimeVariation.CUSTOM));
        assertTrue(prefs().getPrefIsFastingTimeAlreadyPrePopulated());

        // A later start does not seed them again.
        main = Host.launch();
        assertEquals(16, new FastingTimeRepositoryImpl().getAll().blockingGet().size());

        // The sheet lists them; custom plans show the target only, and a custom plan has no eating period.
        click(main, R.id.target_fasting);
        View sheet = fragment(main, "FastingTimeSheetFragment").requireView();
        assertEquals(Arrays.asList("12:12", "13:11", "14:10", "15:9"), cards(sheet.findViewById(R.id.beginnerLayout)));
        assertEquals(Arrays.asList("20:4", "21:3", "22:2", "23:1"), cards(sheet.findViewById(R.id.warriorLayout)));
        // Custom cards show only the target, so "14" appears here where the repository holds 14:0.
        assertEquals(Arrays.asList("14", "16", "18", "20"), cards(sheet.findViewById(R.id.customLayout)));
        // The presets group stays hidden while no preset has been saved.
        assertEquals(View.GONE, sheet.findViewById(R.id.presetsLayout).getVisibility());
        card(sheet.findViewById(R.id.customLayout), "20").performClick();
        Host.settle();
        assertEquals("20 hrs", text(main, R.id.target_fasting));
        // Choosing a custom plan turns the eating period off in the preferences.
        assertFalse(prefs().getPrefIsEnableEatingPeriod());
    }

    @Test
    public void addEditAndDeleteACustomPreset() {
        Activity main = Host.launch();
        click(main, R.id.target_fasting);
        View sheet = fragment(main, "FastingTimeSheetFragment").requireView();
        // Clears what MainActivity has started so far, so Host.follow returns the presets screen
        // and not an earlier intent.
        drainStarted(main);
        sheet.findViewById(R.id.newPresetCardView).performClick();
        Activity presets = Host.follow(main);
        assertTrue(presets instanceof FastingPresetsActivity);

        // Add 20:4; a target of 0 is refused first.
        click(presets, R.id.extendedfloatingactionbutton);
        AlertDialog dialog = latestDialog();
        EditText target = dialog.findViewById(R.id.edittext_fasting_target);
        target.setText("0");
        // With a target of 0, the positive button leaves the dialog open and puts an error on the
        // field instead of saving.
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(dialog.isShowing());
        assertNotNull(target.getError());
        target.setText("20");
        ((EditText) dialog.findViewById(R.id.edittext_eating_period)).setText("4");
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        // The new preset shows in three places: the list, the PRESETS variation in the repository,
        // and a card in the sheet, which is still attached behind the presets screen.
        assertEquals(Arrays.asList("20:4"), rows(presets));
        assertEquals(Arrays.asList("20:4"), plans(FastingTimeVariation.PRESETS));
        assertEquals(Arrays.asList("20:4"), cards(sheet.findViewById(R.id.presetsLayout)));

        // Edit it to 22:4.
        list(presets).getChildAt(0).findViewById(R.id.preset_layout).performClick();
        // Clicking the row's preset_layout opens the edit dialog prefilled with the stored target,
        // 20. Only the target changes, so 20:4 becomes 22:4.
        Host.settle();
        dialog = latestDialog();
        assertEquals("20", ((EditText) dialog.findViewById(R.id.edittext_fasting_target)).getText().toString());
        ((EditText) dialog.findViewById(R.id.edittext_fasting_target)).setText("22");
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("22:4"), rows(presets));
        assertEquals(Arrays.asList("22:4"), plans(FastingTimeVariation.PRESETS));

        // Delete it.
        list(presets).getChildAt(0).findViewById(R.id.circleViewLayout).performClick();
        // The row's circleViewLayout asks for deletion, and the positive button confirms it. The
        // list and the repository are then both empty.
        Host.settle();
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(new ArrayList<String>(), rows(presets));
        assertEquals(new ArrayList<String>(), plans(FastingTimeVariation.PRESETS));
    }

    @Test
    public void theFastingInfoScreenOpens() {
        Activity main = Host.launch();
        drainStarted(main);
        click(main, R.id.imageview_content_info);
        Activity info = Host.follow(main);
        assertTrue(info instanceof FastingInfoActivity);
        ViewGroup holder = info.findViewById(R.id.linearlayout_info_holder);
        // The info holder has nine child items. The fourth, at index 3, is titled "16 hours
        // fasting".
        assertEquals(9, holder.getChildCount());
        assertEquals("16 hours fasting", ((TextView) holder.getChildAt(3).findViewById(R.id.textview_item_title)).getText().toString());
        assertTrue(text(info, R.id.textview_info_autophagy).contains("Autophagy"));
        click(info, R.id.imageview_info_cancel);
        // The cancel image finishes the info activity.
        assertTrue(info.isFinishing());
    }

    /**
     * Lists the stored plans of one variation as "target:eatingPeriod", in the order the
     * repository returns them.
     */
    private static List<String> plans(FastingTimeVariation variation) {
        List<String> out = new ArrayList<>();
        for (FastingTimeViewModel plan : new FastingTimeRepositoryImpl().getByFastingTimeVariation(variation).blockingGet()) {
            out.add(plan.getTarget() + ":" + plan.getEatingPeriod());
        }
        return out;
    }

    /**
     * Reads the label of each child card of a sheet group, in child order. A child without a
     * targetEatingPeriodTextView ends the test with an exception.
     */
    private static List<String> cards(ViewGroup group) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            out.add(((TextView) group.getChildAt(i).findViewById(R.id.targetEatingPeriodTextView)).getText().toString());
        }
        return out;
    }

    /**
     * Returns the first card whose label equals label. When no card matches, the test fails with
     * an AssertionError naming the label.
     */
    private static View card(ViewGroup group, String label) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View card = group.getChildAt(i);
            if (label.equals(((TextView) card.findViewById(R.id.targetEatingPeriodTextView)).getText().toString())) {
                return card;
            }
        }
        throw new AssertionError("no plan " + label);
    }

    /** The presets list, laid out so its rows exist as views. */
    private static RecyclerView list(Activity presets) {
        RecyclerView list = presets.findViewById(R.id.recycler_view);
        // RecyclerView creates its row views only during layout. The exact 1080 by 1920 measure
        // and layout give it room for the rows; without them getChildCount would be 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Labels of the preset rows in screen order, read after the list is laid out. An empty list
     * gives an empty List, which the delete step compares against.
     */
    private static List<String> rows(Activity presets) {
        RecyclerView list = list(presets);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.targetEatingPeriodTextView)).getText().toString());
        }
        return out;
    }
}
