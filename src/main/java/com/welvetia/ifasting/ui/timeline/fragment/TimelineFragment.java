/*
 * Loads every fast, drink day and weight from three repositories at once, merges them into one
 * dated list and shows it through the adapter. The fragment registers with EventBus in onCreate
 * and unregisters in onDestroy. Each view creation builds a new adapter and starts a load. Loads
 * run off the main thread and deliver results on it, and a failure shows an empty list. Any of
 * four entity-update events starts a new load while a view exists, and pending loads are held in
 * one CompositeDisposable that is cleared with the view.
 */
package com.welvetia.ifasting.ui.timeline.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvetia.ifasting.data.models.viewmodel.AbstractTimelineViewModel;
import com.welvetia.ifasting.data.models.viewmodel.FastingViewModel;
import com.welvetia.ifasting.data.models.viewmodel.IntakeTargetViewModel;
import com.welvetia.ifasting.data.models.viewmodel.TimelineDrinkViewModel;
import com.welvetia.ifasting.data.models.viewmodel.TimelineFastingViewModel;
import com.welvetia.ifasting.data.models.viewmodel.TimelineHeaderViewModel;
import com.welvetia.ifasting.data.models.viewmodel.TimelineWeightViewModel;
import com.welvetia.ifasting.data.models.viewmodel.WeightViewModel;
import com.welvetia.ifasting.databinding.FragmentTimelineBinding;
import com.welvetia.ifasting.event.FastingEntityUpdated;
import com.welvetia.ifasting.event.IntakeEntityUpdated;
import com.welvetia.ifasting.event.IntakeTargetEntityUpdated;
import com.welvetia.ifasting.event.WeightEntityUpdated;
import com.welvetia.ifasting.navigation.Navigator;
import com.welvetia.ifasting.ui.base.BaseFragment;
import com.welvetia.ifasting.ui.drink.DrinkActivity;
import com.welvetia.ifasting.ui.timeline.adapter.TimelineAdapter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;

import timber.log.Timber;

/**
 * Timeline of all fasts, drink days and weights, grouped under one header per day, newest first.
 * A fast is placed by its start, a drink day by its target date and a weight by its timestamp.
 */
public class TimelineFragment extends BaseFragment<FragmentTimelineBinding> {

    /**
     * Holds every pending load; more than one can be pending when update events arrive before the
     * previous load finishes.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Replaced on each onViewCreated; showTimeline reaches it only while binding is set, so it
     * always belongs to the current view.
     */
    private TimelineAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime rather than the view's, so events also arrive
        // while no view exists; reloadIfShown drops those.
        EventBus.getDefault().register(this);
    }

    @Override
    protected FragmentTimelineBinding getViewBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentTimelineBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter calls back with a date, and the drink screen opens for that date.
        mAdapter = new TimelineAdapter(requireContext(), new ArrayList<>(), preferencesHelper,
                date -> Navigator.navigateToDrinkActivity(requireContext(), new DrinkActivity.Params(date)));
        binding.recyclerview.setAdapter(mAdapter);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(requireContext()));
        loadTimeline();
    }

    private void loadTimeline() {
        // The progress bar stays until showTimeline runs, whether the load succeeds or fails.
        binding.progressbar.setVisibility(View.VISIBLE);
        binding.textviewTimelineNodata.setVisibility(View.GONE);

        // Zip waits for all three queries, and buildTimeline gets their lists together; if any one
        // query fails, none of the data is shown.
        compositeDisposable.add(Single.zip(
                        fastingRepository.getAll(),
                        intakeTargetRepository.getAll(),
                        weightRepository.getAll(),
                        TimelineFragment::buildTimeline)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showTimeline, throwable -> {
                    Timber.e(throwable);
                    // An empty list hides the progress bar and shows the no-data text, the same as
                    // when nothing is stored.
                    showTimeline(new ArrayList<>());
                }));
    }

    private void showTimeline(List<AbstractTimelineViewModel> timeline) {
        // Results can arrive after the view is gone.
        if (binding == null) {
            return;
        }
        binding.progressbar.setVisibility(View.GONE);
        binding.textviewTimelineNodata.setVisibility(timeline.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.addAll(timeline);
    }

    /**
     * Sorts every entry by its date, newest first, and puts a header before the first entry of
     * each day. Drink days without any intake are left out.
     */
    private static List<AbstractTimelineViewModel> buildTimeline(List<FastingViewModel> fasts,
                                                                 List<IntakeTargetViewModel> drinks,
                                                                 List<WeightViewModel> weights) {
        // Each item is paired with its sort date, so the three item types can be ordered by a
        // single key.
        List<Map.Entry<Date, AbstractTimelineViewModel>> entries = new ArrayList<>();
        for (FastingViewModel fast : fasts) {
            entries.add(new AbstractMap.SimpleEntry<>(fast.getStartDate(),
                    TimelineFastingViewModel.builder().fastingViewModel(fast).build()));
        }
        for (IntakeTargetViewModel drink : drinks) {
            if (!drink.getIntakeViewModels().isEmpty()) {
                entries.add(new AbstractMap.SimpleEntry<>(drink.getTargetDate(),
                        TimelineDrinkViewModel.builder().targetViewModel(drink).build()));
            }
        }
        for (WeightViewModel weight : weights) {
            entries.add(new AbstractMap.SimpleEntry<>(weight.getTimestamp(),
                    TimelineWeightViewModel.builder().weightViewModel(weight).build()));
        }
        // List.sort is stable, so entries with equal dates keep the order they were added in:
        // fasts, then drink days, then weights.
        entries.sort(Map.Entry.<Date, AbstractTimelineViewModel>comparingByKey(Comparator.reverseOrder()));

        List<AbstractTimelineViewModel> timeline = new ArrayList<>();
        // Starts as null, so the first entry never equals it and always gets a header.
        LocalDate currentDay = null;
        for (Map.Entry<Date, AbstractTimelineViewModel> entry : entries) {
            // Day in the default time zone, so a header marks a local calendar day.
            LocalDate day = LocalDate.fromDateFields(entry.getKey());
            // The sort makes each day's entries adjacent, so every day gets exactly one header: 5
            // Mar 20:00, 5 Mar 08:00 and 4 Mar 22:00 give a 5 Mar header, two items, a 4 Mar
            // header and one item.
            if (!day.equals(currentDay)) {
                currentDay = day;
                timeline.add(TimelineHeaderViewModel.builder().localDate(day).build());
            }
            timeline.add(entry.getValue());
        }
        return timeline;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeFastingEntityUpdated(FastingEntityUpdated ev) {
        // Each handler ignores the event's contents and rebuilds the whole timeline.
        reloadIfShown();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeIntakeEntityUpdated(IntakeEntityUpdated ev) {
        reloadIfShown();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeIntakeTargetEntityUpdated(IntakeTargetEntityUpdated ev) {
        reloadIfShown();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeWeightEntityUpdated(WeightEntityUpdated ev) {
        reloadIfShown();
    }

    private void reloadIfShown() {
        // Binding is null between onDestroyView and the next view; events dropped then are covered
        // because onViewCreated loads again.
        if (binding != null) {
            loadTimeline();
        }
    }

    @Override
    public void onDestroyView() {
        // clear, not dispose, so a recreated view can load again
        compositeDisposable.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so no event reaches a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
