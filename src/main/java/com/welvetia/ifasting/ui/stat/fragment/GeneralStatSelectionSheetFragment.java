/*
 * Shows a bottom sheet with one switch per GeneralStatisticsType, where checked means the
 * statistic is shown. Hidden statistics are stored in preferences as a set of enum toString names.
 * Each toggle rewrites that set and then posts a GeneralStatisticsVisibilityEvent on the default
 * EventBus. Screens that subscribe must re-read the preference themselves, because the event
 * carries no data.
 */
package com.welvetia.ifasting.ui.stat.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.GeneralStatisticsType;
import com.welvetia.ifasting.databinding.FragmentGeneralStatSelectionSheetBinding;
import com.welvetia.ifasting.databinding.ItemGeneralStatSelectionBinding;
import com.welvetia.ifasting.event.GeneralStatisticsVisibilityEvent;
import com.welvetia.ifasting.ui.base.BaseBottomSheetFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class GeneralStatSelectionSheetFragment extends BaseBottomSheetFragment<FragmentGeneralStatSelectionSheetBinding> {

    /**
     * The argument bundle is empty; the sheet needs no parameters because all its state comes from
     * preferences.
     */
    public static GeneralStatSelectionSheetFragment newInstance() {
        GeneralStatSelectionSheetFragment frag = new GeneralStatSelectionSheetFragment();
        Bundle args = new Bundle();
        frag.setArguments(args);
        return frag;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The bottom sheet container is looked up inside the show listener, when the dialog has
        // been shown, before its background is replaced with the curved-edge drawable.
        dialog.setOnShowListener(dialogInterface -> {
            FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            bottomSheet.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.curve_edge_background));
        });
        return dialog;
    }

    @Override
    protected FragmentGeneralStatSelectionSheetBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentGeneralStatSelectionSheetBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initGeneralStatisticsVisibility();
    }

    private void initGeneralStatisticsVisibility() {
        Set<String> hiddenGeneralStatistics = preferencesHelper.getPrefHiddenGeneralStatistics();
        GeneralStatisticsType[] generalStatisticsTypes = GeneralStatisticsType.values();
        // The holder is cleared first so that building the view again does not stack a second set
        // of switches.
        binding.switchHolderLayout.removeAllViews();
        for (GeneralStatisticsType statisticsType : generalStatisticsTypes) {
            // Inflating with attachToRoot true adds each switch row to the holder directly, in the
            // order of the enum's values.
            ItemGeneralStatSelectionBinding switchWidget = ItemGeneralStatSelectionBinding.inflate(getLayoutInflater(), binding.switchHolderLayout, true);
            // The tag holds the same enum toString value used as the key in the hidden set. The
            // listener reads it back to know which statistic was toggled.
            switchWidget.switchWidget.setTag(statisticsType.toString());
            switchWidget.switchWidget.setText(statisticsType.text);
            // The checked state is set before the listener is attached, so this initial state does
            // not fire the listener or write preferences.
            switchWidget.switchWidget.setChecked(!hiddenGeneralStatistics.contains(statisticsType.toString()));
            switchWidget.switchWidget.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The hidden set is re-read from preferences on every toggle rather than captured
                // once, so changes made by other switches in the same sheet are kept. Checking
                // removes every equal entry. Unchecking adds one, and the HashSet conversion drops
                // any duplicate.
                List<String> generalStatisticsList = new ArrayList<>(preferencesHelper.getPrefHiddenGeneralStatistics());
                if (isChecked) {
                    generalStatisticsList.removeIf(s -> s.equals(buttonView.getTag()));
                } else {
                    generalStatisticsList.add((String) buttonView.getTag());
                }
                preferencesHelper.setPrefHiddenGeneralStatistics(new HashSet<>(generalStatisticsList));
                EventBus.getDefault().post(new GeneralStatisticsVisibilityEvent());
            });
        }
    }
}
