/*
 * Builds the popup label that MPAndroidChart shows over a highlighted chart entry. The label has a
 * date line and a value line. refreshContent reads the data object attached to the entry and uses
 * its type twice: once to pick the unit and once to pick how the date line is built. Daily models
 * supply a timestamp, which is formatted according to the toggle type fixed in the constructor.
 * Yearly models supply a month index. getOffset computes the offset once and caches it.
 */
package com.welvetia.ifasting.ui.stat.chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.DateToggleType;
import com.welvetia.ifasting.data.models.viewmodel.AbstractFastsStatViewModel;
import com.welvetia.ifasting.data.models.viewmodel.AbstractIntakeStatViewModel;
import com.welvetia.ifasting.data.models.viewmodel.AbstractWeightStatViewModel;
import com.welvetia.ifasting.data.models.viewmodel.DailyFastsStatViewModel;
import com.welvetia.ifasting.data.models.viewmodel.DailyIntakeStatViewModel;
import com.welvetia.ifasting.data.models.viewmodel.DailyWeightStatViewModel;
import com.welvetia.ifasting.data.models.viewmodel.YearlyFastsStatViewModel;
import com.welvetia.ifasting.data.models.viewmodel.YearlyIntakeStatViewModel;
import com.welvetia.ifasting.data.models.viewmodel.YearlyWeightStatViewModel;
import com.welvetia.ifasting.data.prefs.PreferencesHelper;
import com.welvetia.ifasting.utils.DateTimeUtils;
import com.welvetia.ifasting.utils.NumberUtils;

import java.util.Calendar;

public class MyMarkerView extends MarkerView {

    /**
     * Looked up once in the constructor, so the layout passed in must contain a view with id
     * textview_marker.
     */
    private TextView markerTextView;
    private PreferencesHelper preferencesHelper;
    /**
     * Fixed for the life of the marker. Only WEEK and MONTH produce a daily date label in
     * dailyStatBuilder.
     */
    private DateToggleType dateToggleType ;

    /**
     * Starts as null and is filled on the first getOffset call.
     */
    private MPPointF mOffset;

    public MyMarkerView(Context context, int layoutResource, PreferencesHelper preferencesHelper, DateToggleType dateToggleType) {
        super(context, layoutResource);
        markerTextView = findViewById(R.id.textview_marker);
        this.preferencesHelper = preferencesHelper;
        this.dateToggleType = dateToggleType ;
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The unit checks below are independent ifs, not else-ifs, so a data object matching
        // several abstract types takes the unit of the last one that matches. Fast statistics use
        // hours, weight uses the preferred weight unit's text, and intake uses the preferred
        // volume unit's symbol.
        Object data = e.getData();
        String foundPrefUnit = null ;
        if (data instanceof AbstractFastsStatViewModel) {
            foundPrefUnit = "h";
        }
        if (data instanceof AbstractWeightStatViewModel) {
            foundPrefUnit = preferencesHelper.getPrefWeightUnit(getContext()).toString();
        }
        if (data instanceof AbstractIntakeStatViewModel) {
            foundPrefUnit = preferencesHelper.getPrefVolumeUnit().symbol;
        }

        // The date line depends on the concrete model class. Daily models are converted to epoch
        // milliseconds and formatted by the toggle type. Yearly models give a month index that
        // becomes a short month name.
        StringBuilder lineLabel = new StringBuilder();
        if (data instanceof DailyFastsStatViewModel) {
            long longTime = ((DailyFastsStatViewModel) data).getDate().toDate().getTime();
            dailyStatBuilder(lineLabel, longTime);
        }
        if (data instanceof YearlyFastsStatViewModel) {
            int month = ((YearlyFastsStatViewModel) data).getMonth();
            yearlyStatBuilder(lineLabel, month);
        }
        if (data instanceof DailyWeightStatViewModel) {
            long longTime = ((DailyWeightStatViewModel) data).getDate().toDate().getTime();
            dailyStatBuilder(lineLabel, longTime);
        }
        if (data instanceof YearlyWeightStatViewModel) {
            int month = ((YearlyWeightStatViewModel) data).getMonth();
            yearlyStatBuilder(lineLabel, month);
        }
        if (data instanceof DailyIntakeStatViewModel) {
            long longTime = ((DailyIntakeStatViewModel) data).getDate().toDate().getTime();
            dailyStatBuilder(lineLabel, longTime);
        }
        if (data instanceof YearlyIntakeStatViewModel) {
            int month = ((YearlyIntakeStatViewModel) data).getMonth();
            yearlyStatBuilder(lineLabel, month);
        }
        // The text is the date line, a platform line separator, then the y value rounded to one
        // decimal by NumberUtils, with the unit appended with no space. For example, fasts data on
        // the WEEK toggle gives the weekday name on one line and the hours followed by "h" on the
        // next.
        markerTextView.setText(lineLabel.append(System.lineSeparator()).append(NumberUtils.removeTrailingZeros(NumberUtils.round(e.getY(), 1))).append(foundPrefUnit));
        // The base call comes after setText because MarkerView's refreshContent measures and lays
        // out the view with its current content.
        super.refreshContent(e, highlight);
    }

    /**
     * WEEK uses the "E" pattern (weekday name) and MONTH uses "MMM d" (short month and day). Any
     * other toggle value appends nothing, which leaves the date line empty.
     */
    private void dailyStatBuilder(StringBuilder txtLineLabelBuilder, long originalTime) {
        switch (dateToggleType) {
            case WEEK: {
                txtLineLabelBuilder.append(DateTimeUtils.formatDate("E", originalTime));
                break;
            }
            case MONTH: {
                txtLineLabelBuilder.append(DateTimeUtils.formatDate("MMM d", originalTime));
                break;
            }
        }
    }

    /**
     * The day of month of the current calendar is set to the first before its month is replaced,
     * so a target month shorter than today's day of month does not roll into the next month.
     * The month index follows Calendar's numbering, where 0 is January.
     */
    private void yearlyStatBuilder(StringBuilder txtLineLabelBuilder, int month) {
        // The calendar starts from now, so the current year and time of day stay in place. Only
        // the month reaches the output through the "MMM" pattern.
        Calendar curCalendar = Calendar.getInstance();
        curCalendar.set(Calendar.DAY_OF_MONTH, 1);
        curCalendar.set(Calendar.MONTH, month);
        txtLineLabelBuilder.append(DateTimeUtils.formatDate("MMM", curCalendar.getTimeInMillis()));
    }




    @Override
    // the bottom center of the marker is placed at the marker point:
    // offset is minus half the width and minus the full height
    public MPPointF getOffset() {
        // The offset is built from the marker's size the first time it is asked for and reused
        // afterwards, so later size changes do not update it.
        if (mOffset == null) {
            // center the marker horizontally, above the point
            mOffset = new MPPointF(-(getWidth() / 2), -getHeight());
        }
        return mOffset;
    }
}
