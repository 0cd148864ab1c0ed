/*
 * Shows the user's body mass index by loading the current weight from weightRepository on an IO
 * thread, converting it to kilograms and combining it with the stored height. When both values are
 * set, it shows the score and its BMIVariation category in that category's colour; otherwise it
 * shows a placeholder. The fragment listens on the default EventBus from onCreate until onDestroy.
 * Weight, weight-unit and height events all rerun the same load, and pending loads are cleared
 * when the view goes.
 */
package com.welvetia.ifasting.ui.stat.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvetia.ifasting.data.enums.BMIVariation;
import com.welvetia.ifasting.data.enums.WeightUnit;
import com.welvetia.ifasting.data.enums.WeightVariation;
import com.welvetia.ifasting.data.models.viewmodel.WeightViewModel;
import com.welvetia.ifasting.databinding.FragmentStatBodyMassIndexBinding;
import com.welvetia.ifasting.event.HeightEvent;
import com.welvetia.ifasting.event.WeightEntityUpdated;
import com.welvetia.ifasting.event.WeightUnitChanged;
import com.welvetia.ifasting.ui.base.BaseFragment;
import com.welvetia.ifasting.utils.NumberUtils;
import com.welvetia.ifasting.utils.WeightUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.Optional;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class StatBodyMassIndexFragment extends BaseFragment<FragmentStatBodyMassIndexBinding> {

    /**
     * Holds the pending weight loads. It is emptied in onDestroyView rather than disposed, so the
     * same instance can keep loading after its view is recreated.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * The argument bundle stays empty; the fragment reads everything it needs from preferences and
     * repositories.
     */
    public static StatBodyMassIndexFragment newInstance() {
        StatBodyMassIndexFragment fragment = new StatBodyMassIndexFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts for the whole fragment life, so events can arrive while no view
        // exists; getCurrentWeight checks getView for that case.
        EventBus.getDefault().register(this);
    }

    @Override
    protected FragmentStatBodyMassIndexBinding getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentStatBodyMassIndexBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // First load once the binding exists; later loads come only from the EventBus handlers.
        getCurrentWeight();
    }

    /**
     * Receives the map emitted by getCurrentWeight. The weight is read in the preferred unit and
     * converted when the preference is lb, because calculateBMI expects kilograms. An empty map
     * gives 0, which calculateBMI treats as not set.
     */
    private void initBMIScore(Map<WeightVariation, WeightViewModel> weightViewModelMap) {
        float weight;

        WeightUnit weightUnit = preferencesHelper.getPrefWeightUnit(getContext());
        if (!weightViewModelMap.isEmpty()) {
            // It throws if the map has entries but no CURRENT key.
            weight = WeightUtils.getWeight(Objects.requireNonNull(weightViewModelMap.get(WeightVariation.CURRENT)), weightUnit);
            if (weightUnit.equals(WeightUnit.lb))
                weight = WeightUtils.convertPoundToKilogram(weight);
        } else weight = 0.0f;


        // An empty Optional means height or weight is missing, so the placeholder is shown instead
        // of a score.
        Optional<Pair<BMIVariation, Float>> optional = calculateBMI(weight);
        if (optional.isPresent()) {
            Pair<BMIVariation, Float> pair = optional.get();
            displayBMIScore(pair);
        } else initOnEmptyBMIScore();

    }

    // BMI score is not available if current weight or preference height is not set
    private void initOnEmptyBMIScore() {
        binding.textViewBMIScoreResult.setVisibility(View.GONE);
        binding.textViewBMIVariationResult.setVisibility(View.GONE);

        binding.textViewEmptyBMIScorePlaceholder.setVisibility(View.VISIBLE);
    }

    /**
     * The score and the category share the colour parsed from the category's colour string.
     * Color.parseColor throws on a string it cannot parse.
     */
    private void displayBMIScore(Pair<BMIVariation, Float> pair) {
        binding.textViewBMIScoreResult.setVisibility(View.VISIBLE);
        binding.textViewBMIVariationResult.setVisibility(View.VISIBLE);

        binding.textViewEmptyBMIScorePlaceholder.setVisibility(View.GONE);

        BMIVariation bmiVariation = pair.first;
        int color = Color.parseColor(bmiVariation.color);

        binding.textViewBMIVariationResult.setText(getString(bmiVariation.variationResId));
        binding.textViewBMIVariationResult.setTextColor(color);

        // The unboxed Float comes straight from calculateBMI, so it is never null here.
        float bmiScore = pair.second;
        String bmiString = NumberUtils.removeTrailingZeros(NumberUtils.round(bmiScore, 1));
        binding.textViewBMIScoreResult.setText(bmiString);
        binding.textViewBMIScoreResult.setTextColor(color);
    }

    /**
     * Returns empty when either height or weight is exactly 0. For 70 kg and 175 cm: 70 / 175 =
     * 0.4, then / 175 ≈ 0.002286, then × 10000 ≈ 22.86. Dividing twice by centimetres and
     * multiplying by 10000 equals dividing by the height in metres squared.
     */
    private Optional<Pair<BMIVariation, Float>> calculateBMI(float weight) {
        float height = preferencesHelper.getPrefHeight();
        if (height == 0.0f || weight == 0.0f) return Optional.empty();

        // height is in centimeters
        float bmi = (weight / height) / height * 10000;

        // The category is derived from the unrounded score, not from the one-decimal text shown.
        BMIVariation bmiVariation = BMIVariation.determineBMIVariation(bmi);
        return Optional.of(new Pair<>(bmiVariation, bmi));
    }

    private void getCurrentWeight() {
        // Events can call this while the view is gone, and the subscriber writes to the binding,
        // so no load starts without a view.
        if (getView() == null) return;
        Disposable disposable =
                weightRepository
                        .getCurrentWeight()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())

                        .subscribe(this::initBMIScore, Timber::e);
        // Held here so onDestroyView can cancel loads that are still pending. While no view
        // exists, no load is started.
        compositeDisposable.add(disposable);
    }

    /**
     * Each of the three handlers simply reloads. Unit and height are read fresh inside
     * initBMIScore and calculateBMI, so the event objects themselves are not used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeWeightEntityUpdated(WeightEntityUpdated event) {
        getCurrentWeight();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeWeightUnitChanged(WeightUnitChanged event) {
        getCurrentWeight();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeHeightEvent(HeightEvent event) {
        getCurrentWeight();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear keeps the container usable, so a view recreated on the same instance can add
        // new subscriptions.
        if (!compositeDisposable.isDisposed())
            compositeDisposable.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
