/*
 * Shows four drink-intake figures: the seven-day average, the three-day average, the completion
 * rate against the intake target and the overall average. initDrinkSummaryData starts four
 * independent queries on an IO thread with the preferred volume unit. Each result reaches its own
 * setter on the main thread, and that setter writes one text view, so the queries may finish in
 * any order. EventBus registration lasts from onViewCreated to onDestroyView, an intake update
 * reruns all four queries, and pending queries are cleared with the view.
 */
package com.welvetia.ifasting.ui.stat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvetia.ifasting.data.enums.VolumeUnit;
import com.welvetia.ifasting.databinding.FragmentStatDrinkSummaryBinding;
import com.welvetia.ifasting.event.IntakeEntityUpdated;
import com.welvetia.ifasting.utils.DateTimeUtils;
import com.welvetia.ifasting.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import timber.log.Timber;

public class StatDrinkSummaryFragment extends StatBaseFragment<FragmentStatDrinkSummaryBinding> {

    /**
     * Collects the subscriptions of every query started while the current view exists.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public static StatDrinkSummaryFragment newInstance() {
        StatDrinkSummaryFragment fragment = new StatDrinkSummaryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only calls super; nothing is set up before the view exists.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected FragmentStatDrinkSummaryBinding getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentStatDrinkSummaryBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered in onViewCreated and unregistered in onDestroyView, so each view subscribes.
        EventBus.getDefault().register(this);
        initDrinkSummaryData();
    }

    /**
     * All four queries use the unit read here. The setters read the preference again to pick the
     * symbol they show. Calling this again adds four more subscriptions beside any still in the
     * container.
     */
    private void initDrinkSummaryData() {
        VolumeUnit volumeUnit = preferencesHelper.getPrefVolumeUnit();
        getSevenDaysAverageIntake(volumeUnit);
        getThreeDaysAverageIntake(volumeUnit);
        getIntakeCompletionRate(volumeUnit);
        getAverageIntake(volumeUnit);
    }

    /**
     * An average of 1500 becomes "1500" followed by the unit symbol. The symbol is also passed on
     * its own as the part Utils.createSpannableString should treat separately. A null Integer
     * would be appended as the text "null".
     */
    private void setAverage(Integer average) {
        VolumeUnit volumeUnit = preferencesHelper.getPrefVolumeUnit();

        binding.textviewStatAverage.setText(
                Utils.createSpannableString(new StringBuilder().append(average).append(volumeUnit.symbol), new String[]{volumeUnit.symbol}, 14)
        );
    }

    /**
     * A rate of 80 becomes "80%", with "%" passed as the part to treat separately.
     */
    private void setIntakeCompletionRate(Integer rate) {
        binding.textviewStatCompletionrateDrink.setText(
                Utils.createSpannableString(new StringBuilder().append(rate).append("%"), new String[]{"%"}, 14)
        );
    }

    /**
     * The value and the date label are set together, so the label is refreshed every time a new
     * average arrives.
     */
    private void setSevenDaysAverageIntake(Integer average) {
        VolumeUnit volumeUnit = preferencesHelper.getPrefVolumeUnit();
        binding.sevenDaysAvgDrink.setText(
                Utils.createSpannableString(new StringBuilder().append(average).append(volumeUnit.symbol), new String[]{volumeUnit.symbol}, 14)
        );

        // The label runs from seven days before now to one day before now, covering the seven days
        // before today. Both ends are formatted as an abbreviated month and a day number.
        DateTime now = new DateTime();
        DateTime prevSevenDays = now.minusDays(7);
        DateTime prevDay = now.minusDays(1);
        binding.sevenDaysDateDrink.setText(
                DateTimeUtils.formatDate("MMM d", prevSevenDays.toDate().getTime()) +
                        " - " +
                        DateTimeUtils.formatDate("MMM d", prevDay.toDate().getTime())
        );
    }

    /**
     * This mirrors setSevenDaysAverageIntake with a three-day span. The date text goes into the
     * view bound as threeDaysDateFast.
     */
    private void setThreeDaysAverageIntake(Integer average) {
        VolumeUnit volumeUnit = preferencesHelper.getPrefVolumeUnit();

        binding.threeDaysAvgDrink.setText(
                Utils.createSpannableString(new StringBuilder().append(average).append(volumeUnit.symbol), new String[]{volumeUnit.symbol}, 14)
        );

        // The label runs from three days before now to one day before now.
        DateTime now = new DateTime();
        DateTime prevThreeDays = now.minusDays(3);
        DateTime prevDay = now.minusDays(1);
        binding.threeDaysDateFast.setText(
                DateTimeUtils.formatDate("MMM d", prevThreeDays.toDate().getTime()) +
                        " - " +
                        DateTimeUtils.formatDate("MMM d", prevDay.toDate().getTime())
        );
    }

    /**
     * Each fetcher has the same shape: the query runs on Schedulers.io, the result is handled on
     * the main thread by its setter, and errors are only logged through Timber, so the view keeps
     * its previous text.
     */
    private void getSevenDaysAverageIntake(VolumeUnit unit) {
        Disposable disposable =
                intakeRepository
                        .getSevenDaysAverageIntake(unit)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())

                        .subscribe(this::setSevenDaysAverageIntake, Timber::e);

        compositeDisposable.add(disposable);
    }

    private void getThreeDaysAverageIntake(VolumeUnit unit) {
        Disposable disposable =
                intakeRepository
                        .getThreeDaysAverageIntake(unit)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())

                        .subscribe(this::setThreeDaysAverageIntake, Timber::e);

        compositeDisposable.add(disposable);
    }

    /**
     * The completion rate and the overall average come from intakeTargetRepository, while both
     * day-range averages come from intakeRepository.
     */
    private void getIntakeCompletionRate(VolumeUnit unit) {
        Disposable disposable =
                intakeTargetRepository
                        .getCompletionRate(unit)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())

                        .subscribe(this::setIntakeCompletionRate, Timber::e);

        compositeDisposable.add(disposable);
    }

    private void getAverageIntake(VolumeUnit unit) {
        Disposable disposable =
                intakeTargetRepository
                        .getAverageIntake(unit)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())

                        .subscribe(this::setAverage, Timber::e);

        compositeDisposable.add(disposable);
    }

    /**
     * Any intake change reloads all four figures, not only the ones it affects.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeIntakeEntityUpdated(IntakeEntityUpdated event) {
        initDrinkSummaryData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering first stops new reloads before the pending ones are cleared.
        EventBus.getDefault().unregister(this);

        // Pending queries are cancelled here; the container stays usable for a recreated view.
        // An event arriving after this point would also access the binding after the view is gone.
        if (!compositeDisposable.isDisposed())
            compositeDisposable.clear();
    }
}
