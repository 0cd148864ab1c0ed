/*
 * Shows a month calendar of fasts. For the month on the calendar's current page, it loads fasts on
 * an IO thread and marks each fast's start day, and its end day when that differs, with a tinted
 * icon. A fast with notes gets a two-layer icon instead of the plain one. It fills four summary
 * labels and the list, and reloads after a page change (delayed 500 ms), after a
 * FastingEntityUpdated event, and on refresh. Tapping a marked day passes its calendar to the host
 * activity, which onAttach requires to implement OnFragmentInteractionListener; tapping any other
 * day shows a dialog.
 */
package com.welvetia.ifasting.ui.calendar.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.applandeo.materialcalendarview.CalendarDay;
import com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException;
import com.applandeo.materialcalendarview.listeners.OnCalendarDayClickListener;
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.models.viewmodel.FastingViewModel;
import com.welvetia.ifasting.databinding.FragmentCalendarFastingBinding;
import com.welvetia.ifasting.event.FastingEntityUpdated;
import com.welvetia.ifasting.navigation.Navigator;
import com.welvetia.ifasting.ui.base.BaseFragment;
import com.welvetia.ifasting.ui.calendar.callback.Refreshable;
import com.welvetia.ifasting.ui.fasting.adapter.FastingAdapter;
import com.welvetia.ifasting.ui.result.ResultActivity;
import com.welvetia.ifasting.utils.ColorUtil;
import com.welvetia.ifasting.utils.DateTimeUtils;
import com.welvetia.ifasting.utils.NumberUtils;
import com.welvetia.ifasting.utils.ThemeUtils;
import com.welvetia.ifasting.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.time.DateUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CalendarFastingFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CalendarFastingFragment extends BaseFragment<FragmentCalendarFastingBinding> implements OnCalendarDayClickListener, OnCalendarPageChangeListener, Refreshable {

    /**
     * Bundle key for the start time, read back in onCreate.
     */
    private static final String BUNDLE_PARAM_TIME_IN_MILLIS = "com.welvetia.ifasting.ui.calendar.fragment.CalendarFastingFragment.BUNDLE_PARAM_TIME_IN_MILLIS";

    /**
     * Collects the query subscriptions so onDestroyView can cancel them together.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Chooses the month the calendar opens on. It stays 0, the epoch instant, if no arguments were
     * given.
     */
    private long timeInMillis = 0L;

    private FastingAdapter mAdapter;
    /**
     * Replaced by a new list on every load. Read by onClick and getFastingDuration, so it always
     * reflects the most recent result.
     */
    private List<CalendarDay> mCalendarDays = new ArrayList<>();
    /**
     * Fasts from the most recent load; the label getters sum over it.
     */
    private List<FastingViewModel> mFastingList = new ArrayList<>();
    /**
     * The host activity, set in onAttach and set back to null in onDetach.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Puts the time in the fragment's arguments, which the framework keeps when it recreates the
     * fragment.
     */
    public static CalendarFastingFragment newInstance(long timeInMillis) {
        CalendarFastingFragment fragment = new CalendarFastingFragment();
        Bundle args = new Bundle();
        args.putLong(BUNDLE_PARAM_TIME_IN_MILLIS, timeInMillis);
        fragment.setArguments(args);
        return fragment;
    }

    //region lifecycle

    public CalendarFastingFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, timeInMillis keeps its default of 0.
        if (getArguments() != null) {
            timeInMillis = getArguments().getLong(BUNDLE_PARAM_TIME_IN_MILLIS);
        }
    }

    @Override
    protected FragmentCalendarFastingBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCalendarFastingBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so each new view gets fasting
        // update events.
        EventBus.getDefault().register(this);

        // Creates the adapter before initUI starts the first query, so updateFragment has an
        // adapter to fill.
        setupRecyclerView();

        // Day taps go to onClick, and page turns in either direction go to onChange.
        binding.calendarView.setOnCalendarDayClickListener(this);
        binding.calendarView.setOnForwardPageChangeListener(this);
        binding.calendarView.setOnPreviousPageChangeListener(this);
        initUI();
    }

    /**
     * The date is set before the query because the query reads the calendar's current page.
     */
    private void initUI() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        setCalendarCurrentDate(calendar);
        getFastingByMonthAndYear();
    }

    /**
     * Tapping a list item opens the result screen with that fast's id.
     */
    private void setupRecyclerView() {
        mAdapter = new FastingAdapter(requireContext(), new ArrayList<>(), fastingViewModel ->
                Navigator.navigateToResultActivity(requireContext(), new ResultActivity.Params("HistoryActivity", fastingViewModel.getId(), getString(R.string.str_result))));
        binding.calendarFastingLayout.recyclerView.setAdapter(mAdapter);
        binding.calendarFastingLayout.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity().getApplicationContext()));
        binding.calendarFastingLayout.recyclerView.setHasFixedSize(true);
    }

    /**
     * If the date is out of range, the error is only logged and the page does not change, so the
     * query loads the page already shown.
     */
    private void setCalendarCurrentDate(Calendar calendar) {
        try {
            binding.calendarView.setDate(calendar);
        } catch (OutOfDateRangeException e) {
            Timber.e(e);
        }
    }


    /**
     * Counts fasts, not days, so a fast that crosses midnight still counts once.
     */
    private void setFastsLoggedLabel() {
        final int count = mFastingList.size();
        binding.calendarFastingLayout.fastsLogged.setText(Utils.createSpannableString(count, "x", 14));
    }

    /**
     * Counts marked entries whose month and year match the current page. Entries are counted
     * rather than distinct days, so two fasts that start on the same day count as 2. A fast from
     * 31 Jan to 1 Feb adds only its start entry on the January page.
     */
    private int getFastingDuration() {
        int complete = 0;

        if (!mCalendarDays.isEmpty()) {
            // The page is read at the time of the call, not the page that was current when the
            // data was loaded.
            Calendar currentPageDate = binding.calendarView.getCurrentPageDate();

            for (final CalendarDay calendarDay : mCalendarDays) {
                Calendar original = calendarDay.getCalendar();

                if (original.get(Calendar.MONTH) == currentPageDate.get(Calendar.MONTH)
                        && original.get(Calendar.YEAR) == currentPageDate.get(Calendar.YEAR)) {
                    complete = complete + 1;
                }
            }
        }

        return complete;
    }

    private void setFastingDuration() {
        final int complete = getFastingDuration();
        binding.calendarFastingLayout.textviewCalendarFastingduration.setText(Utils.createSpannableString(complete, "d", 14));
    }

    /**
     * Adds each fast's hours plus its minutes divided by 60 (float division, so 30 minutes gives
     * 0.5). The running total is passed through NumberUtils.round with 1 after each addition, so
     * rounding happens at every step.
     */
    private float getHoursFasted() {
        float elapsedHours = 0;

        if (!mFastingList.isEmpty()) {
            for (FastingViewModel viewModel : mFastingList) {
                elapsedHours = NumberUtils.round(elapsedHours + (viewModel.getElapseHours() + (viewModel.getElapseMinutes() / 60f)), 1);
            }
        }

        return elapsedHours;
    }

    private void setHoursFastedLabel() {
        final float hoursFasted = getHoursFasted();
        // The long cast drops the fraction, so 28.8 hours becomes 28 hours, which is 100800
        // seconds.
        final long timeInSeconds = TimeUnit.HOURS.toSeconds((long) hoursFasted);
        binding.calendarFastingLayout.hoursFasted.setText(Utils.createSpannableString(DateTimeUtils.formatTimeInHoursAndDayWithPrefix(timeInSeconds), new String[]{"h", "d"}, 14));
    }

    /**
     * Sums each fast's target; the caller treats the sum as hours.
     */
    private int getHoursTarget() {
        int durationTarget = 0;
        if (!mFastingList.isEmpty()) {
            for (FastingViewModel viewModel : mFastingList) {
                durationTarget += viewModel.getTarget();
            }
        }

        return durationTarget;
    }

    private void setHoursTargetLabel() {
        final int hourTarget = getHoursTarget();
        // For example, targets of 16 and 18 give 34 hours, which is 122400 seconds.
        final long timeInSeconds = TimeUnit.HOURS.toSeconds(hourTarget);
        binding.calendarFastingLayout.hoursTarget.setText(Utils.createSpannableString(DateTimeUtils.formatTimeInHoursAndDayWithPrefix(timeInSeconds), new String[]{"h", "d"}, 14));
    }

    /**
     * Loads the fasts for the month and year of the current page. Results arrive on the main
     * thread in updateFragment and errors are only logged.
     */
    private void getFastingByMonthAndYear() {
        Disposable disposable = fastingRepository.getFastingByMonthAndYear(binding.calendarView.getCurrentPageDate())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateFragment, Timber::e);
        compositeDisposable.add(disposable);
    }

    /**
     * Both lists are replaced rather than cleared. The label setters called at the end read these
     * fields, so they must run after the lists are filled.
     */
    private void updateFragment(List<FastingViewModel> result) {
        mFastingList = new ArrayList<>();
        mCalendarDays = new ArrayList<>();

        if (!result.isEmpty()) {
            mFastingList.addAll(result);

            for (FastingViewModel fastingViewModel : result) {
                Calendar startDate = Calendar.getInstance();
                startDate.setTime(fastingViewModel.getStartDate());

                Drawable drawable;
                LayerDrawable layerDrawable;
                CalendarDay calendarDay;

                // A fast with notes gets the layered icon: layer 0 is tinted with the progress-bar
                // color and layer 1 with the theme's subAccentColor.
                if (!TextUtils.isEmpty(fastingViewModel.getNotes())) {
                    layerDrawable = (LayerDrawable) ContextCompat.getDrawable(requireContext(), R.drawable.ic_two_icon);

                    // ContextCompat.getDrawable may return null; requireNonNull turns that case
                    // into a NullPointerException here instead of a failure later.
                    layerDrawable = Objects.requireNonNull(layerDrawable);
                    // Each layer is mutated before tinting, so the tint does not change other
                    // drawables loaded from the same resource.
                    DrawableCompat.setTint(layerDrawable.getDrawable(0).mutate(),
                            preferencesHelper.getPrefProgressBarColor(requireContext()));
                    DrawableCompat.setTint(layerDrawable.getDrawable(1).mutate(),
                            ColorUtil.getColorBaseOnTheme(requireContext(), R.attr.subAccentColor));

                    calendarDay = new CalendarDay(startDate);
                    calendarDay.setImageDrawable(layerDrawable);
                    mCalendarDays.add(calendarDay);

                } else {
                    // A fast without notes gets a single timer icon, mutated and then tinted with
                    // the progress-bar color.
                    drawable = ContextCompat.getDrawable(requireContext(), R.drawable.timer_streamline_ionic_filled_24);
                    drawable = drawable.mutate();
                    DrawableCompat.setTint(drawable, preferencesHelper.getPrefProgressBarColor(requireContext()));

                    calendarDay = new CalendarDay(startDate);
                    calendarDay.setImageDrawable(drawable);
                    mCalendarDays.add(calendarDay);
                }

                Calendar endDate = Calendar.getInstance();
                endDate.setTime(fastingViewModel.getEndDate());

                // isSameDay compares era, year and day of year. A fast from 20:00 Monday to 12:00
                // Tuesday therefore adds a second entry for Tuesday, with the same icon choice as
                // the start day.
                if (!DateUtils.isSameDay(startDate, endDate)) {
                    if (!TextUtils.isEmpty(fastingViewModel.getNotes())) {
                        layerDrawable = (LayerDrawable) ContextCompat.getDrawable(requireContext(), R.drawable.ic_two_icon);

                        layerDrawable = Objects.requireNonNull(layerDrawable);
                        DrawableCompat.setTint(layerDrawable.getDrawable(0).mutate(),
                                preferencesHelper.getPrefProgressBarColor(requireContext()));
                        DrawableCompat.setTint(layerDrawable.getDrawable(1).mutate(),
                                ColorUtil.getColorBaseOnTheme(requireContext(), R.attr.subAccentColor));

                        calendarDay = new CalendarDay(endDate);
                        calendarDay.setImageDrawable(layerDrawable);
                        mCalendarDays.add(calendarDay);

                    } else {
                        drawable = ContextCompat.getDrawable(requireContext(), R.drawable.timer_streamline_ionic_filled_24);
                        drawable = drawable.mutate();
                        DrawableCompat.setTint(drawable, preferencesHelper.getPrefProgressBarColor(requireContext()));

                        calendarDay = new CalendarDay(endDate);
                        calendarDay.setImageDrawable(drawable);
                        mCalendarDays.add(calendarDay);
                    }
                }
            }
        }

        // On an empty result the calendar receives an empty list, and every label shows zero.
        binding.calendarView.setCalendarDays(mCalendarDays);
        setFastsLoggedLabel();
        setFastingDuration();
        setHoursFastedLabel();
        setHoursTargetLabel();
        updateAdapterData(result);
    }

    private void updateAdapterData(List<FastingViewModel> result) {
        // Guards against a null result and against a call made before setupRecyclerView has run.
        if (result != null && mAdapter != null) {
            mAdapter.addAll(result);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeFastingEntityUpdated(FastingEntityUpdated event) {
        // Any fasting update reloads the month on the current page.
        getFastingByMonthAndYear();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; otherwise attaching fails at once instead of
        // failing later in onClick.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to an activity it is no longer attached to.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Running queries are cancelled, and the container stays usable for a recreated view.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }

        // Pairs with the registration in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    //endregion

    // region listeners

    @Override
    public void onChange() {
        // The query reads the calendar's current page when it runs, 500 ms after the page change.
        new Handler(Looper.getMainLooper()).postDelayed(this::getFastingByMonthAndYear, 500);
    }

    @Override
    public void onClick(CalendarDay calendarDay) {
        // Uses List.contains, so whether a tapped day counts as marked depends on CalendarDay's
        // equals.
        if (mCalendarDays.contains(calendarDay)) {
            // mListener was set in onAttach and is non-null while the fragment is attached.
            mListener.showFastingResult(calendarDay.getCalendar());

        } else {
            new MaterialAlertDialogBuilder(requireContext(), ThemeUtils.getAlertDialogTheme(requireContext(), preferencesHelper))
                    .setMessage(R.string.dialog_no_fasting_happened_on_this_day)
                    .setPositiveButton(R.string.str_ok, (dialog, which) -> dialog.dismiss())
                    .show();
        }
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

    // endregion
    // region callbacks

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the calendar of the tapped day, which has at least one fast marked on it.
         */
        void showFastingResult(Calendar calendar);
    }

    // endregion
}
