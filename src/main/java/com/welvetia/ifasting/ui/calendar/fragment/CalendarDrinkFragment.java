/*
 * Shows a month calendar of drink intake. For the month on the calendar's current page, it loads
 * intake targets on an IO thread and marks each target's date with a tinted glass icon. It also
 * totals the number of intakes, the intake volume and the target volume in the user's preferred
 * unit, and passes the list to the history adapter. The query runs again after a page change
 * (delayed 500 ms), after any of three intake-related EventBus events, and on refresh, which first
 * moves the calendar to the new time. EventBus registration lasts from onCreate to onDestroy,
 * while query subscriptions are cleared with the view.
 */
package com.welvetia.ifasting.ui.calendar.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.applandeo.materialcalendarview.CalendarDay;
import com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException;
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.VolumeUnit;
import com.welvetia.ifasting.data.models.viewmodel.IntakeTargetViewModel;
import com.welvetia.ifasting.data.models.viewmodel.IntakeViewModel;
import com.welvetia.ifasting.databinding.FragmentCalendarDrinkBinding;
import com.welvetia.ifasting.event.IntakeDailyGoalUpdated;
import com.welvetia.ifasting.event.IntakeEntityUpdated;
import com.welvetia.ifasting.event.IntakeTargetEntityUpdated;
import com.welvetia.ifasting.navigation.Navigator;
import com.welvetia.ifasting.ui.base.BaseFragment;
import com.welvetia.ifasting.ui.calendar.callback.Refreshable;
import com.welvetia.ifasting.ui.drink.DrinkActivity;
import com.welvetia.ifasting.ui.drinkoverview.adapter.DrinkOverviewAdapter;
import com.welvetia.ifasting.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class CalendarDrinkFragment extends BaseFragment<FragmentCalendarDrinkBinding> implements OnCalendarPageChangeListener, Refreshable {

    /**
     * Bundle key for the start time, read back in onCreate.
     */
    private static final String BUNDLE_PARAM_TIME_IN_MILLIS = "com.welvetia.ifasting.ui.calendar.fragment.CalendarDrinkFragment.BUNDLE_PARAM_TIME_IN_MILLIS";
    /**
     * Collects the repository subscriptions so onDestroyView can cancel them in one call.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Chooses the month the calendar opens on. It stays 0, the epoch instant, if no arguments were
     * given.
     */
    private long timeInMillis = 0L;
    private DrinkOverviewAdapter mAdapter;
    /**
     * Reused across loads and cleared at the start of each updateData, so icons from a previous
     * month never carry over.
     */
    private final List<CalendarDay> mCalendarDays = new ArrayList<>();

    /**
     * Puts the time in the fragment's arguments rather than a field, so the framework keeps it
     * when it recreates the fragment.
     */
    public static CalendarDrinkFragment newInstance(long timeInMillis) {
        CalendarDrinkFragment fragment = new CalendarDrinkFragment();
        Bundle args = new Bundle();
        args.putLong(BUNDLE_PARAM_TIME_IN_MILLIS, timeInMillis);
        fragment.setArguments(args);
        return fragment;
    }

    //region lifecycle

    public CalendarDrinkFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for the @Subscribe handlers below to receive events; the matching unregister is
        // in onDestroy.
        EventBus.getDefault().register(this);

        if (getArguments() != null) {
            timeInMillis = getArguments().getLong(BUNDLE_PARAM_TIME_IN_MILLIS);
        }
    }

    @Override
    protected FragmentCalendarDrinkBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCalendarDrinkBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Creates the adapter before initUI starts the first query, so updateData has an adapter
        // to fill.
        setupRecyclerView();

        // Forward and backward page turns both end up in onChange.
        binding.calendarView.setOnForwardPageChangeListener(this);
        binding.calendarView.setOnPreviousPageChangeListener(this);
        initUI();
    }

    /**
     * The date is set before the query because the query reads the calendar's current page.
     * Reversing the two steps would load the month that was shown before.
     */
    private void initUI() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        setCalendarCurrentDate(calendar);
        getIntakeHistoryByMonthAndYear();
    }

    private void setupRecyclerView() {
        mAdapter = new DrinkOverviewAdapter(requireContext(), preferencesHelper, new ArrayList<>(),
                drinkId -> Navigator.navigateToDrinkActivity(requireContext(), new DrinkActivity.Params(drinkId)));
        binding.historyLayout.recyclerView.setAdapter(mAdapter);
        binding.historyLayout.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity().getApplicationContext()));
        binding.historyLayout.recyclerView.setHasFixedSize(true);
    }

    /**
     * If the date is out of the calendar's range, the error is only logged and the page does not
     * change, so the following query loads the page already shown.
     */
    private void setCalendarCurrentDate(Calendar calendar) {
        try {
            binding.calendarView.setDate(calendar);
        } catch (OutOfDateRangeException e) {
            Timber.e(e);
        }
    }

    /**
     * Loads the targets for the month and year of the current page in ascending order. Results
     * arrive on the main thread in updateData and errors are only logged. Each call adds its
     * subscription to compositeDisposable.
     */
    private void getIntakeHistoryByMonthAndYear() {
        Disposable disposable = intakeTargetRepository.getByMonthAndYear(binding.calendarView.getCurrentPageDate(), Sort.ASCENDING)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateData, Timber::e);

        compositeDisposable.add(disposable);
    }

    /**
     * Builds one calendar icon per target and sums three totals over the same pass, then updates
     * the calendar, the three labels and the list. For example, targets of 2000 and 2500 with
     * intakes of 250+250 and 500 give a target of 4500, an intake of 1000 and a count of 3.
     */
    private void updateData(List<IntakeTargetViewModel> result) {
        VolumeUnit volumeUnit = preferencesHelper.getPrefVolumeUnit();
        int intakeCount = 0;
        int totalIntake = 0;
        int totalTarget = 0;

        mCalendarDays.clear();

        if (!result.isEmpty()) {
            for (IntakeTargetViewModel viewModel : result) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(viewModel.getTargetDate());
                // mutate gives this icon its own state, so tinting it does not change other
                // drawables loaded from the same resource.
                Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.glass_water_streamline_24);
                drawable = drawable.mutate();
                DrawableCompat.setTint(drawable, preferencesHelper.getPrefIntakeProgressBarColor(requireContext()));

                CalendarDay calendarDay = new CalendarDay(calendar);
                calendarDay.setImageDrawable(drawable);
                mCalendarDays.add(calendarDay);

                //add daily intake count
                intakeCount = intakeCount + viewModel.getIntakeViewModels().size();

                //sum target and intake volume
                final int quantity = IntakeTargetViewModel.getQuantity(viewModel, volumeUnit);
                // The quantity is read in the preferred volume unit, so both totals share that
                // unit.
                totalTarget += quantity;

                totalIntake += viewModel.getIntakeViewModels().stream()
                        .mapToInt(intakeViewModel -> IntakeViewModel.getQuantity(intakeViewModel, volumeUnit))
                        .sum();
            }
        }

        // On an empty result this receives an empty list, which removes the icons from the
        // previous load.
        binding.calendarView.setCalendarDays(mCalendarDays);
        setIntakeCount(intakeCount);
        setTotalIntake(totalIntake);
        setTotalTarget(totalTarget);

        updateAdapterData(result);
    }

    private void updateAdapterData(List<IntakeTargetViewModel> result) {
        // Guards against a null result and against a call made before setupRecyclerView has run.
        if (result != null && mAdapter != null) {
            mAdapter.addAll(result);
        }
    }

    private void setIntakeCount(int count) {
        // The label text is built from the count and an "x" suffix.
        binding.historyLayout.totalIntakeCount.setText(Utils.createSpannableString(count, "x", 14));
    }

    /**
     * The label text is the number followed by the unit symbol, for example 1000 and then the
     * symbol. The symbol is also passed on its own to Utils.createSpannableString.
     */
    private void setTotalIntake(int intakeInVolume) {
        final VolumeUnit volumeUnit = preferencesHelper.getPrefVolumeUnit();
        StringBuilder value = new StringBuilder();
        value.append(intakeInVolume).append(volumeUnit.symbol);
        binding.historyLayout.totalIntake.setText(Utils.createSpannableString(value, new String[]{volumeUnit.symbol}, 14));
    }

    /**
     * Despite the parameter name, the value is in the preferred volume unit, as summed in
     * updateData.
     */
    private void setTotalTarget(int targetInMilliLiter) {

        final VolumeUnit volumeUnit = preferencesHelper.getPrefVolumeUnit();

        StringBuilder value = new StringBuilder();
        value.append(targetInMilliLiter).append(volumeUnit.symbol);
        binding.historyLayout.totalTarget.setText(Utils.createSpannableString(value, new String[]{volumeUnit.symbol}, 14));
    }

    /**
     * Each of the three intake events reloads the month on the current page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeIntakeEntityUpdated(IntakeEntityUpdated event) {
        getIntakeHistoryByMonthAndYear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeIntakeDailyGoalUpdated(IntakeDailyGoalUpdated event) {
        getIntakeHistoryByMonthAndYear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeIntakeTargetEntityUpdated(IntakeTargetEntityUpdated event) {
        getIntakeHistoryByMonthAndYear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cleared rather than disposed: a disposed CompositeDisposable disposes anything added
        // later at once, so queries started after a new view is created would never deliver.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the fragment receives events for its whole
        // life, with or without a view.
        EventBus.getDefault().unregister(this);
    }

    //endregion

    @Override
    public void onChange() {
        // The query reads the calendar's current page when it runs, 500 ms after the page change.
        new Handler(Looper.getMainLooper()).postDelayed(this::getIntakeHistoryByMonthAndYear, 500);
    }

    @Override
    public void refresh(long timeInMillis) {
        // A time of 0 or less keeps the previous time, and the calendar is still reset and
        // reloaded with it.
        if (timeInMillis > 0) {
            this.timeInMillis = timeInMillis;
        }
        initUI();
    }
}
