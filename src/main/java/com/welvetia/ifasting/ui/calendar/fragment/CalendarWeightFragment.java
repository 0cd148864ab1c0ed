/*
 * Shows a month calendar that marks each day with a logged weight, plus a history list and that
 * month's heaviest and lightest weight. The start date comes from the arguments in onCreate.
 * onViewCreated wires the list and the page listeners, then initUI moves the calendar and calls
 * refreshFragmentData. That method runs three repository queries on the IO scheduler and hands
 * each result to its own main-thread setter. Edits and deletes also go through the repository and
 * post WeightEntityUpdated, which this fragment subscribes to, so every change ends in a reload.
 * Subscriptions collect in compositeDisposable until the view is destroyed, while the EventBus
 * registration lasts from onCreate to onDestroy.
 */
package com.welvetia.ifasting.ui.calendar.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.applandeo.materialcalendarview.CalendarDay;
import com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException;
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.OperationType;
import com.welvetia.ifasting.data.enums.WeightUnit;
import com.welvetia.ifasting.data.models.viewmodel.WeightMetadataViewModel;
import com.welvetia.ifasting.data.models.viewmodel.WeightViewModel;
import com.welvetia.ifasting.databinding.FragmentCalendarWeightBinding;
import com.welvetia.ifasting.event.WeightEntityUpdated;
import com.welvetia.ifasting.event.WeightUnitChanged;
import com.welvetia.ifasting.ui.base.BaseFragment;
import com.welvetia.ifasting.ui.calendar.callback.Refreshable;
import com.welvetia.ifasting.ui.config.dialog.UpdateWeightDialog;
import com.welvetia.ifasting.ui.weight.adapter.WeightAdapter;
import com.welvetia.ifasting.utils.ColorUtil;
import com.welvetia.ifasting.utils.NumberUtils;
import com.welvetia.ifasting.utils.ThemeUtils;
import com.welvetia.ifasting.utils.Utils;
import com.welvetia.ifasting.utils.WeightUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.time.DateUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class CalendarWeightFragment extends BaseFragment<FragmentCalendarWeightBinding>
        implements OnCalendarPageChangeListener, Refreshable {

    /**
     * Key under which newInstance stores the start time and onCreate reads it back.
     */
    private static final String BUNDLE_PARAM_TIME_IN_MILLIS = "com.welvetia.ifasting.ui.calendar.fragment.CalendarWeightFragment.BUNDLE_PARAM_TIME_IN_MILLIS";

    /**
     * Every query and update subscription is added here so onDestroyView can cancel any work still
     * pending.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private WeightAdapter mAdapter;
    /**
     * One list is reused for the calendar markers; updateData clears and refills it on each load
     * before handing it to the calendar view.
     */
    private List<CalendarDay> mCalendarDays;
    /**
     * Stays 0 when the fragment has no arguments, in which case initUI points the calendar at the
     * epoch instant; refresh can overwrite it later with a positive value.
     */
    private long timeInMillis = 0;

    public CalendarWeightFragment() {
        mCalendarDays = new ArrayList<>();
    }

    /**
     * The time travels in the arguments Bundle rather than a field, so onCreate can read it again
     * when the framework recreates the fragment.
     */
    public static CalendarWeightFragment newInstance(long timeInMillis) {

        Bundle args = new Bundle();
        args.putLong(BUNDLE_PARAM_TIME_IN_MILLIS, timeInMillis);

        CalendarWeightFragment fragment = new CalendarWeightFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentCalendarWeightBinding getViewBinding(LayoutInflater layoutInflater,
                                                           ViewGroup parent) {
        return FragmentCalendarWeightBinding.inflate(layoutInflater, parent, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy, so events are received for the whole
        // fragment lifetime, not just while a view exists.
        EventBus.getDefault().register(this);

        if (getArguments() != null) {
            timeInMillis = getArguments().getLong(BUNDLE_PARAM_TIME_IN_MILLIS);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter must exist before initUI, because the results of the first load are passed
        // to it.
        setupRecyclerView();

        // Both page directions report to onChange, which reloads data for whichever month is now
        // shown.
        binding.calendarView.setOnForwardPageChangeListener(this);
        binding.calendarView.setOnPreviousPageChangeListener(this);

        initUI();
    }

    private void initUI() {
        // The page is set before refreshFragmentData runs, because the queries read
        // getCurrentPageDate. If setDate fails, they load whatever month the calendar was already
        // on.
        Calendar currentDate = Calendar.getInstance();
        currentDate.setTimeInMillis(timeInMillis);
        setCalendarCurrentDate(currentDate);

        refreshFragmentData();
    }

    private void setupRecyclerView() {
        // The adapter starts empty and is filled by updateData. A remove request goes through a
        // confirmation dialog first, and a tap on a row opens the edit dialog.
        mAdapter = new WeightAdapter(requireContext(), preferencesHelper,
                new ArrayList<>(), new WeightAdapter.Listener() {
            @Override
            public void onRemoveWeight(WeightViewModel weight) {
                showConfirmDialogToDeleteWeight(weight.getId());
            }

            @Override
            public void onViewWeightDetails(WeightViewModel weight) {
                viewWeight(weight);
            }
        });
        binding.historyLayout.recyclerView.setAdapter(mAdapter);
        binding.historyLayout.recyclerView
                .setLayoutManager(new LinearLayoutManager(requireActivity().getApplicationContext()));
        binding.historyLayout.recyclerView.setHasFixedSize(true);
    }

    private void deleteWeightById(String weightId) {
        // Runs the delete off the main thread. On success it posts a DELETE event, which reaches
        // onSubscribeWeightEntityUpdated here and reloads the month; a failure is only logged.
        Disposable disposable = weightRepository.deleteWeightById(weightId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> EventBus.getDefault()
                                .post(new WeightEntityUpdated(OperationType.DELETE, weightId)),
                        Timber::e);

        compositeDisposable.add(disposable);
    }

    /**
     * Only the positive button deletes; the negative button just dismisses the dialog, with no
     * other effect.
     */
    private void showConfirmDialogToDeleteWeight(String weightId) {
        new MaterialAlertDialogBuilder(requireContext(),
                ThemeUtils.getAlertDialogTheme(requireContext(), preferencesHelper))
                .setMessage(R.string.dialog_delete_weight)
                .setPositiveButton(R.string.str_yes,
                        (dialog, which) -> deleteWeightById(weightId))
                .setNegativeButton(R.string.str_no,
                        (dialog, which) -> dialog.dismiss()).show();
    }

    private void updateWeight(WeightViewModel weight) {
        // Follows the same pattern as deleteWeightById, posting an UPDATE event with the same id
        // so the calendar, list and extremes reload.
        Disposable disposable = weightRepository.update(weight)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> EventBus.getDefault().post(new WeightEntityUpdated(OperationType.UPDATE,
                                weight.getId())), Timber::e);

        compositeDisposable.add(disposable);
    }

    private void viewWeight(WeightViewModel weight) {
        // The dialog is prefilled with the weight converted to the preferred unit, rounded to one
        // decimal and stripped of trailing zeros, then parsed back to a float. It also starts on
        // the entry's own timestamp.
        WeightUnit prefWeightUnit = preferencesHelper.getPrefWeightUnit(requireContext());
        UpdateWeightDialog.builder()
                .context(requireContext())
                .weight(Float.parseFloat(
                        NumberUtils.removeTrailingZeros(
                                NumberUtils.round(
                                        WeightUtils.getWeight(weight, prefWeightUnit),
                                        1))))
                .weightUnit(prefWeightUnit)
                .timeInMillis(weight.getTimestamp().getTime()) // Get the date time of the weight
                .preferencesHelper(preferencesHelper)
                .fragmentManager(requireActivity().getSupportFragmentManager())
                .callback((newWeight, timeInMillis) -> {
                    // The entered value is in the preferred unit. Two metadata entries, one for kg
                    // and one for lb, are derived from it, so the record stores the weight in both
                    // units whatever the preference is.
                    WeightMetadataViewModel newWeightKgWeightMetadata =
                            WeightMetadataViewModel.composeWeightMetadataViewModel(newWeight, timeInMillis,
                                    WeightUnit.kg, prefWeightUnit);
                    WeightMetadataViewModel newWeightLbWeightMetadata =
                            WeightMetadataViewModel.composeWeightMetadataViewModel(newWeight, timeInMillis,
                                    WeightUnit.lb, prefWeightUnit);
                    // The original id is kept, so the repository updates the existing entry
                    // instead of creating one. The timestamp comes from the time picked in the
                    // dialog, which may move the entry to another day.
                    updateWeight(WeightViewModel.composeWeightViewModel(weight.getId(),
                            Arrays.asList(newWeightKgWeightMetadata, newWeightLbWeightMetadata),
                            DateUtils.toCalendar(new Date(timeInMillis))));
                })
                .build()
                .show();
    }

    private void setCalendarCurrentDate(Calendar date) {
        try {
            // setDate throws OutOfDateRangeException for a date outside the calendar's allowed
            // range. The error is only logged, and the calendar stays on its previous page.
            binding.calendarView.setDate(date);
        } catch (OutOfDateRangeException e) {
            Timber.e(e);
        }
    }

    private void refreshFragmentData() {
        // These are three independent subscriptions whose results can arrive in any order; each
        // one writes only its own views, so the order does not matter.
        getWeightHistoryByMonthAndYear();
        getHeaviestWeight();
        getLightestWeight();
    }

    private void getWeightHistoryByMonthAndYear() {
        // Ascending sort gives the markers and the history list in date order, oldest first.
        Disposable disposable = weightRepository.getByMonthAndYear(
                        binding.calendarView.getCurrentPageDate(), Sort.ASCENDING)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateData, Timber::e);
        compositeDisposable.add(disposable);
    }

    private void getHeaviestWeight() {
        // The unit is read when the query is built, and setHeaviestWeight reads it again for the
        // label text; both reads come from the same preference.
        WeightUnit prefWeightUnit = preferencesHelper.getPrefWeightUnit(getContext());
        Disposable disposable = weightRepository.getHeaviestWeightByMonth(
                        binding.calendarView.getCurrentPageDate(), prefWeightUnit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setHeaviestWeight, Timber::e);
        compositeDisposable.add(disposable);
    }

    private void getLightestWeight() {
        WeightUnit prefWeightUnit = preferencesHelper.getPrefWeightUnit(getContext());
        Disposable disposable = weightRepository.getLightestWeightByMonth(
                        binding.calendarView.getCurrentPageDate(), prefWeightUnit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setLightestWeight, Timber::e);
        compositeDisposable.add(disposable);
    }

    private void updateData(List<WeightViewModel> weights) {
        // Old markers are dropped first. An empty month therefore clears every marker and shows a
        // count of 0 instead of keeping the previous month's icons.
        mCalendarDays.clear();
        if (!weights.isEmpty()) {
            for (WeightViewModel weightViewModel : weights) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(weightViewModel.getTimestamp());
                // mutate gives each marker its own drawable state, so tinting one icon does not
                // change the shared resource used elsewhere. Each weight gets its own CalendarDay,
                // so two entries on one day add two markers for that date.
                Drawable scale = ContextCompat.getDrawable(requireContext(),
                        R.drawable.scale_streamline_ionic_filled).mutate();
                DrawableCompat.setTint(scale,
                        ColorUtil.getColorBaseOnTheme(requireContext(), R.attr.subAccentColor));
                CalendarDay calendarDay = new CalendarDay(calendar);
                calendarDay.setImageDrawable(scale);
                mCalendarDays.add(calendarDay);
            }
        }
        binding.calendarView.setCalendarDays(mCalendarDays);

        setLoggedCount(weights.size());
        updateAdapterData(weights);
    }

    private void updateAdapterData(List<WeightViewModel> weights) {
        // Both a null result and an adapter that has not been created yet are skipped silently.
        if (weights == null || mAdapter == null) return;
        mAdapter.addAll(weights);
    }

    private void setLoggedCount(int count) {
        // The label is built from the number of entries in the month and the suffix "x", for
        // example a count of 3 with "x".
        binding.historyLayout.totalWeightLoggedCount
                .setText(
                        Utils.createSpannableString(
                                count,
                                "x",
                                14)
                );
    }

    private void setHeaviestWeight(float weight) {
        WeightUnit prefWeightUnit = preferencesHelper.getPrefWeightUnit(getContext());
        // The text is the rounded value followed directly by the unit's string. That same unit
        // string is also passed separately to createSpannableString.
        binding.historyLayout.heaviestWeight
                .setText(Utils.createSpannableString(
                        new StringBuilder()
                                .append(NumberUtils.removeTrailingZeros(NumberUtils.round(weight, 1)))
                                .append(prefWeightUnit),
                        new String[]{prefWeightUnit.toString()},
                        14));

    }

    private void setLightestWeight(float weight) {
        WeightUnit prefWeightUnit = preferencesHelper.getPrefWeightUnit(getContext());
        binding.historyLayout.lightestWeight
                .setText(Utils.createSpannableString(
                        new StringBuilder()
                                .append(NumberUtils.removeTrailingZeros(NumberUtils.round(weight, 1)))
                                .append(prefWeightUnit),
                        new String[]{prefWeightUnit.toString()},
                        14));

    }

    /**
     * Delivered on the main thread, because refreshFragmentData touches the binding. It fires for
     * changes from any poster, including the ones this fragment posts itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeWeightEntityUpdated(WeightEntityUpdated event) {
        refreshFragmentData();
    }

    /**
     * Reloading lets the heaviest and lightest labels be queried and shown in the newly chosen
     * unit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeWeightUnitChanged(WeightUnitChanged event) {
        refreshFragmentData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing cancels pending work but keeps the container usable, so a view recreated on
        // this same instance can run its queries again, even though the field is final and never
        // replaced.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus drops its reference to this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onChange() {
        // Runs on the main looper 500 ms after a page change. refreshFragmentData reads
        // getCurrentPageDate when it runs, not when the page listener fires.
        new Handler(Looper.getMainLooper())
                .postDelayed(this::refreshFragmentData, 500);
    }

    @Override
    public void refresh(long timeInMillis) {
        // A zero or negative time keeps the stored date. For example, refresh(0) shows the same
        // month again and reloads it, while a positive time moves the calendar there first.
        if (timeInMillis > 0) {
            this.timeInMillis = timeInMillis;
        }
        initUI();
    }

}
