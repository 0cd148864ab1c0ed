/*
 * Lists fasting presets and lets the user add, edit and delete them. Presets load from the
 * repository off the main thread into FastingPresetAdapter. The add button and row taps open one
 * dialog that either builds a new preset or edits the tapped one, and the remove icon opens a
 * delete confirmation. Each save or delete posts a FastingPresetUpdateEvent, which this fragment
 * receives itself and answers by reloading the list. Rx work is collected in compositeDisposable
 * and cleared with the view, while the bus registration spans onCreate to onDestroy.
 */
package com.welvetia.ifasting.ui.presets.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.FastingTimeVariation;
import com.welvetia.ifasting.data.models.viewmodel.FastingTimeViewModel;
import com.welvetia.ifasting.databinding.FragmentFastingPresetBinding;
import com.welvetia.ifasting.event.FastingPresetUpdateEvent;
import com.welvetia.ifasting.ui.base.BaseFragment;
import com.welvetia.ifasting.ui.presets.adapter.FastingPresetAdapter;
import com.welvetia.ifasting.utils.ThemeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class FastingPresetFragment extends BaseFragment<FragmentFastingPresetBinding> {

    private FastingPresetAdapter adapter;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Guards the FAB margin so the bottom inset is added only once, even if insets are dispatched
     * repeatedly for the same view.
     */
    private boolean isExtendedFabButtonInsetsConfigured = false;

    public FastingPresetFragment() {
    }

    public static FastingPresetFragment newInstance() {
        FastingPresetFragment fragment = new FastingPresetFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so update events reach this fragment from
        // creation to destruction, including while it has no view.
        EventBus.getDefault().register(this);
    }

    @Override
    protected FragmentFastingPresetBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentFastingPresetBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        handleEdgeToEdgeInsets();
        setupRecyclerView();
        // The adapter must exist before loading, because initFastingTimes drops results while
        // adapter is null.
        initFastingTimes();

        binding.extendedfloatingactionbutton.setOnClickListener(v ->
                showPresetDialog(null));
    }



    public void handleEdgeToEdgeInsets(){
        // Lifts the FAB clear of the system bars and display cutout by adding their bottom inset
        // to the margin it was inflated with. Returning CONSUMED reports the insets as fully
        // handled.
        ViewCompat.setOnApplyWindowInsetsListener(binding.extendedfloatingactionbutton, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            if (!isExtendedFabButtonInsetsConfigured){
                isExtendedFabButtonInsetsConfigured = true;
                var mlp = ((ViewGroup.MarginLayoutParams)v.getLayoutParams());
                mlp.bottomMargin += insets.bottom;
                v.setLayoutParams(mlp);
            }
            return WindowInsetsCompat.CONSUMED;

        });
    }



    private void showPresetDialog(FastingTimeViewModel viewModel){
        var alertDialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext(), ThemeUtils.getAlertDialogTheme(requireContext(), preferencesHelper));
        View mView = getLayoutInflater().inflate(R.layout.layout_preset_dialog, null);
        alertDialogBuilder.setView(mView);
        EditText targetEditText = (EditText) mView.findViewById(R.id.edittext_fasting_target);
        EditText eatingPeriodEditText = (EditText) mView.findViewById(R.id.edittext_eating_period);
        alertDialogBuilder.setTitle(Objects.isNull(viewModel) ? R.string.str_new_preset : R.string.str_update_preset);
        // A null listener here, replaced in the show listener below, keeps the dialog open when
        // input is rejected, since a positive button handler set through the builder always
        // dismisses the dialog.
        alertDialogBuilder.setPositiveButton(R.string.str_save, null);
        alertDialogBuilder.setNegativeButton(R.string.str_cancel, (dialog, id) -> dialog.dismiss());

        // Editing prefills the current values, while a new preset starts both fields at 0, which
        // the target check rejects until the user changes it.
        targetEditText.setText(Objects.isNull(viewModel) ? String.valueOf(0) : String.valueOf(viewModel.getTarget()) );
        targetEditText.setOnClickListener(v -> targetEditText.setError(null));

        eatingPeriodEditText.setText(String.valueOf(Objects.isNull(viewModel) ? 0 : viewModel.getEatingPeriod()));


        var dialog = alertDialogBuilder.create();

        dialog.setOnShowListener(dialogInterface -> {
            Button button = ((AlertDialog)dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE);
            button.setOnClickListener(v -> {
                // An existing preset is changed in place. The adapter holds this same object, but
                // its row only redraws after the reload triggered by saveUpdate.
                FastingTimeViewModel time = viewModel;
                var value = targetEditText.getText().toString();
                // Empty text or any leading zero is refused: "0" and "08" both fail, and "16"
                // passes.
                if(TextUtils.isEmpty(value) || value.startsWith("0")){
                    targetEditText.setError(getString(R.string.str_required_field));
                    targetEditText.requestFocus();
                } else {
                    int target = Integer.parseInt(value);
                    // An empty eating period counts as 0, which the adapter shows as no eating
                    // window.
                    int eatingPeriod = TextUtils.isEmpty(eatingPeriodEditText.getText().toString())? 0 : Integer.parseInt(eatingPeriodEditText.getText().toString());
                    if (Objects.isNull(time)) {
                        time = createFastingTimeViewModel(target, eatingPeriod);
                    } else {
                        time.setTarget(target);
                        time.setEatingPeriod(eatingPeriod);
                    }
                    saveUpdate(time);
                    dialogInterface.dismiss();
                }
            });
        });

        dialog.show();
    }


    private FastingTimeViewModel createFastingTimeViewModel(int targetHours, int eatingPeriod){
        // A random UUID gives each new preset its own id. The PRESETS variation is what
        // initFastingTimes queries, so the new item shows up on the next reload.
        return FastingTimeViewModel.builder()
                .id(UUID.randomUUID().toString())
                .target(targetHours)
                .eatingPeriod(eatingPeriod)
                .fastingTimeVariation(FastingTimeVariation.PRESETS)
                .build();
    }


    private void setupRecyclerView() {
        adapter = new FastingPresetAdapter(new FastingPresetAdapter.Listener() {
            @Override
            public void onClickItem(FastingTimeViewModel fastingTimeViewModel) {
                showPresetDialog(fastingTimeViewModel);
            }

            @Override
            public void onClickRemoveItem(String id) {
                showDeleteConfirmationDialog(id);
            }
        });
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity().getApplicationContext()));
        binding.recyclerView.setHasFixedSize(true);
    }


    /**
     * Queries on the io scheduler and delivers on the main thread, where the adapter may be
     * touched. A null result or a missing adapter leaves the list unchanged, and errors are only
     * logged.
     */
    private void initFastingTimes(){
        Disposable disposable = fastingTimeRepository.getByFastingTimeVariation(FastingTimeVariation.PRESETS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((arrayList) -> {
                    if(Objects.nonNull(adapter) && Objects.nonNull(arrayList)){
                        adapter.addAll(arrayList);
                    }
                }, Timber::e);
        compositeDisposable.add(disposable);
    }

    private void saveUpdate(FastingTimeViewModel viewModel) {
        // Posts the update event only after the write completes, so the reload it triggers sees
        // the saved preset.
        Disposable disposable = fastingTimeRepository.insertOrUpdate(viewModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> EventBus.getDefault().post(new FastingPresetUpdateEvent()), Timber::e);
        compositeDisposable.add(disposable);
    }

    private void showDeleteConfirmationDialog(String id) {
        new com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext(), ThemeUtils.getAlertDialogTheme(requireContext(), preferencesHelper))
                .setMessage(R.string.dialog_delete_fasting_preset)
                .setPositiveButton(R.string.str_yes, (dialog, which) -> deletePreset(id))
                .setNegativeButton(R.string.str_no, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void deletePreset(String id) {
        // As in saveUpdate, the event is posted only after the delete completes, so the reload no
        // longer returns the removed preset. On error, nothing is reloaded.
        Disposable disposable = fastingTimeRepository.delete(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    EventBus.getDefault().post(new FastingPresetUpdateEvent());


                }, Timber::e);
        compositeDisposable.add(disposable);

    }



    /**
     * Runs on the main thread for every FastingPresetUpdateEvent on the default bus, including
     * those this fragment posts itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeFastingPresetUpdateEvent(FastingPresetUpdateEvent event){
        initFastingTimes();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing disposes the current work but keeps the CompositeDisposable usable, so work
        // started after onDestroyView still runs if the same fragment instance gets a new view.
        if(!compositeDisposable.isDisposed())
            compositeDisposable.clear();
        // Lets handleEdgeToEdgeInsets add the inset again to the next view's FAB, whose margin
        // starts fresh from inflation.
        isExtendedFabButtonInsetsConfigured = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
