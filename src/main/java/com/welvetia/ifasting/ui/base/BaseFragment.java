/*
 * Base for view-binding fragments that use the app's repositories and preferences, which Dagger
 * injects. The binding exists only between onCreateView and onDestroyView. For stats screens it
 * builds a period label for a date and steps a Calendar one week, month or year back or forward,
 * changing the given Calendar in place.
 */
package com.welvetia.ifasting.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvetia.ifasting.data.enums.StatsVariation;
import com.welvetia.ifasting.data.prefs.PreferencesHelper;
import com.welvetia.ifasting.data.repository.FastingRepository;
import com.welvetia.ifasting.data.repository.FastingTimeRepository;
import com.welvetia.ifasting.data.repository.IntakeRepository;
import com.welvetia.ifasting.data.repository.IntakeTargetRepository;
import com.welvetia.ifasting.data.repository.WeightRepository;
import com.welvetia.ifasting.utils.DateTimeUtils;

import dagger.android.support.DaggerFragment;

import java.util.Calendar;

import javax.inject.Inject;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

import timber.log.Timber;

public abstract class BaseFragment<B extends ViewBinding> extends DaggerFragment {

    @Inject
    protected FastingRepository fastingRepository;
    @Inject
    protected FastingTimeRepository fastingTimeRepository;
    @Inject
    protected IntakeRepository intakeRepository;
    @Inject
    protected IntakeTargetRepository intakeTargetRepository;
    @Inject
    protected WeightRepository weightRepository;
    @Inject
    protected PreferencesHelper preferencesHelper;

    /**
     * Set in onCreateView and cleared in onDestroyView; null outside the view's lifetime.
     */
    protected B binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = getViewBinding(inflater, container);
        return binding.getRoot();
    }

    protected abstract B getViewBinding(LayoutInflater inflater, @Nullable ViewGroup container);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Builds the label for the period containing calDate. A failure, including a null variation,
     * is logged, and whatever text was appended so far is returned, possibly empty.
     */
    protected String getDateLabel(Calendar calDate, StatsVariation variation) {
        StringBuilder dateLabel = new StringBuilder();
        try {
            Calendar today = Calendar.getInstance();
            today.setTimeInMillis(System.currentTimeMillis());

            switch (variation) {
                case WEEKLY:
                    // A week runs Monday to Sunday: for Wednesday 10 the start is Monday 8, and
                    // plusWeeks(1) gives 17, whose Monday is 15, minus one day ends on Sunday 14.
                    LocalDate startDate = new LocalDate(calDate).withDayOfWeek(DateTimeConstants.MONDAY);
                    LocalDate endDate = new LocalDate(calDate).plusWeeks(1).withDayOfWeek(DateTimeConstants.MONDAY)
                            .minusDays(1);

                    Calendar calendarStartDate = Calendar.getInstance();
                    calendarStartDate.setTime(startDate.toDate());
                    Calendar calendarEndDate = Calendar.getInstance();
                    calendarEndDate.setTime(endDate.toDate());
                    dateLabel.append(DateTimeUtils.formatDate("MMM",
                            calendarStartDate.getTimeInMillis()))
                            .append(" ")
                            .append(calendarStartDate.get(Calendar.DAY_OF_MONTH));

                    // Each end shows its year only when that year differs from today's, e.g. a
                    // week from late December to early January labelled in January shows the year
                    // on its start only.
                    if (calendarStartDate.get(Calendar.YEAR) != today.get(Calendar.YEAR)) {
                        dateLabel.append(", ")
                                .append(calendarStartDate.get(Calendar.YEAR));
                    }

                    dateLabel.append(" - ").append(DateTimeUtils.formatDate("MMM",
                            calendarEndDate.getTimeInMillis()))
                            .append(" ");

                    dateLabel.append(calendarEndDate.get(Calendar.DAY_OF_MONTH));

                    if (calendarEndDate.get(Calendar.YEAR) != today.get(Calendar.YEAR)) {
                        dateLabel.append(", ")
                                .append(calendarEndDate.get(Calendar.YEAR));
                    }
                    break;
                case MONTHLY:
                    // Monthly and yearly labels format calDate itself with the MMM yyyy or yyyy
                    // pattern.
                    dateLabel.append(DateTimeUtils.formatDate("MMM yyyy", calDate.getTimeInMillis()));
                    break;
                case YEARLY:
                    dateLabel.append(DateTimeUtils.formatDate("yyyy", calDate.getTimeInMillis()));
                    break;
                // Any other variation leaves the label empty.
                default:
                    break;
            }
        } catch (Exception e) {
            Timber.e(e);
        }

        return dateLabel.toString();
    }


    /**
     * Return the previous calendar depending on variation
     */
    protected Calendar getPreviousCalendar(Calendar calendar, StatsVariation variation) {
        // Moves the given Calendar itself back and returns the same object; a null variation
        // throws here, since no try surrounds the switch.
        switch (variation) {
            case WEEKLY:
                // Adding to WEEK_OF_MONTH shifts by seven days, crossing month boundaries as
                // needed.
                calendar.add(Calendar.WEEK_OF_MONTH, -1);
                break;
            case MONTHLY:
                // Month and year steps keep the day when possible and otherwise clamp it, e.g.
                // March 31 moved back one month becomes the last day of February.
                calendar.add(Calendar.MONTH, -1);
                break;
            case YEARLY:
                calendar.add(Calendar.YEAR, -1);
                break;
            default:
                break;
        }

        return calendar;
    }


    /**
     * Return the next calendar depending on variation
     */
    protected Calendar getNextCalendar(Calendar calendar, StatsVariation variation) {
        // Mirror of getPreviousCalendar with +1 steps. It also changes the passed Calendar in
        // place, so callers that want to keep the old date must pass a copy.
        switch (variation) {
            case WEEKLY:
                calendar.add(Calendar.WEEK_OF_MONTH, 1);
                break;
            case MONTHLY:
                calendar.add(Calendar.MONTH, 1);
                break;
            case YEARLY:
                calendar.add(Calendar.YEAR, 1);
                break;
            default:
                break;
        }

        return calendar;
    }
}
