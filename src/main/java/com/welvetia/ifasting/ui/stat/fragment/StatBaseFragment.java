/*
 * Base class for statistics fragments. It reads the date toggle and the week, month and year
 * calendars from the host activity. It also turns summary data into rows made of a label and a
 * value. The map-based compose methods each take the first entry of the map returned by
 * Utils.sortMapByValueDesc, keyed by a week number or a month index. When that entry's value is
 * zero they show the "none" string instead. The weight methods take a nullable date and weight
 * pair. inflateGeneralSummary renders any of these pairs as a row view.
 */
package com.welvetia.ifasting.ui.stat.fragment;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.DateToggleType;
import com.welvetia.ifasting.data.enums.WeightUnit;
import com.welvetia.ifasting.data.models.viewmodel.MyDateToggleType;
import com.welvetia.ifasting.data.models.viewmodel.MyStatCalendar;
import com.welvetia.ifasting.ui.base.BaseFragment;
import com.welvetia.ifasting.utils.DateTimeUtils;
import com.welvetia.ifasting.utils.NumberUtils;
import com.welvetia.ifasting.utils.Utils;

import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import lombok.NonNull;

import org.joda.time.LocalDate;

public abstract class StatBaseFragment<B extends ViewBinding> extends BaseFragment<B> {

    /**
     * The host activity must implement MyDateToggleType; otherwise this cast throws
     * ClassCastException. The three calendar getters below need MyStatCalendar in the same way.
     */
    protected DateToggleType getDateToggleType() {
        return ((MyDateToggleType) requireActivity()).getDateToggleType();
    }

    protected Calendar getWeekCalendar() {
        return ((MyStatCalendar) requireActivity()).getWeekCalendar();
    }

    protected Calendar getMonthCalendar() {
        return ((MyStatCalendar) requireActivity()).getMonthCalendar();
    }

    protected Calendar getYearCalendar() {
        return ((MyStatCalendar) requireActivity()).getYearCalendar();
    }

    /**
     * Inflated with attachToRoot false, so the parent only supplies layout parameters and the
     * caller must add the returned row itself. The pair's first value fills the description view
     * and its second fills the value view.
     */
    View inflateGeneralSummary(Pair<String, StringBuilder> summaryPair,  ViewGroup parent) {
        View attachToRoot = getLayoutInflater().inflate(R.layout.item_statgeneralsummary, parent, false);
        TextView txtDescription = attachToRoot.findViewById(R.id.textview_item_description);
        TextView txtData = attachToRoot.findViewById(R.id.textview_item_value);
        txtDescription.setText(summaryPair.first);
        txtData.setText(summaryPair.second);
        return attachToRoot;
    }

    Pair<String, StringBuilder> composeWeekHighestFastsHours(@NonNull Map<Integer, Long> highestFastsMap) {
        Map.Entry<Integer, Long> firstHighData = Utils.sortMapByValueDesc(highestFastsMap).entrySet().iterator().next();
        int weekNo = firstHighData.getKey();
        long highesFast = firstHighData.getValue();
        String firstPairString = getString(R.string.str_week_with_highest_total_fasting_hours);
        StringBuilder secondPairString = new StringBuilder().append(getString(R.string.str_none));
        // Values are hours and are converted to seconds for the formatter. For example, a top
        // value of 30 gives 108000 seconds, shown after the week label as "<week> 3 - " plus the
        // formatted time when the key is 3.
        if (highesFast != 0) {
            secondPairString = new StringBuilder().append(getString(R.string.str_week)).append(" ").append(weekNo).append(" - ").append(DateTimeUtils.formatTimeInHoursAndDayWithPrefix(TimeUnit.HOURS.toSeconds(highesFast)));
        }
        return new Pair<>(firstPairString, secondPairString);
    }

    Pair<String, StringBuilder> composeWeekHighestIntake(@NonNull Map<Integer, Integer> map) {
        Map.Entry<Integer, Integer> firstHighData = Utils.sortMapByValueDesc(map).entrySet().iterator().next();
        int weekNo = firstHighData.getKey();
        // The int value is widened to long, so the zero check and the appended text are unchanged.
        long highstValue = firstHighData.getValue();
        String firstPairString = getString(R.string.str_week_with_highest_total_drink);
        StringBuilder secondPairString = new StringBuilder().append(getString(R.string.str_none));
        if (highstValue != 0) {
            // The total is appended as a bare number with no unit.
            secondPairString = new StringBuilder().append(getString(R.string.str_week)).append(" ").append(weekNo).append(" - ").append(highstValue);
        }
        return new Pair<>(firstPairString, secondPairString);
    }

    Pair<String, StringBuilder> composeWeekHighestCompletionRate(@NonNull Map<Integer, Integer> highestCompletionRateMap) {
        Map.Entry<Integer, Integer> firstHighData = Utils.sortMapByValueDesc(highestCompletionRateMap).entrySet().iterator().next();
        int weekNo = firstHighData.getKey();
        long highstValue = firstHighData.getValue();
        String firstPairString = getString(R.string.str_week_with_highest_completion_rate);
        StringBuilder secondPairString = new StringBuilder().append(getString(R.string.str_none));

        if (highstValue != 0) {
            // The rate is appended as an integer followed by "%", so a value of 85 reads "85%".
            secondPairString = new StringBuilder().append(getString(R.string.str_week)).append(" ").append(weekNo).append(" - ").append(highstValue).append("%");
        }
        return new Pair<>(firstPairString, secondPairString);
    }

    Pair<String, StringBuilder> composeMonthHighestFastsHours(@NonNull Map<Integer, Long> highestFastsMap) {
        Map.Entry<Integer, Long> firstHighData = Utils.sortMapByValueDesc(highestFastsMap).entrySet().iterator().next();
        int highestHoursMonth = firstHighData.getKey();
        long highestHours = firstHighData.getValue();
        // The calendar starts from now, so the current year is kept, and only the month name
        // reaches the output.
        Calendar curCalendar = Calendar.getInstance();
        // Month keys follow Calendar.MONTH numbering, where 0 is January. The day is set to the
        // first so the date never rolls into the next month.
        curCalendar.set(Calendar.DAY_OF_MONTH, 1);
        curCalendar.set(Calendar.MONTH, highestHoursMonth);
        String firstPairString = getString(R.string.str_month_with_highest_total_fasting_hours);
        StringBuilder secondPairString = new StringBuilder().append(getString(R.string.str_none));
        if (highestHours != 0) {
            // The "MMMM" pattern gives the full month name, followed by the hours formatted the
            // same way as the weekly version.
            secondPairString = new StringBuilder().append(DateTimeUtils.formatDate("MMMM", curCalendar.getTimeInMillis())).append(" - ").append(DateTimeUtils.formatTimeInHoursAndDayWithPrefix(TimeUnit.HOURS.toSeconds(highestHours)));
        }
        return new Pair<>(firstPairString, secondPairString);
    }

    Pair<String, StringBuilder> composeMonthHighestIntake(@NonNull Map<Integer, Integer> map) {
        Map.Entry<Integer, Integer> highsetIntake = Utils.sortMapByValueDesc(map).entrySet().iterator().next();
        int highestIntakeMonth = highsetIntake.getKey();
        long highestIntake = highsetIntake.getValue();
        Calendar curCalendar = Calendar.getInstance();
        curCalendar.set(Calendar.DAY_OF_MONTH, 1);
        curCalendar.set(Calendar.MONTH, highestIntakeMonth);
        String firstPairString = getString(R.string.str_month_with_highest_total_drink);
        StringBuilder secondPairString = new StringBuilder().append(getString(R.string.str_none));
        if (highestIntake != 0) {
            // The monthly intake total is appended as a bare number after the full month name.
            secondPairString = new StringBuilder().append(DateTimeUtils.formatDate("MMMM", curCalendar.getTimeInMillis())).append(" - ").append(highestIntake);
        }
        return new Pair<>(firstPairString, secondPairString);
    }

    Pair<String, StringBuilder> composeMonthHighestCompletionRate(@NonNull Map<Integer, Integer> highestCompletionRate) {
        Map.Entry<Integer, Integer> highestCompletion = Utils.sortMapByValueDesc(highestCompletionRate).entrySet().iterator().next();
        int completionMonth = highestCompletion.getKey();
        long completionRate = highestCompletion.getValue();
        Calendar curCalendar = Calendar.getInstance();
        curCalendar.set(Calendar.DAY_OF_MONTH, 1);
        curCalendar.set(Calendar.MONTH, completionMonth);
        String firstPairString = getString(R.string.str_month_with_highest_completion_rate);
        StringBuilder secondPairString = new StringBuilder().append(getString(R.string.str_none));
        // A zero top rate shows "none" rather than a month with 0%.
        if (completionRate != 0) {
            secondPairString = new StringBuilder().append(DateTimeUtils.formatDate("MMMM", curCalendar.getTimeInMillis())).append(" - ").append(completionRate).append("%");
        }
        return new Pair<>(firstPairString, secondPairString);
    }

    Pair<String, StringBuilder> composeMonthMostLoggedFasts(@NonNull Map<Integer, Integer> mostLoggedFastsMap) {
        Map.Entry<Integer, Integer> highestLoggedFast = Utils.sortMapByValueDesc(mostLoggedFastsMap).entrySet().iterator().next();
        int fastsMonth = highestLoggedFast.getKey();
        // A count of logged fasts, shown with the "times" suffix.
        long loggedFastsCount = highestLoggedFast.getValue();
        Calendar curCalendar = Calendar.getInstance();
        curCalendar.set(Calendar.DAY_OF_MONTH, 1);
        curCalendar.set(Calendar.MONTH, fastsMonth);
        String firstPairString = getString(R.string.str_month_with_most_logged_fasts);
        StringBuilder secondPairString = new StringBuilder().append(getString(R.string.str_none));
        if (loggedFastsCount != 0) {
            // The output is the full month name, the count and the "times" string. For example,
            // key 2 with value 5 gives the third month's name, " - 5 ", then that string.
            secondPairString = new StringBuilder().append(DateTimeUtils.formatDate("MMMM", curCalendar.getTimeInMillis())).append(" - ").append(loggedFastsCount).append(" ").append(getString(R.string.str_times));
        }
        return new Pair<>(firstPairString, secondPairString);
    }


    Pair<String, StringBuilder> composeMonthMostLoggedIntake(@NonNull Map<Integer, Integer> map) {
        Map.Entry<Integer, Integer> highestLoggedIntake = Utils.sortMapByValueDesc(map).entrySet().iterator().next();
        int intakeMonth = highestLoggedIntake.getKey();
        long loggedIntakeCount = highestLoggedIntake.getValue();
        Calendar curCalendar = Calendar.getInstance();
        curCalendar.set(Calendar.DAY_OF_MONTH, 1);
        curCalendar.set(Calendar.MONTH, intakeMonth);
        String firstPairString = getString(R.string.str_month_with_most_logged_drink);
        StringBuilder secondPairString = new StringBuilder().append(getString(R.string.str_none));
        // The same month and count layout as the fasts version, with the drink label.
        if (loggedIntakeCount != 0) {
            secondPairString = new StringBuilder().append(DateTimeUtils.formatDate("MMMM", curCalendar.getTimeInMillis())).append(" - ").append(loggedIntakeCount).append(" ").append(getString(R.string.str_times));
        }
        return new Pair<>(firstPairString, secondPairString);
    }

    Pair<String, StringBuilder> composeWeekMostLoggedFasts(@NonNull Map<Integer, Integer> mostLoggedFastsMap) {
        Map.Entry<Integer, Integer> highestLoggedFast = Utils.sortMapByValueDesc(mostLoggedFastsMap).entrySet().iterator().next();
        int fastsWeek = highestLoggedFast.getKey();
        long loggedFastsCount = highestLoggedFast.getValue();
        String firstPairString = getString(R.string.str_week_with_most_logged_fasts);
        StringBuilder secondPairString = new StringBuilder().append(getString(R.string.str_none));
        // Built like the monthly count, but with the week label and week number in place of a
        // month name.
        if (loggedFastsCount != 0) {
            secondPairString = new StringBuilder().append(getString(R.string.str_week)).append(" ").append(fastsWeek).append(" - ").append(loggedFastsCount).append(" ").append(getString(R.string.str_times));
        }
        return new Pair<>(firstPairString, secondPairString);
    }


    Pair<String, StringBuilder> composeWeekMostLoggedIntake(@NonNull Map<Integer, Integer> mostLoggedIntakeMap) {
        Map.Entry<Integer, Integer> highestLoggedIntake = Utils.sortMapByValueDesc(mostLoggedIntakeMap).entrySet().iterator().next();
        int intakeWeek = highestLoggedIntake.getKey();
        long loggedIntakeCount = highestLoggedIntake.getValue();
        String firstPairString = getString(R.string.str_week_with_most_logged_drink);
        StringBuilder secondPairString = new StringBuilder().append(getString(R.string.str_none));
        // The week number and count are joined the same way as for fasts, under the drink label.
        if (loggedIntakeCount != 0) {
            secondPairString = new StringBuilder().append(getString(R.string.str_week)).append(" ").append(intakeWeek).append(" - ").append(loggedIntakeCount).append(" ").append(getString(R.string.str_times));
        }
        return new Pair<>(firstPairString, secondPairString);
    }

    /**
     * A null pair means there is no weight data, which gives the "none" value. Otherwise the month
     * of the pair's date is shown, not the full date.
     */
    Pair<String, StringBuilder> composeMonthWithLightestWeight(@Nullable Pair<LocalDate, Float> pair) {
        // The unit is read from preferences on each call, so it matches the current setting. It is
        // appended after the weight with no space.
        WeightUnit weightUnit = preferencesHelper.getPrefWeightUnit(getContext());
        String firstPairString = getString(R.string.str_month_with_lightest_weight);
        StringBuilder secondPairString = new StringBuilder().append(getString(R.string.str_none));
        if (pair != null) {
            String month = DateTimeUtils.formatDate("MMMM", pair.first.toDate().getTime());
            float weight = pair.second;
            // For example, a weight of 72.0 would be rounded to one decimal by NumberUtils, passed
            // through removeTrailingZeros, and then followed by the unit text.
            secondPairString = new StringBuilder().append(month).append(" - ").append(NumberUtils.removeTrailingZeros(NumberUtils.round(weight, 1))).append(weightUnit.toString());
        }
        return new Pair<>(firstPairString, secondPairString);
    }

    /**
     * Same layout as the lightest-weight row. Only the label differs; the caller decides which
     * pair counts as heaviest.
     */
    Pair<String, StringBuilder> composeMonthWithHeaviestWeight(@Nullable Pair<LocalDate, Float> pair) {
        WeightUnit weightUnit = preferencesHelper.getPrefWeightUnit(getContext());
        String firstPairString = getString(R.string.str_month_with_heaviest_weight);
        StringBuilder secondPairString = new StringBuilder().append(getString(R.string.str_none));
        if (pair != null) {
            String month = DateTimeUtils.formatDate("MMMM", pair.first.toDate().getTime());
            float weight = pair.second;
            secondPairString = new StringBuilder().append(month).append(" - ").append(NumberUtils.removeTrailingZeros(NumberUtils.round(weight, 1))).append(weightUnit.toString());
        }
        return new Pair<>(firstPairString, secondPairString);
    }
}
