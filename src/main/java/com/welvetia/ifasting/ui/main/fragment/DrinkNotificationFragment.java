/*
 * The fields startTime, endTime and timeInterval hold the user's edits between onViewCreated,
 * which seeds them from preferencesHelper, and onClickSave, which writes them back. Start and end
 * are chosen in TimePickerBottomSheetFragment, whose answer arrives over the EventBus. The
 * fragment therefore stays registered from onCreate to onDestroy and matches each event's tag to
 * pick the field it fills. The interval comes from a single-choice dialog that sets its field
 * directly.
 */
package com.welvetia.ifasting.ui.main.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.DateTimeTypeEnum;
import com.welvetia.ifasting.data.models.viewmodel.TimeInterval;
import com.welvetia.ifasting.databinding.FragmentDrinkNotificationBinding;
import com.welvetia.ifasting.event.DrinkNotificationUpdatedEvent;
import com.welvetia.ifasting.ui.base.BaseBottomSheetFragment;
import com.welvetia.ifasting.utils.DateTimeUtils;
import com.welvetia.ifasting.utils.NumberUtils;
import com.welvetia.ifasting.utils.ThemeUtils;
import com.welvetia.ifasting.utils.datetimepicker.TimePickerBottomSheetFragment;
import com.welvetia.ifasting.utils.datetimepicker.event.TimePickerSelectedEvent;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bottom sheet editing the drink reminder: on/off, the daily window (start and end, seconds of
 * day) and the interval. Nothing is stored until Save, which posts DrinkNotificationUpdatedEvent
 * so the reminder alarm is evaluated again.
 */
public class DrinkNotificationFragment extends BaseBottomSheetFragment<FragmentDrinkNotificationBinding> {

    /**
     * These tags are handed to the picker and come back in TimePickerSelectedEvent. A picked time
     * with any other tag is ignored by the handler.
     */
    private static final String START_TIME_TAG = "DrinkNotificationFragment.START_TIME";
    private static final String END_TIME_TAG = "DrinkNotificationFragment.END_TIME";

    /**
     * These hold seconds of the day, from 0 to 86399; for example, 8:00 is 28800.
     */
    private long startTime;
    private long endTime;
    private TimeInterval timeInterval;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate keeps the subscription for the fragment's whole life, not just
        // its view's. Events that arrive while no binding exists are skipped by the handler's null
        // check.
        EventBus.getDefault().register(this);
    }

    @Override
    protected FragmentDrinkNotificationBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDrinkNotificationBinding.inflate(inflater, container, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialogInterface ->
            ((FrameLayout) dialog.findViewById(R.id.design_bottom_sheet)).setBackground(
                ContextCompat.getDrawable(requireContext(), R.drawable.curve_edge_background)));
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These are reloaded each time the view is created, so edits that were not saved are lost
        // if the view is rebuilt.
        startTime = preferencesHelper.getPrefDrinkStartTimeNotification();
        endTime = preferencesHelper.getPrefDrinkEndTimeNotification();
        timeInterval = preferencesHelper.getPrefDrinkIntervalNotification();

        binding.switchmaterialNotification.setChecked(preferencesHelper.getPrefDrinkNotification());
        binding.textviewStartnotification.setText(formatSecondOfDay(startTime));
        binding.textviewEndnotification.setText(formatSecondOfDay(endTime));
        binding.textviewIntervalnotification.setText(timeInterval.getDisplayTime());

        binding.relativelayoutStartnotification.setOnClickListener(v -> showTimePicker(START_TIME_TAG, getString(R.string.str_start_time), startTime));
        binding.relativelayoutEndnotification.setOnClickListener(v -> showTimePicker(END_TIME_TAG, getString(R.string.str_end_time), endTime));
        binding.relativelayoutIntervalnotification.setOnClickListener(v -> showIntervalDialog());
        binding.materialbuttonActivitySave.setOnClickListener(v -> onClickSave());
        binding.materialbuttonActivityCancel.setOnClickListener(v -> dismiss());
    }

    /**
     * Splits the seconds into hour and minute on a Calendar for today. For example, 30600 gives
     * hour 8 and minute 30; any leftover seconds are dropped.
     */
    private CharSequence formatSecondOfDay(long secondOfDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, (int) (secondOfDay / 3600));
        calendar.set(Calendar.MINUTE, (int) (secondOfDay % 3600 / 60));
        return DateTimeUtils.formatHourMin(requireContext(), calendar);
    }

    /**
     * The picker offers whole hours only. Its answer comes back as a TimePickerSelectedEvent that
     * carries the tag; the type enum has no drink entries and is not read here.
     */
    private void showTimePicker(String tag, String title, long secondOfDay) {
        // The picker opens at the current value. LocalTime.ofSecondOfDay throws DateTimeException
        // for a value outside 0 to 86399.
        TimePickerBottomSheetFragment.newInstance(tag, title, LocalTime.ofSecondOfDay(secondOfDay),
                        preferencesHelper.getPrefIntakeProgressBarColor(requireContext()),
                        DateTimeTypeEnum.FASTING_PRESET_TIME_ONE, false, 23)
                .show(getChildFragmentManager(), TimePickerBottomSheetFragment.TAG);
    }

    private void showIntervalDialog() {
        // Offered intervals: every half hour from 0.5 to 4 hours.
        List<TimeInterval> timeIntervals = new ArrayList<>();
        // The loop gives eight entries: 30, 60 and so on up to 240 minutes. Hours and minutes are
        // split with integer math, so 90 gives 1 hour and 30 minutes, and its label is built from
        // 1.5. Only 60 takes the singular unit string.
        for (int minutes = 30; minutes <= 240; minutes += 30) {
            float hours = minutes / 60f;
            timeIntervals.add(new TimeInterval(minutes / 60, minutes % 60, NumberUtils.removeTrailingZeros(hours)
                    + " " + getString(minutes == 60 ? R.string.str_hour : R.string.str_hours)));
        }
        String[] labels = new String[timeIntervals.size()];
        // Stays -1 when the saved interval is not among the offered ones, and then no item is
        // preselected.
        int checked = -1;
        for (int i = 0; i < timeIntervals.size(); i++) {
            TimeInterval item = timeIntervals.get(i);
            labels[i] = item.getDisplayTime();
            // Items are matched on hour and minute rather than on the label text, so a saved
            // interval is found even if its label differs.
            if (item.getHourOfDay() == timeInterval.getHourOfDay() && item.getMinute() == timeInterval.getMinute()) {
                checked = i;
            }
        }

        new MaterialAlertDialogBuilder(requireContext(), ThemeUtils.getAlertDialogTheme(requireContext(), preferencesHelper))
                .setTitle(R.string.str_remind_me_every)
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    // Picking an item updates the field and its label at once; it is still only
                    // stored on Save.
                    timeInterval = timeIntervals.get(which);
                    binding.textviewIntervalnotification.setText(timeInterval.getDisplayTime());
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.str_cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void onClickSave() {
        // The switch is read only here, so whatever state it shows at Save is what gets stored.
        preferencesHelper.setPrefDrinkNotification(binding.switchmaterialNotification.isChecked());
        preferencesHelper.setPrefDrinkStartTimeNotification(startTime);
        preferencesHelper.setPrefDrinkEndTimeNotification(endTime);
        preferencesHelper.setPrefDrinkIntervalNotification(timeInterval);
        // Posted after all four writes, so a receiver that reads the preferences sees the new
        // values.
        EventBus.getDefault().post(new DrinkNotificationUpdatedEvent());
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeTimePickerSelectedEvent(TimePickerSelectedEvent event) {
        // Skips events that arrive while no view binding exists, because the label updates below
        // would otherwise touch views that are not there.
        if (binding == null) {
            return;
        }
        // The tag decides which field the picked time fills; toSecondOfDay turns 21:00, for
        // example, into 75600.
        if (START_TIME_TAG.equals(event.getTriggeredTag())) {
            startTime = event.getLocalTime().toSecondOfDay();
            binding.textviewStartnotification.setText(formatSecondOfDay(startTime));
        } else if (END_TIME_TAG.equals(event.getTriggeredTag())) {
            endTime = event.getLocalTime().toSecondOfDay();
            binding.textviewEndnotification.setText(formatSecondOfDay(endTime));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so a destroyed fragment no longer receives picker
        // events.
        EventBus.getDefault().unregister(this);
    }
}
