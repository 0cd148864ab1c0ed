/*
 * Shows a bottom sheet where the user picks a water cup size, lists five fixed presets plus a
 * custom cup, and shows volumes in the volume unit held in preferences. onViewCreated builds the
 * preset buttons, labels the custom button and decides whether "add" or the custom cup button is
 * visible. A preset tap, or a custom cup tap while another cup is selected, goes to
 * updateCupCapacity. That method saves the choice, posts CupCapacityUpdated on the EventBus and
 * closes the sheet. The custom dialog first validates the typed volume and stores it in both
 * units, and only then selects the custom cup.
 */
package com.welvetia.ifasting.ui.main.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.CupCapacity;
import com.welvetia.ifasting.data.enums.VolumeUnit;
import com.welvetia.ifasting.data.models.viewmodel.CustomCup;
import com.welvetia.ifasting.databinding.FragmentCupCapacityBinding;
import com.welvetia.ifasting.event.CupCapacityUpdated;
import com.welvetia.ifasting.ui.base.BaseBottomSheetFragment;
import com.welvetia.ifasting.utils.DrawableUtils;
import com.welvetia.ifasting.utils.MeasureUtils;
import com.welvetia.ifasting.utils.ThemeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CupCapacityFragment extends BaseBottomSheetFragment<FragmentCupCapacityBinding> {

    /**
     * Preset cups in the order their buttons are laid out; CUP_CUSTOM is left out because it has
     * its own button.
     */
    private static final List<CupCapacity> cupCapacities = new ArrayList<>(
        Arrays.asList(CupCapacity.CUP_ONE, CupCapacity.CUP_TWO, CupCapacity.CUP_THREE, CupCapacity.CUP_FOUR, CupCapacity.CUP_FIVE));

    @Override
    protected FragmentCupCapacityBinding getViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentCupCapacityBinding.inflate(layoutInflater, viewGroup, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The background of the sheet's design_bottom_sheet container is swapped for the curved
        // drawable when the dialog is shown, when that view can be found in the dialog.
        dialog.setOnShowListener(dialogInterface ->
            ((FrameLayout) dialog.findViewById(R.id.design_bottom_sheet)).setBackground(
                ContextCompat.getDrawable(requireContext(), R.drawable.curve_edge_background)));
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initCupCapacity();
        initCustomCup();
        initAddCupAndCustomCupVisibility();
        binding.materialbuttonAdd.setOnClickListener(view1 -> onClickAdd());
        binding.materialbuttonCustomcup.setOnClickListener(view1 -> onClickCustomCup());
    }

    private void initCupCapacity() {
        VolumeUnit volumeUnit = preferencesHelper.getPrefVolumeUnit();
        // Old buttons are cleared first so that building the list again does not add a second set.
        binding.linearlayoutWaterCup.removeAllViews();

        for (CupCapacity cupCapacity : cupCapacities) {
            View itemView =
                getLayoutInflater().inflate(R.layout.item_cup, binding.linearlayoutWaterCup, false);
            itemView.setTag(cupCapacity);

            MaterialButton materialButton = itemView.findViewById(R.id.materialbutton_cup);

            // Only the currently selected preset is raised to full opacity; the others keep
            // whatever alpha the item layout gives them.
            if (cupCapacity.equals(preferencesHelper.getPrefSelectedCupCapacity())) {
                materialButton.setAlpha(1.0f);
            }

            materialButton.setIcon(DrawableUtils.getDrawableByName(cupCapacity.iconName, requireContext()));
            // The label uses the preset's ml or fl_oz value to match the preferred unit, followed
            // by the unit symbol.
            materialButton.setText(new StringBuilder().append(
                    volumeUnit.equals(VolumeUnit.MILLILITER) ? cupCapacity.ml : cupCapacity.fl_oz)
                .append(" ")
                .append(volumeUnit.symbol));
            materialButton.setOnClickListener(v -> updateCupCapacity((CupCapacity) v.getTag()));

            binding.linearlayoutWaterCup.addView(itemView);
        }
    }

    private void initCustomCup() {
        // The custom button gets the same full-opacity mark as a preset when the custom cup is the
        // saved selection.
        if (CupCapacity.CUP_CUSTOM.equals(preferencesHelper.getPrefSelectedCupCapacity())) {
            binding.materialbuttonCustomcup.setAlpha(1.0f);
        }

        VolumeUnit volumeUnit = preferencesHelper.getPrefVolumeUnit();
        CustomCup customCup = preferencesHelper.getPrefCustomCupCapacity();

        binding.materialbuttonCustomcup.setText(new StringBuilder().append(
                volumeUnit.equals(VolumeUnit.MILLILITER) ? customCup.getMilliliter() : customCup.getFluidOunce())
            .append(" ")
            .append(volumeUnit.symbol));
    }

    private void initAddCupAndCustomCupVisibility() {
        CustomCup customCup = preferencesHelper.getPrefCustomCupCapacity();
        // A custom cup counts as defined only when both stored amounts are non-zero, for example
        // 250 ml and 8 fl oz; if either is 0, only the "add" button is shown.
        boolean isEnable = customCup.getFluidOunce() != 0 && customCup.getMilliliter() != 0;
        binding.materialbuttonAdd.setVisibility(isEnable ? View.GONE : View.VISIBLE);
        binding.materialbuttonCustomcup.setVisibility(isEnable ? View.VISIBLE : View.GONE);
    }

    private void showCustomCupDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(),
            ThemeUtils.getAlertDialogTheme(requireContext(), preferencesHelper));
        View view = getLayoutInflater().inflate(R.layout.layout_customcupdialog, null);
        builder.setView(view);

        EditText intakeTargetEditText = view.findViewById(R.id.edittext_intaketarget);
        TextView targetInfoTextView = view.findViewById(R.id.textview_dialog_targetinfo);

        VolumeUnit volumeUnit = preferencesHelper.getPrefVolumeUnit();

        // The field starts with the saved custom volume in the current unit, so editing changes
        // the existing value.
        intakeTargetEditText.setText(String.valueOf(volumeUnit.equals(VolumeUnit.MILLILITER)
            ? preferencesHelper.getPrefCustomCupCapacity().getMilliliter()
            : preferencesHelper.getPrefCustomCupCapacity().getFluidOunce()));
        // Tapping the field clears an earlier invalid-input error.
        intakeTargetEditText.setOnClickListener(view1 -> intakeTargetEditText.setError(null));
        targetInfoTextView.setText(new StringBuilder().append(getString(R.string.str_target))
            .append(" ")
            .append(getString(volumeUnit.equals(VolumeUnit.MILLILITER)
                ? R.string.str_ml_intake_custom_target
                : R.string.str_fl_oz_intake_custom_target)));

        builder.setTitle(R.string.str_custom);
        builder.setPositiveButton(R.string.str_save, null);
        builder.setNegativeButton(R.string.str_cancel, (dialog, which) -> dialog.dismiss());
        AlertDialog alertDialog = builder.create();

        // The save listener is set after showing so invalid input keeps the dialog open
        alertDialog.setOnShowListener(dialogInterface -> {
            Button saveButton = ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE);
            saveButton.setOnClickListener(view1 -> {
                String volumeString = intakeTargetEditText.getText().toString();

                // Empty text and any value with a leading zero, such as "0" or "05", are rejected
                // before parsing.
                if (volumeString.isEmpty() || volumeString.startsWith("0")) {
                    intakeTargetEditText.setError(getString(R.string.str_invalid_input));
                    intakeTargetEditText.requestFocus();
                    return;
                }

                int volume = Integer.parseInt(volumeString);

                // If the value is out of the allowed range, the target hint turns red and the
                // dialog stays open; the range depends on the current unit.
                if (!MeasureUtils.isBetweenCustomTargetIntake(requireContext(), volume, volumeUnit)) {
                    targetInfoTextView.setTextColor(
                        ContextCompat.getColor(requireContext(), android.R.color.holo_red_light));
                    return;
                }

                // The custom volume must be stored before CUP_CUSTOM is selected, because
                // selecting posts the update event and closes the sheet.
                updateCustomCupPreference(volume);
                updateCupCapacity(CupCapacity.CUP_CUSTOM);
                alertDialog.dismiss();
            });
        });
        alertDialog.show();
    }

    /**
     * Stores the custom cup in both units: the entered value is kept as it is and the other unit
     * is computed by MeasureUtils. The result replaces the saved custom cup.
     */
    private void updateCustomCupPreference(int capacity) {
        VolumeUnit volumeUnit = preferencesHelper.getPrefVolumeUnit();
        CustomCup customCup = new CustomCup();

        switch (volumeUnit) {
            case MILLILITER:
                customCup.setMilliliter(capacity);
                customCup.setFluidOunce(MeasureUtils.convertMilliliterToFluidOnce(capacity));
                break;
            case FLUID_OUNCE:
                customCup.setFluidOunce(capacity);
                customCup.setMilliliter(MeasureUtils.convertFluidOunceToMilliliter(capacity));
                break;
        }

        preferencesHelper.setPrefCustomCupCapacity(customCup);
    }

    /**
     * Single path for committing any cup choice: persist it, tell EventBus subscribers through
     * CupCapacityUpdated, then close the sheet.
     */
    private void updateCupCapacity(CupCapacity cupCapacity) {
        preferencesHelper.setPrefSelectedCupCapacity(cupCapacity);
        EventBus.getDefault().post(new CupCapacityUpdated());
        dismiss();
    }

    /**
     * The add button is visible only while no custom cup is defined, so it always opens the
     * editor.
     */
    private void onClickAdd() {
        showCustomCupDialog();
    }

    private void onClickCustomCup() {
        // A first tap on the custom cup selects it; a tap while it is already selected opens the
        // editor to change its volume.
        if (CupCapacity.CUP_CUSTOM.equals(preferencesHelper.getPrefSelectedCupCapacity())) {
            showCustomCupDialog();
            return;
        }
        updateCupCapacity(CupCapacity.CUP_CUSTOM);
    }
}
