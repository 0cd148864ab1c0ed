/*
 * Shows a panel of all-time fasting statistics and the current body weight, each in its own text
 * view. When the view is created it starts ten independent repository queries, nine for fasting
 * figures and one for weight. Each query runs on an IO thread and calls its own setter on the main
 * thread, so the views fill in as results arrive and none depends on another. A
 * FastingEntityUpdated event re-runs only the nine fasting queries, while weight edits and unit
 * changes re-run only the weight query. onDestroyView unregisters from the event bus and cancels
 * every query still pending.
 */
package com.welvetia.ifasting.ui.stat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvetia.ifasting.data.enums.CompletionType;
import com.welvetia.ifasting.data.enums.WeightUnit;
import com.welvetia.ifasting.data.enums.WeightVariation;
import com.welvetia.ifasting.data.models.viewmodel.WeightViewModel;
import com.welvetia.ifasting.databinding.FragmentStatSummaryBinding;
import com.welvetia.ifasting.event.FastingEntityUpdated;
import com.welvetia.ifasting.event.WeightEntityUpdated;
import com.welvetia.ifasting.event.WeightUnitChanged;
import com.welvetia.ifasting.ui.base.BaseFragment;
import com.welvetia.ifasting.utils.DateTimeUtils;
import com.welvetia.ifasting.utils.NumberUtils;
import com.welvetia.ifasting.utils.Utils;
import com.welvetia.ifasting.utils.WeightUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import timber.log.Timber;

public class StatSummaryFragment extends BaseFragment<FragmentStatSummaryBinding> {

    /**
     * Collects every query subscription so that all pending work can be cancelled at once when the
     * view is destroyed. Because only clear is used, the container can be reused when the view is
     * recreated.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public StatSummaryFragment() {
    }

    public static StatSummaryFragment newInstance() {
        StatSummaryFragment fragment = new StatSummaryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected FragmentStatSummaryBinding getViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentStatSummaryBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pairs with unregister in onDestroyView, so the event handlers, which all end up writing
        // to the binding, run only while a view exists.
        EventBus.getDefault().register(this);
        initFastsData();
        getCurrentWeight();
    }

    /**
     * Starts nine queries at once with no ordering between them. Calling it again on an update
     * simply starts a fresh set, and each result overwrites its own view.
     */
    private void initFastsData() {
        getTotalTimesFasts();
        getAverageFastsInHours();
        getTotalFastsInSeconds();
        getFastsCompletedAndUnCompletedCount();
        getLongestFasts();
        getLongestStreak();
        getCurrentStreak();
        getSevenDaysAverageFasts();
        getThirtyDaysAverageFasts();
    }

    /**
     * The count is passed with the marker "x" to build the total-times text.
     */
    private void setTotalTimesFasts(Number entity) {
        binding.textviewStatTotaltimesfasts.setText(
                Utils.createSpannableString(
                        entity,
                        "x",
                        14
                )
        );
    }

    /**
     * The Double becomes a float through a round trip via its decimal string: 16.5 gives "16.5"
     * and then 16.5f. Trailing zeros are then dropped and "h" is appended. Unlike the seven- and
     * thirty-day averages, this value is not passed through NumberUtils.round.
     */
    private void setAverage(Double avg) {
        binding.textviewStatAverage.setText(Utils.createSpannableString(
                new StringBuilder().append(
                        NumberUtils.removeTrailingZeros(Float.parseFloat(String.valueOf(avg))
                        )
                ).append("h"),
                new String[]{"h"},
                14
                )
        );
    }

    /**
     * The repository value is already in seconds and goes straight to the hour/day formatter, with
     * "h" and "d" passed as the unit markers.
     */
    private void setTotalHoursFasts(long seconds) {
        binding.textviewStatTotalhoursfasts.setText(
                Utils.createSpannableString(
                        DateTimeUtils.formatTimeInHoursAndDayWithPrefix(seconds),
                        new String[]{"h", "d"},
                        14
                )
        );
    }

    /**
     * An empty map means there are no fasts to count, and the views then show 0% with both counts
     * at 0. A non-empty map must hold both the COMPLETED and UNCOMPLETED keys, because each value
     * is unboxed to an int.
     */
    private void setFastingCompletionSummary(Map<CompletionType, Integer> map) {
        int completed = 0;
        int uncompleted = 0;
        int percentage = 0;

        if (!map.isEmpty()) {
            completed = map.get(CompletionType.COMPLETED);
            uncompleted = map.get(CompletionType.UNCOMPLETED);
            // The rate is completed out of all fasts, truncated to an int. For example, 6
            // completed and 2 uncompleted pass 6 and 8 to computeAccumulatedPercentage.
            percentage = (int) NumberUtils.computeAccumulatedPercentage(completed, completed + uncompleted);
        }

        binding.textviewStatCompletionrateFast.setText(
                Utils.createSpannableString(
                        new StringBuilder().append(NumberUtils.removeTrailingZeros(percentage)).append("%"),
                        new String[]{"h", "%"},
                        14
                )
        );

        binding.textviewStatCompletedfasts.setText(String.valueOf(completed));
        binding.textviewStatUncompletedfasts.setText(String.valueOf(uncompleted));
    }

    /**
     * The received number is shown unchanged, followed by "h".
     */
    private void setLongestFasts(long seconds) {
        binding.longestFasts.setText(
                Utils.createSpannableString(
                        new StringBuilder().append(seconds).append("h"),
                        new String[]{"h"},
                        14
                )
        );
    }

    /**
     * Streak counts are shown as plain numbers, with no unit span.
     */
    private void setLongestStreak(int streak) {
        binding.longestStreak.setText(String.valueOf(streak));
    }

    private void setCurrentStreak(int streak) {
        binding.currentStreak.setText(String.valueOf(streak));
    }

    /**
     * The average is passed through NumberUtils.round with one place and then removeTrailingZeros
     * before "h" is added.
     */
    private void setSevenDaysAverageFasts(Double avg) {
        binding.sevenDaysAvgFasts.setText(
                Utils.createSpannableString(
                        new StringBuilder().append(NumberUtils.removeTrailingZeros(NumberUtils.round(avg.floatValue(), 1))).append("h"),
                        new String[]{"h"},
                        14
                )
        );

        // The label runs from seven days ago to yesterday, so today is excluded: on day 10 of a
        // month it reads day 3 through day 9. These dates come from the clock at display time, not
        // from the query.
        DateTime dateTimeStart = new DateTime().minusDays(7);
        DateTime dateTimeEnd = new DateTime().minusDays(1);

        binding.sevenDaysDateFast.setText(
                new StringBuilder()
                        .append(DateTimeUtils.formatDate("MMM d", dateTimeStart.toDate().getTime()))
                        .append(" - ")
                        .append(DateTimeUtils.formatDate("MMM d", dateTimeEnd.toDate().getTime()))
        );
    }

    private void setThirtyDaysAverageFasts(Double avg) {
        binding.thirtyDaysAvgFasts.setText(
                Utils.createSpannableString(
                        new StringBuilder().append(NumberUtils.removeTrailingZeros(NumberUtils.round(avg.floatValue(), 1))).append("h"),
                        new String[]{"h"},
                        14
                )
        );

        // Follows the same pattern over thirty days: on day 31 of a month, the label spans day 1
        // through day 30.
        DateTime dateTimeStart = new DateTime().minusDays(30);
        DateTime dateTimeEnd = new DateTime().minusDays(1);

        binding.thirtyDaysDateFast.setText(
                new StringBuilder()
                        .append(DateTimeUtils.formatDate("MMM d", dateTimeStart.toDate().getTime()))
                        .append(" - ")
                        .append(DateTimeUtils.formatDate("MMM d", dateTimeEnd.toDate().getTime()))
        );
    }

    //region Weight
    private void setCurrentWeight(Map<WeightVariation, WeightViewModel> map) {
        // The unit preference is read on every call, which is why a WeightUnitChanged event only
        // needs to re-run the weight query.
        WeightUnit unit = preferencesHelper.getPrefWeightUnit(requireContext());
        // An empty map shows 0. Otherwise the CURRENT entry must exist, since requireNonNull
        // throws when it is missing; its value is converted into the preferred unit and passed
        // through NumberUtils.round with one place.
        float weight = !map.isEmpty() ? NumberUtils.round(WeightUtils.getWeight(Objects.requireNonNull(map.get(WeightVariation.CURRENT)), unit), 1) : 0;
        // The unit's string form is both appended to the number and given as the span marker, so
        // the two always match.
        binding.weight.setText(
                Utils.createSpannableString(
                        new StringBuilder().append(NumberUtils.removeTrailingZeros(weight)).append(unit.toString()),
                        new String[]{unit.toString()},
                        14
                )
        );
    }
    //endregion


    //region Get data
    private void getTotalTimesFasts() {
        // Every getter below follows the same shape: the query runs on the IO scheduler and the
        // setter on the main thread, where views may be touched. Errors are only logged, so the
        // view keeps its previous text, and the disposable is kept for cancellation in
        // onDestroyView.
        Disposable disposable = fastingRepository.getTotalTimesFasts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setTotalTimesFasts, Timber::e);
        compositeDisposable.add(disposable);
    }

    private void getAverageFastsInHours() {
        Disposable disposable = fastingRepository.getAverageFastsInHours()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setAverage, Timber::e);
        compositeDisposable.add(disposable);
    }

    private void getTotalFastsInSeconds() {
        Disposable disposable = fastingRepository.getTotalFastsInSeconds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setTotalHoursFasts, Timber::e);
        compositeDisposable.add(disposable);
    }

    private void getFastsCompletedAndUnCompletedCount() {
        Disposable disposable = fastingRepository.getFastsCompletedAndUnCompletedCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setFastingCompletionSummary, Timber::e);
        compositeDisposable.add(disposable);
    }

    private void getLongestFasts() {
        Disposable disposable = fastingRepository.getLongestFasts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setLongestFasts, Timber::e);
        compositeDisposable.add(disposable);
    }

    private void getLongestStreak() {
        Disposable disposable = fastingRepository.getLongestStreak()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setLongestStreak, Timber::e);
        compositeDisposable.add(disposable);
    }

    private void getCurrentStreak() {
        Disposable disposable = fastingRepository.getCurrentStreak()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setCurrentStreak, Timber::e);
        compositeDisposable.add(disposable);
    }

    private void getSevenDaysAverageFasts() {
        Disposable disposable = fastingRepository.getSevenDaysAverageFasts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setSevenDaysAverageFasts, Timber::e);
        compositeDisposable.add(disposable);
    }

    private void getThirtyDaysAverageFasts() {
        Disposable disposable = fastingRepository.getThirtyDaysAverageFasts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setThirtyDaysAverageFasts, Timber::e);
        compositeDisposable.add(disposable);
    }

    private void getCurrentWeight() {
        // Weight comes from a separate repository than the fasting figures and is refreshed on its
        // own.
        Disposable disposable = weightRepository.getCurrentWeight()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setCurrentWeight, Timber::e);
        compositeDisposable.add(disposable);
    }
    //endregion

    //region Events

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeFastingEntityUpdated(FastingEntityUpdated event) {
        // Re-runs all nine fasting queries; the weight is not re-queried here.
        initFastsData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeWeightEntityUpdated(WeightEntityUpdated event) {
        // A weight edit re-runs only the weight query.
        getCurrentWeight();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeWeightUnitChanged(WeightUnitChanged event) {
        // A unit change needs the same refetch, because setCurrentWeight reads the unit preference
        // when it formats the value.
        getCurrentWeight();
    }
    //endregion


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // clear disposes pending queries but leaves the container usable for the next view.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }
}
