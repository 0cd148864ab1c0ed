/*
 * Shows a bottom sheet of fasting plans in five sections: beginner, expert, warrior, custom and
 * user presets. Each section loads its list from the fasting time repository on the io scheduler
 * and fills its layout on the main thread. All five subscriptions go into one CompositeDisposable
 * that is disposed in onDestroyView. Tapping a card saves the plan's fasting target and eating
 * period, posts FastingTimeUpdateEvent and closes the sheet. The fragment registers with EventBus
 * in onCreate, so it reloads the presets section when a FastingPresetUpdateEvent arrives.
 */
package com.welvetia.ifasting.ui.main.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.FastingTimeVariation;
import com.welvetia.ifasting.data.models.viewmodel.FastingTimeViewModel;
import com.welvetia.ifasting.databinding.FragmentFastingTimeSheetBinding;
import com.welvetia.ifasting.databinding.ItemFastingTimeBinding;
import com.welvetia.ifasting.event.FastingPresetUpdateEvent;
import com.welvetia.ifasting.event.FastingTimeUpdateEvent;
import com.welvetia.ifasting.navigation.Navigator;
import com.welvetia.ifasting.ui.base.BaseBottomSheetFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class FastingTimeSheetFragment extends BaseBottomSheetFragment<FragmentFastingTimeSheetBinding> {
   /**
    * Holds every repository subscription so that all of them are ended together in onDestroyView.
    */
   private final CompositeDisposable compositeDisposable = new CompositeDisposable();

   public static FastingTimeSheetFragment newInstance() {
      FastingTimeSheetFragment fragment = new FastingTimeSheetFragment();
      // The arguments bundle is attached empty; nothing in this class reads it.
      Bundle args = new Bundle();
      fragment.setArguments(args);
      return fragment;
   }

   @NonNull
   @Override
   public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
      Dialog dialog = super.onCreateDialog(savedInstanceState);
      // The background of the sheet's design_bottom_sheet container is replaced with the curved
      // drawable when the dialog is shown.
      dialog.setOnShowListener(dialogInterface ->
          ((FrameLayout) dialog.findViewById(R.id.design_bottom_sheet)).setBackground(ContextCompat.getDrawable(requireContext(),
              R.drawable.curve_edge_background)));
      return dialog;
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Registered here so that FastingPresetUpdateEvent reaches
      // onSubscribeFastingPresetUpdateEvent while the fragment exists.
      EventBus.getDefault().register(this);
   }

   @Override
   protected FragmentFastingTimeSheetBinding getViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
      return FragmentFastingTimeSheetBinding.inflate(layoutInflater, viewGroup, false);
   }

   @Override
   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);

      // getDialog is null when the fragment is not shown as a dialog, so the expand step is
      // skipped then.
      BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) getDialog();
      if (null != bottomSheetDialog) {
         BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetDialog.findViewById(R.id.design_bottom_sheet));
         if (null != bottomSheetBehavior) {
            // Opens the sheet fully expanded, so all five sections can be seen without dragging it
            // up.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
         }
      }

      // The five loads run on their own and can finish in any order; each one fills only its own
      // layout.
      initBeginnerFastingTimes();
      initExpertFastingTimes();
      initWarriorFastingTimes();
      initCustomFastingTimes();
      initPresetFastingTimes();

      // The new preset card opens the presets screen; a preset saved there comes back through
      // FastingPresetUpdateEvent.
      binding.newPresetCardView.setOnClickListener(view1 -> Navigator.navigateToFastingPresetsActivity(requireContext()));
   }

   private void initBeginnerFastingTimes() {
      // Errors from the query are logged with Timber and leave the section empty; the other
      // sections are not affected.
      Disposable disposable =
          fastingTimeRepository.getByFastingTimeVariation(FastingTimeVariation.BEGINNER)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(this::inflateBeginnerFastingTime, Timber::e);

      compositeDisposable.add(disposable);
   }

   private void initExpertFastingTimes() {
      Disposable disposable =
          fastingTimeRepository.getByFastingTimeVariation(FastingTimeVariation.EXPERT)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(this::inflateExpertFastingTime, Timber::e);

      compositeDisposable.add(disposable);
   }

   private void initWarriorFastingTimes() {
      Disposable disposable =
          fastingTimeRepository.getByFastingTimeVariation(FastingTimeVariation.WARRIOR)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(this::inflateWarriorFastingTime, Timber::e);

      compositeDisposable.add(disposable);
   }

   private void initCustomFastingTimes() {
      Disposable disposable =
          fastingTimeRepository.getByFastingTimeVariation(FastingTimeVariation.CUSTOM)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(this::inflateCustomFastingTime, Timber::e);

      compositeDisposable.add(disposable);
   }

   private void initPresetFastingTimes() {
      Disposable disposable =
          fastingTimeRepository.getByFastingTimeVariation(FastingTimeVariation.PRESETS)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(this::inflatePresetsFastingTime, Timber::e);

      compositeDisposable.add(disposable);
   }

   @SuppressLint("SetTextI18n")
   private void inflateBeginnerFastingTime(List<FastingTimeViewModel> beginnerFastingTimes) {
      // Clearing first means a repeated emission replaces the cards and does not add more.
      binding.beginnerLayout.removeAllViews();

      for (FastingTimeViewModel fastingTimeViewModel : beginnerFastingTimes) {
         // Inflating with attachToParent true adds the card to beginnerLayout right away, so no
         // addView call is needed.
         ItemFastingTimeBinding itemBinding = ItemFastingTimeBinding.inflate(getLayoutInflater(), binding.beginnerLayout, true);
         // A plan with target 16 and eating period 8 shows "16:8", with the description "16 hours
         // fasting" and, on the next line, "8 hours eating window".
         itemBinding.targetEatingPeriodTextView.setText(new StringBuilder().append(fastingTimeViewModel.getTarget()).append(":").append(fastingTimeViewModel.getEatingPeriod()));
         itemBinding.description.setText(
             new StringBuilder().append(fastingTimeViewModel.getTarget()).append(" hours fasting").append("\n").append(fastingTimeViewModel.getEatingPeriod()).append(" hours eating window"));

         itemBinding.getRoot().setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.emerald));
         // The lambda captures this loop's plan, so each card commits its own plan.
         itemBinding.getRoot().setOnClickListener(view -> updateFastPlan(fastingTimeViewModel));
      }
   }

   @SuppressLint("SetTextI18n")
   private void inflateExpertFastingTime(List<FastingTimeViewModel> expertFastingTimes) {
      // Built the same way as the beginner section; only the container and the card color differ.
      binding.expertLayout.removeAllViews();

      for (FastingTimeViewModel fastingTimeViewModel : expertFastingTimes) {
         ItemFastingTimeBinding itemBinding = ItemFastingTimeBinding.inflate(getLayoutInflater(), binding.expertLayout, true);
         itemBinding.targetEatingPeriodTextView.setText(new StringBuilder().append(fastingTimeViewModel.getTarget()).append(":").append(fastingTimeViewModel.getEatingPeriod()));
         itemBinding.description.setText(
             new StringBuilder().append(fastingTimeViewModel.getTarget()).append(" hours fasting").append("\n").append(fastingTimeViewModel.getEatingPeriod()).append(" hours eating window"));

         itemBinding.getRoot().setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.semiRed2));
         itemBinding.getRoot().setOnClickListener(view -> updateFastPlan(fastingTimeViewModel));
      }
   }

   @SuppressLint("SetTextI18n")
   private void inflateWarriorFastingTime(List<FastingTimeViewModel> warriorFastingTimes) {
      // Built the same way as the beginner section, with its own container and card color.
      binding.warriorLayout.removeAllViews();

      for (FastingTimeViewModel fastingTimeViewModel : warriorFastingTimes) {
         ItemFastingTimeBinding itemBinding = ItemFastingTimeBinding.inflate(getLayoutInflater(), binding.warriorLayout, true);
         itemBinding.targetEatingPeriodTextView.setText(new StringBuilder().append(fastingTimeViewModel.getTarget()).append(":").append(fastingTimeViewModel.getEatingPeriod()));
         itemBinding.description.setText(
             new StringBuilder().append(fastingTimeViewModel.getTarget()).append(" hours fasting").append("\n").append(fastingTimeViewModel.getEatingPeriod()).append(" hours eating window"));

         itemBinding.getRoot().setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.pastel_red));
         itemBinding.getRoot().setOnClickListener(view -> updateFastPlan(fastingTimeViewModel));
      }
   }

   @SuppressLint("SetTextI18n")
   private void inflateCustomFastingTime(List<FastingTimeViewModel> customFastingTimes) {
      binding.customLayout.removeAllViews();

      for (FastingTimeViewModel fastingTimeViewModel : customFastingTimes) {
         ItemFastingTimeBinding itemBinding = ItemFastingTimeBinding.inflate(getLayoutInflater(), binding.customLayout, true);
         // Custom plans show only the fasting target, for example "18" and "18 hours fasting",
         // with no eating period part.
         itemBinding.targetEatingPeriodTextView.setText(new StringBuilder().append(fastingTimeViewModel.getTarget()));
         itemBinding.description.setText(new StringBuilder().append(fastingTimeViewModel.getTarget()).append(" hours fasting"));

         itemBinding.getRoot().setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.semiGray));
         itemBinding.getRoot().setOnClickListener(view -> updateFastPlan(fastingTimeViewModel));
      }
   }

   @SuppressLint("SetTextI18n")
   private void inflatePresetsFastingTime(List<FastingTimeViewModel> presetFastingTimes) {
      // An empty preset list hides the whole section and returns before clearing, so any earlier
      // cards stay in place but are hidden.
      if (presetFastingTimes.isEmpty()) {
         binding.presetsLayout.setVisibility(View.GONE);
         return;
      }

      binding.presetsLayout.setVisibility(View.VISIBLE);
      binding.presetsLayout.removeAllViews();

      for (FastingTimeViewModel fastingTimeViewModel : presetFastingTimes) {
         ItemFastingTimeBinding itemBinding = ItemFastingTimeBinding.inflate(getLayoutInflater(), binding.presetsLayout, true);
         StringBuilder targetPresetTextBuilder = new StringBuilder();
         targetPresetTextBuilder.append(fastingTimeViewModel.getTarget());
         // The eating period is shown only when it is positive; a preset with target 20 and period
         // 0 shows "20" and "20 hours fasting".
         if (fastingTimeViewModel.getEatingPeriod() > 0) {
            targetPresetTextBuilder.append(":");
            targetPresetTextBuilder.append(fastingTimeViewModel.getEatingPeriod());
         }
         itemBinding.targetEatingPeriodTextView.setText(targetPresetTextBuilder);

         StringBuilder descriptionTextBuilder = new StringBuilder();
         descriptionTextBuilder.append(fastingTimeViewModel.getTarget());
         descriptionTextBuilder.append(" hours fasting");
         if (fastingTimeViewModel.getEatingPeriod() > 0) {
            descriptionTextBuilder.append("\n");
            descriptionTextBuilder.append(fastingTimeViewModel.getEatingPeriod());
            descriptionTextBuilder.append(" hours eating window");
         }
         itemBinding.description.setText(descriptionTextBuilder);

         itemBinding.getRoot().setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.lavender_blue_shadow));
         itemBinding.getRoot().setOnClickListener(view -> updateFastPlan(fastingTimeViewModel));
      }
   }

   /**
    * The target is saved before the eating period and before the event is posted, so subscribers
    * that read preferences see the new plan.
    */
   private void updateFastPlan(FastingTimeViewModel fastingTimeViewModel) {
      preferencesHelper.setPrefTargetFastingTime(requireContext(), fastingTimeViewModel.getTarget());
      initEatingPeriod(fastingTimeViewModel);
      EventBus.getDefault().post(new FastingTimeUpdateEvent(fastingTimeViewModel));
      dismiss();
   }

   private void initEatingPeriod(FastingTimeViewModel fastingTimeViewModel) {
      int eatingPeriod = fastingTimeViewModel.getEatingPeriod();
      preferencesHelper.setPrefEatingPeriod(fastingTimeViewModel.getEatingPeriod());
      // The eating period window is enabled only for a positive period; a period of 0 or less
      // stores the value but turns the window off.
      preferencesHelper.setPrefIsEnableEatingPeriod(eatingPeriod > 0);
   }

   /**
    * EventBus calls this on the main thread, so the presets query can be started again and the
    * section rebuilt with the new list.
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onSubscribeFastingPresetUpdateEvent(FastingPresetUpdateEvent fastingPresetUpdateEvent) {
      initPresetFastingTimes();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Unregistering here stops preset events once the view and its binding are gone.
      EventBus.getDefault().unregister(this);

      // Disposing stops any query still running from delivering a list into a view that no longer
      // exists.
      if (!compositeDisposable.isDisposed()) {
         compositeDisposable.dispose();
      }
   }
}
