/*
 * Shows the weight entries logged in a chosen period as a list, and lets the user move between
 * periods, pick dates, and log, edit or delete entries. The period mode (weekly, monthly, yearly
 * or custom) arrives through a FilterHistoryLogEvent. refreshFragmentData turns mainCalendar, or
 * the periodicFrom/periodicTo pair, into a repository query whose result goes to the adapter.
 * Every write goes through the repository and then posts a WeightEntityUpdated on EventBus, which
 * this fragment also receives: a delete removes the row, and any other change runs the query
 * again. Repository subscriptions are gathered in one CompositeDisposable that is cleared with the
 * view, while EventBus registration lasts from onCreate to onDestroy.
 */
package com.welvetia.ifasting.ui.weight.fragment;

import static com.welvetia.ifasting.data.enums.StatsVariation.CUSTOM;
import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.YEAR;
import static org.apache.commons.lang3.time.DateUtils.toCalendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.OperationType;
import com.welvetia.ifasting.data.enums.StatsVariation;
import com.welvetia.ifasting.data.enums.WeightUnit;
import com.welvetia.ifasting.data.models.viewmodel.WeightMetadataViewModel;
import com.welvetia.ifasting.data.models.viewmodel.WeightViewModel;
import com.welvetia.ifasting.databinding.FragmentWeightBinding;
import com.welvetia.ifasting.event.FilterHistoryLogEvent;
import com.welvetia.ifasting.event.WeightEntityUpdated;
import com.welvetia.ifasting.event.WeightUnitChanged;
import com.welvetia.ifasting.ui.base.BaseFragment;
import com.welvetia.ifasting.ui.config.HidingScrollListener;
import com.welvetia.ifasting.ui.config.dialog.NewWeightDialog;
import com.welvetia.ifasting.ui.config.dialog.UpdateWeightDialog;
import com.welvetia.ifasting.ui.history.HistoryActivity;
import com.welvetia.ifasting.ui.weight.adapter.WeightAdapter;
import com.welvetia.ifasting.utils.DateTimeUtils;
import com.welvetia.ifasting.utils.NumberUtils;
import com.welvetia.ifasting.utils.ThemeUtils;
import com.welvetia.ifasting.utils.WeightUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

import timber.log.Timber;

public class WeightFragment extends BaseFragment<FragmentWeightBinding> {
    private WeightAdapter mAdapter;
    /**
     * Anchor date for the weekly, monthly and yearly modes. It is not final because previous/next
     * replace it with a new Calendar, and both the day label and the query are derived from it.
     */
    private Calendar mainCalendar = Calendar.getInstance();
    /**
     * Bounds of the custom range. They are mutated in place by pickers and the previous/next
     * arrows, never replaced, so they can stay final.
     */
    private final Calendar periodicFrom = Calendar.getInstance();
    private final Calendar periodicTo = Calendar.getInstance();
    /**
     * Current period mode. It changes only through setStatsVariation, which is driven by
     * FilterHistoryLogEvent.
     */
    private StatsVariation statsVariation = HistoryActivity.STATS_VARIATION_DEFAULT_VALUE;
    /**
     * Holds every repository subscription so that onDestroyView can cancel pending work.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * The arguments Bundle is empty; all state is built in onViewCreated.
     */
    public static WeightFragment newInstance() {
        WeightFragment weightFragment = new WeightFragment();
        Bundle args = new Bundle();
        weightFragment.setArguments(args);
        return weightFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, not in onViewCreated, keeps events flowing for the whole fragment
        // lifetime until the matching unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected FragmentWeightBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentWeightBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All three calendars are reset to now each time the view is recreated, so a previously
        // browsed period is not kept.
        mainCalendar.setTimeInMillis(System.currentTimeMillis());
        periodicFrom.setTimeInMillis(System.currentTimeMillis());
        periodicTo.setTimeInMillis(System.currentTimeMillis());
        // Default periodic calendar is last 7 days
        periodicFrom.add(Calendar.DATE, -7);

        // The adapter is created before the first query, because updateAdapterData ignores results
        // while mAdapter is null.
        setupRecyclerView();

        setDayLabel();

        refreshFragmentData();

        binding.layoutDatefilter.dayLabel.setOnClickListener(v -> onClickDayLabel());

        binding.layoutDatefilter.previous.setOnClickListener(v -> onClickPreviousIcon());

        binding.layoutDatefilter.next.setOnClickListener(v -> onClickNextIcon());

        binding.layoutDatefilter.periodicFrom.setOnClickListener(v -> onClickPeriodicFrom());

        binding.layoutDatefilter.periodicTo.setOnClickListener(v -> onClickPeriodicTo());

        binding.floatingactionbuttonWeightCreate.setOnClickListener(v -> onClickLogWeightButton());
    }

    private void setupRecyclerView() {
        // The adapter starts with an empty list. Its listener sends a row's remove action to the
        // confirmation dialog and a row tap to the edit dialog.
        mAdapter = new WeightAdapter(requireContext(), preferencesHelper, new ArrayList<>(), new WeightAdapter.Listener() {
            @Override
            public void onRemoveWeight(WeightViewModel weight) {
                showConfirmDialogToDeleteWeight(weight.getId());
            }

            @Override
            public void onViewWeightDetails(WeightViewModel weight) {
                viewWeight(weight);
            }
        });
        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity().getApplicationContext()));
        binding.recyclerView.setHasFixedSize(true);
        // Scrolling hides the date filter bar and scrolling back shows it again, through the two
        // animations below.
        binding.recyclerView.addOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {
                hideLayoutDateFilter();
            }

            @Override
            public void onShow() {
                showLayoutDateFilter();
            }
        });
    }

    private void showLayoutDateFilter() {
        // A translation of zero returns the bar to its laid-out position, undoing
        // hideLayoutDateFilter.
        binding.layoutDatefilter.statLogDateLayout.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).start();
    }

    private void hideLayoutDateFilter() {
        // The cast assumes the bar sits in a RelativeLayout. The bar moves up by its height plus
        // its bottom margin so the gap leaves too; for example, a 120 px bar with a 16 px margin
        // moves to -136.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.layoutDatefilter.statLogDateLayout.getLayoutParams();
        int bottomMargin = layoutParams.bottomMargin;
        binding.layoutDatefilter.statLogDateLayout.animate().translationY(-(binding.layoutDatefilter.statLogDateLayout.getHeight() + bottomMargin)).setInterpolator(new AccelerateInterpolator(1)).start();
    }

    private void refreshFragmentData() {
        // Only the four listed modes issue a query; any other variation leaves the list as it is.
        switch (statsVariation) {
            case WEEKLY:
                // Weekly covers Monday to Sunday of the week holding mainCalendar. For a Wednesday
                // the 10th, withDayOfWeek(MONDAY) gives Monday the 8th, and plusWeeks(1), then
                // Monday, then minus one day gives Sunday the 14th.
                LocalDate startOfWeek = new LocalDate(mainCalendar).withDayOfWeek(DateTimeConstants.MONDAY);
                LocalDate endOfWeek = new LocalDate(mainCalendar).plusWeeks(1).withDayOfWeek(DateTimeConstants.MONDAY).minusDays(1);
                Calendar startDate = DateTimeUtils.setStartTime(startOfWeek.toDate());
                Calendar endDate = DateTimeUtils.setEndTime(endOfWeek.toDate());
                getWeightByDateInterval(startDate.getTime(), endDate.getTime());
                break;
            case MONTHLY:
                getWeightByMonth(mainCalendar);
                break;
            case YEARLY:
                getWeightByYear(mainCalendar.get(Calendar.YEAR));
                break;
            case CUSTOM:
                // Custom mode queries between the two bounds after passing them through
                // setStartTime and setEndTime. The Calendars that come back are new objects, so
                // the fields themselves are not changed.
                Calendar startPeriodic = DateTimeUtils.setStartTime(periodicFrom.getTime());
                Calendar endPeriodic = DateTimeUtils.setEndTime(periodicTo.getTime());
                getWeightByDateInterval(startPeriodic.getTime(), endPeriodic.getTime());
                break;
            default:
                break;
        }
    }

    private void getWeightByDateInterval(final Date from, final Date to) {
        // Every query below follows the same pattern: it runs on the io scheduler, delivers on the
        // main thread so the adapter is touched on the UI thread, logs errors through Timber, and
        // is tracked for disposal.
        Disposable disposable = weightRepository.getWeightByDateInterval(from, to)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateAdapterData, Timber::e);
        compositeDisposable.add(disposable);
    }

    private void getWeightByMonth(final Calendar month) {
        Disposable disposable = weightRepository.getWeightByMonth(month)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateAdapterData, Timber::e);
        compositeDisposable.add(disposable);
    }

    private void getWeightByYear(int year) {
        Disposable disposable = weightRepository.getWeightByYear(year)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateAdapterData, Timber::e);
        compositeDisposable.add(disposable);
    }

    /**
     * Null results and a missing adapter are both ignored silently.
     */
    private void updateAdapterData(List<WeightViewModel> weights) {
        if (weights == null) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.addAll(weights);
        }
    }

    private void setDayLabel() {
        // The label text depends on both the anchor date and the current mode.
        String label = getDateLabel(mainCalendar, statsVariation);
        binding.layoutDatefilter.dayLabel.setText(label);
    }

    private void setPeriodicFromText() {
        if (statsVariation.equals(CUSTOM)) {
            // This local shadows the field and holds only the current time, used to compare years.
            // The year is appended only when the bound lies in a different year from today, giving
            // month, day, comma, year instead of just month and day.
            Calendar mainCalendar = Calendar.getInstance();
            mainCalendar.setTimeInMillis(System.currentTimeMillis());
            StringBuilder text = new StringBuilder();
            text.append(DateTimeUtils.formatDate("MMM", periodicFrom.getTimeInMillis()))
                    .append(" ").append(periodicFrom.get(DAY_OF_MONTH));
            if (periodicFrom.get(Calendar.YEAR) != mainCalendar.get(YEAR)) {
                text.append(", ").append(periodicFrom.get(YEAR));
            }
            binding.layoutDatefilter.periodicFrom.setText(text);
        }
    }

    private void setPeriodicToText() {
        // Same formatting as setPeriodicFromText, applied to the end bound.
        if (statsVariation.equals(CUSTOM)) {
            Calendar mainCalendar = Calendar.getInstance();
            mainCalendar.setTimeInMillis(System.currentTimeMillis());
            StringBuilder text = new StringBuilder();
            text.append(DateTimeUtils.formatDate("MMM", periodicTo.getTimeInMillis()))
                    .append(" ").append(periodicTo.get(DAY_OF_MONTH));
            if (periodicTo.get(Calendar.YEAR) != mainCalendar.get(YEAR)) {
                text.append(", ").append(periodicTo.get(YEAR));
            }
            binding.layoutDatefilter.periodicTo.setText(text);
        }
    }

    /**
     * Switching to custom shows the two bound buttons in place of the day label and fills in their
     * text. Other modes only swap visibility back, and the caller then updates the day label.
     */
    private void setStatsVariation(StatsVariation statsVariation) {
        this.statsVariation = statsVariation;
        if (statsVariation.equals(CUSTOM)) {
            binding.layoutDatefilter.periodicLayout.setVisibility(View.VISIBLE);
            binding.layoutDatefilter.dayLabel.setVisibility(View.GONE);
            setPeriodicFromText();
            setPeriodicToText();
        } else {
            binding.layoutDatefilter.periodicLayout.setVisibility(View.GONE);
            binding.layoutDatefilter.dayLabel.setVisibility(View.VISIBLE);
        }
    }

    private void deleteWeightById(final String id) {
        // On success this posts a DELETE event instead of editing the list directly;
        // onSubscribeWeightEntityUpdated then removes the row by id.
        Disposable disposable = weightRepository.deleteWeightById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> EventBus.getDefault().post(new WeightEntityUpdated(OperationType.DELETE, id)), Timber::e);
        compositeDisposable.add(disposable);
    }

    private void showConfirmDialogToDeleteWeight(final String id) {
        // Deletion happens only on the positive button; the negative button just dismisses.
        new MaterialAlertDialogBuilder(requireContext(), ThemeUtils.getAlertDialogTheme(requireContext(), preferencesHelper))
                .setMessage(R.string.dialog_delete_weight)
                .setPositiveButton(R.string.str_yes, (dialog, which) -> deleteWeightById(id))
                .setNegativeButton(R.string.str_no, (dialog, which) -> dialog.dismiss())
                .show();

    }

    private void updateWeight(final WeightViewModel weight) {
        // The UPDATE event posted on success causes a fresh query, so the edited row is shown in
        // its possibly new position or period.
        Disposable disposable = weightRepository.update(weight)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> EventBus.getDefault().post(new WeightEntityUpdated(OperationType.UPDATE, weight.getId())), Timber::e);
        compositeDisposable.add(disposable);
    }

    private void viewWeight(WeightViewModel weight) {
        // The dialog is seeded with the stored weight in the user's preferred unit, rounded to one
        // decimal place, stripped of trailing zeros and parsed back to a float.
        WeightUnit weightUnit = preferencesHelper.getPrefWeightUnit(requireContext());
        UpdateWeightDialog.builder()
                .context(requireContext())
                .weight(Float.parseFloat(NumberUtils.removeTrailingZeros(NumberUtils.round(WeightUtils.getWeight(weight, weightUnit), 1))))
                .weightUnit(weightUnit)
                .timeInMillis(weight.getTimestamp().getTime())
                .preferencesHelper(preferencesHelper)
                .fragmentManager(requireActivity().getSupportFragmentManager())
                .callback((weight1, timestamp) -> {
                    // Two metadata records are built from the entered value and the user's unit,
                    // one for kg and one for lb.
                    WeightMetadataViewModel weightRecord1 = WeightMetadataViewModel.composeWeightMetadataViewModel(weight1, timestamp, WeightUnit.kg, weightUnit);

                    WeightMetadataViewModel weightRecord2 = WeightMetadataViewModel.composeWeightMetadataViewModel(weight1, timestamp, WeightUnit.lb, weightUnit);

                    // Reusing weight.getId() makes this an update of the tapped entry rather than
                    // a new one.
                    WeightViewModel weightModel = WeightViewModel.composeWeightViewModel(weight.getId(), Arrays.asList(weightRecord1, weightRecord2), toCalendar(new Date(timestamp)));

                    updateWeight(weightModel);
                })
                .build().show();
    }

    private void onClickDayLabel() {
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        // The picker opens on the current anchor. On confirm the anchor is set from the selection,
        // then the label and the list are refreshed.
        builder.setSelection(mainCalendar.getTimeInMillis());
        ThemeUtils.setDatePickerTheme(requireContext(), preferencesHelper, builder);
        MaterialDatePicker<Long> picker = builder.build();
        picker.show(requireActivity().getSupportFragmentManager(), "tag");
        picker.addOnPositiveButtonClickListener(selection -> {
            DateTimeUtils.setPickedDate(mainCalendar, selection);
            setDayLabel();
            refreshFragmentData();
        });
    }

    private void onClickPreviousIcon() {
        if (statsVariation.equals(CUSTOM)) {
            // Custom ranges step back by their own length plus one day. If getNoOfDay returns 7
            // for the default range, both bounds move back 8 days, so the new range ends the day
            // before the old one began.
            long noOfDay = DateTimeUtils.getNoOfDay(periodicFrom, periodicTo) + 1;
            periodicFrom.add(Calendar.DATE, (int) -noOfDay);
            periodicTo.add(Calendar.DATE, (int) -noOfDay);
        } else {
            // Other modes replace the anchor with one step back in the current mode.
            mainCalendar = getPreviousCalendar(mainCalendar, statsVariation);
        }
        // All refreshers run whatever the mode. The periodic text setters do nothing outside
        // custom, and the day label is updated even while hidden.
        refreshFragmentData();
        setDayLabel();
        setPeriodicFromText();
        setPeriodicToText();
    }

    private void onClickNextIcon() {
        if (statsVariation.equals(CUSTOM)) {
            // Mirror of onClickPreviousIcon: a custom range moves forward by the same span, so
            // consecutive presses give adjacent ranges.
            long noOfDay = DateTimeUtils.getNoOfDay(periodicFrom, periodicTo) + 1;
            periodicFrom.add(Calendar.DATE, (int) noOfDay);
            periodicTo.add(Calendar.DATE, (int) noOfDay);
        } else {
            // Other modes replace the anchor with one step forward in the current mode.
            mainCalendar = getNextCalendar(mainCalendar, statsVariation);
        }
        refreshFragmentData();
        setDayLabel();
        setPeriodicFromText();
        setPeriodicToText();
    }

    private void onClickPeriodicFrom() {
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        // Changes only the start bound. Nothing here checks the bound against periodicTo; the
        // range is queried as picked.
        builder.setSelection(periodicFrom.getTimeInMillis());
        ThemeUtils.setDatePickerTheme(requireContext(), preferencesHelper, builder);
        MaterialDatePicker<Long> picker = builder.build();
        picker.show(requireActivity().getSupportFragmentManager(), "tag");
        picker.addOnPositiveButtonClickListener(selection -> {
            DateTimeUtils.setPickedDate(periodicFrom, selection);
            setPeriodicFromText();
            refreshFragmentData();
        });
    }

    private void onClickPeriodicTo() {
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        // Changes only the end bound, then refreshes its text and the list.
        builder.setSelection(periodicTo.getTimeInMillis());
        ThemeUtils.setDatePickerTheme(requireContext(), preferencesHelper, builder);
        MaterialDatePicker<Long> picker = builder.build();
        picker.show(requireActivity().getSupportFragmentManager(), "tag");
        picker.addOnPositiveButtonClickListener(selection -> {
            DateTimeUtils.setPickedDate(periodicTo, selection);
            setPeriodicToText();
            refreshFragmentData();
        });
    }

    private void onClickLogWeightButton() {
        // A new entry defaults to the current time. The dialog works in the preferred unit, and
        // its result is stored in both kg and lb.
        WeightUnit weightUnit = preferencesHelper.getPrefWeightUnit(requireContext());
        NewWeightDialog.builder()
                .context(requireContext())
                .timeInMillis(System.currentTimeMillis())
                .weightUnit(weightUnit)
                .preferencesHelper(preferencesHelper)
                .fragmentManager(requireActivity().getSupportFragmentManager())
                .callback((weight, timestamp) -> {
                    WeightMetadataViewModel weightRecord1 = WeightMetadataViewModel.composeWeightMetadataViewModel(weight, timestamp, WeightUnit.kg, weightUnit);

                    WeightMetadataViewModel weightRecord2 = WeightMetadataViewModel.composeWeightMetadataViewModel(weight, timestamp, WeightUnit.lb, weightUnit);

                    // The random UUID is kept only if no entry exists for that timestamp's date;
                    // otherwise determineCreateOrUpdate replaces it.
                    WeightViewModel weightModel = WeightViewModel.composeWeightViewModel(UUID.randomUUID().toString(), Arrays.asList(weightRecord1, weightRecord2), toCalendar(new Date(timestamp)));

                    determineCreateOrUpdate(weightModel);
                })
                .build().show();
    }

    private void createWeight(final WeightViewModel weight) {
        // The CREATE event posted on success makes the list query again.
        Disposable disposable = weightRepository.create(weight)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> EventBus.getDefault().post(new WeightEntityUpdated(OperationType.CREATE, weight.getId())), Timber::e);
        compositeDisposable.add(disposable);
    }

    private void determineCreateOrUpdate(final WeightViewModel weight) {
        // This looks up an entry for the new entry's date. If one exists, its id is copied onto
        // the new model and it is updated, so logging again on the same date overwrites the
        // existing entry instead of adding a second one; otherwise a new entry is created.
        Disposable disposable = weightRepository.getByDate(toCalendar(weight.getTimestamp()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(oldWeight -> {
                    if (oldWeight.isPresent()) {
                        weight.setId(oldWeight.get().getId());
                        updateWeight(weight);
                    } else {
                        createWeight(weight);
                    }
                }, Timber::e);
        compositeDisposable.add(disposable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeWeightUnitChanged(final WeightUnitChanged event) {
        refreshFragmentData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeFilterHistoryLogEvent(FilterHistoryLogEvent event) {
        // The mode must be stored before the label and the query, since both read statsVariation.
        setStatsVariation(event.getVariation());
        setDayLabel();
        refreshFragmentData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeWeightEntityUpdated(final WeightEntityUpdated event) {
        // Events can arrive before the view and adapter exist, because registration happens in
        // onCreate.
        if (mAdapter == null) {
            return;
        }
        // A delete is applied locally by id without a query. Creates and updates query again,
        // since whether and where the row appears depends on the current period.
        if (event.getType() == OperationType.DELETE) {
            mAdapter.removeItem(event.getId());
        } else {
            refreshFragmentData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (!compositeDisposable.isDisposed()) {
            // clear() disposes pending subscriptions but leaves the composite usable, so a
            // recreated view can add new ones.
            compositeDisposable.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus no longer holds this fragment.
        EventBus.getDefault().unregister(this);
    }
}
