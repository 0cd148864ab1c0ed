/*
 * Builds and shows a themed Material alert dialog for entering a weight on a chosen date.
 * Subclasses supply the context, start time, prefilled weight, unit, button and title strings, and
 * the result callback through the abstract getters. show() inflates a custom title holding the
 * date and a body holding the input field. It keeps one local Calendar that the date-picker icon
 * can move, and passes the parsed weight plus that calendar's time to the WeightCallback.
 */
package com.welvetia.ifasting.ui.config.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.WeightUnit;
import com.welvetia.ifasting.data.prefs.PreferencesHelper;
import com.welvetia.ifasting.utils.DateTimeUtils;
import com.welvetia.ifasting.utils.NumberUtils;
import com.welvetia.ifasting.utils.ThemeUtils;

import java.util.Calendar;
import java.util.TimeZone;

public abstract class AbstractWeightDialog {
    /**
     * Must return an Activity, because show() casts it to get a layout inflater.
     */
    abstract Context getContext();

    /**
     * Sets the initial date in the title; it is also the time reported if the user never picks
     * another day.
     */
    abstract long getTimeInMillis();

    /**
     * A return of 0 leaves the input empty instead of showing a zero.
     */
    abstract float getWeight();

    abstract WeightUnit getWeightUnit();

    abstract WeightCallback getCallback();

    abstract int getNegativeButtonText();

    abstract int getPositiveButtonText();

    abstract PreferencesHelper getPreferencesHelper();

    abstract FragmentManager getFragmentManager();

    abstract int getTitle();

    public void show() {
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(
                getContext(),
                ThemeUtils.getAlertDialogTheme(getContext(), getPreferencesHelper()));

        View layoutTitle = ((Activity)getContext()).getLayoutInflater()
                .inflate(R.layout.layout_dialogeditabledatetitle, null);
        View layout = ((Activity)getContext()).getLayoutInflater()
                .inflate(R.layout.layout_dialoginput, null);

        builder.setCustomTitle(layoutTitle);

        builder.setView(layout);

        TextView textViewTitle = layoutTitle.findViewById(R.id.textview_dialog_title);

        TextView textViewDate = layoutTitle.findViewById(R.id.textview_dialog_date);

        TextView textViewYear = layoutTitle.findViewById(R.id.textview_dialog_year);

        ImageView imageView = layoutTitle.findViewById(R.id.imageview_dialog_editdate);

        EditText editText = layout.findViewById(R.id.edittext_dialog_input);

        TextView textViewUnit = layout.findViewById(R.id.textview_dialog_unit);

        // Local to this call but captured by both the date-picker listener and the save handler,
        // so the date the user last picked is the one reported.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getTimeInMillis());

        textViewTitle.setText(getTitle());
        textViewYear.setText(String.valueOf(calendar.get(Calendar.YEAR)));
        textViewDate.setText(DateTimeUtils.formatDate("EEE, MMM d", calendar.getTimeInMillis()));

        editText.setText(getWeight() == 0? "" : NumberUtils.removeTrailingZeros(getWeight()));
        textViewUnit.setText(getWeightUnit().toString());

        imageView.setOnClickListener(v -> {
            final MaterialDatePicker.Builder<Long> datePicker = MaterialDatePicker.Builder.datePicker();
            // MaterialDatePicker selections are UTC-midnight millis, so the local year, month and
            // day are copied into a cleared UTC calendar; for example, local 21:30 on the 5th
            // becomes the 5th at 00:00 UTC.
            final Calendar selectionUtc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            selectionUtc.clear();
            selectionUtc.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            datePicker.setSelection(selectionUtc.getTimeInMillis());

            ThemeUtils.setDatePickerTheme(getContext(), getPreferencesHelper(), datePicker);

            final MaterialDatePicker<Long> picker = datePicker.build();
            picker.show(getFragmentManager(), "tag");

            picker.addOnPositiveButtonClickListener(selection -> {
                // Writes the picked day into the shared calendar via DateTimeUtils, then refreshes
                // both title labels from that calendar.
                DateTimeUtils.setPickedDate(calendar, selection);
                textViewYear.setText(String.valueOf(calendar.get(Calendar.YEAR)));
                textViewDate.setText(DateTimeUtils.formatDate("EEE, MMM d", calendar.getTimeInMillis()));
            });
        });

        // Tapping the field clears an earlier validation error.
        editText.setOnClickListener(v -> editText.setError(null));

        // Null leaves the button unwired at build time; the real handler is attached in the show
        // listener below.
        builder.setPositiveButton(getPositiveButtonText(), null);

        builder.setNegativeButton(getNegativeButtonText(), (dialogInterface, i) -> dialogInterface.dismiss());


        AlertDialog alertDialog = builder.create();

        // Positive button is wired on show so invalid input keeps the dialog open
        alertDialog.setOnShowListener(dialog -> {
            // getButton is only usable once the dialog is showing, which is why this lookup
            // happens inside the show listener.
            Button button = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
            button.setOnClickListener(view -> {
                // An empty field is mapped to null so the check below treats it as missing.
                String input = editText.getText().length() == 0? null : editText.getText().toString();

                // Rejects entries beginning with '0' or '.', so "0", "0.5" and ".5" are refused
                // while "65.2" passes.
                if (input == null || input.isEmpty() || input.startsWith("0") || input.startsWith(".")) {
                    editText.setError(getContext().getString(R.string.str_invalid_input));
                    editText.requestFocus();
                    return;
                }

                // Reports the value with the calendar's current time, including any picked date,
                // and only then dismisses the dialog.
                getCallback().onWeightResult(Float.parseFloat(input), calendar.getTimeInMillis());
                dialog.dismiss();
            });
        });

        alertDialog.show();
    }
}
