/*
 * RecyclerView adapter that lists weight log entries, one row per entry, showing its date and its
 * weight in the unit from PreferencesHelper. The adapter holds the caller's list itself. addAll,
 * addItem, removeItem, updateItem and clearAll change that list and then send the matching change
 * notice, so rows stay in step with it. Each row reports taps on its remove control and its
 * details area through Listener, passing the entry bound to that row.
 */
package com.welvetia.ifasting.ui.weight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvetia.ifasting.data.enums.WeightUnit;
import com.welvetia.ifasting.data.models.viewmodel.WeightViewModel;
import com.welvetia.ifasting.data.prefs.PreferencesHelper;
import com.welvetia.ifasting.databinding.WeightLogDetailsBinding;
import com.welvetia.ifasting.utils.DateTimeUtils;
import com.welvetia.ifasting.utils.NumberUtils;
import com.welvetia.ifasting.utils.Utils;
import com.welvetia.ifasting.utils.WeightUtils;

import java.util.Calendar;
import java.util.List;

public class WeightAdapter extends RecyclerView.Adapter<WeightAdapter.WeightLogViewHolder> {
    private final Context context;
    private final Listener listener;
    private final PreferencesHelper preferencesHelper;
    /**
     * This is the list the constructor received, not a copy, so these edits also change the
     * caller's list.
     */
    private final List<WeightViewModel> weightViewModels;

    public WeightAdapter(Context context, PreferencesHelper preferencesHelper, List<WeightViewModel> weightViewModels, Listener listener) {
        this.context = context;
        this.listener = listener;
        this.preferencesHelper = preferencesHelper;
        this.weightViewModels = weightViewModels;
    }

    public void addAll(List<WeightViewModel> weightViewModels) {
        this.weightViewModels.clear();
        this.weightViewModels.addAll(weightViewModels);
        notifyDataSetChanged();
    }

    /**
     * The id must be in the list. A missing id makes getItemIndex return -1, and get(-1) throws.
     */
    public void removeItem(String id) {
        int index = getItemIndex(id);
        weightViewModels.remove(weightViewModels.get(index));
        notifyItemRemoved(index);
    }

    public void addItem(WeightViewModel weightViewModel) {
        // New entries go in at index 0, so they appear at the top of the list.
        weightViewModels.add(0, weightViewModel);
        notifyItemInserted(0);
    }

    /**
     * The entry is found by id and replaced at the same position. Its id must already be in the
     * list.
     */
    public void updateItem(WeightViewModel weightViewModel) {
        int index = getItemIndex(weightViewModel.getId());
        weightViewModels.set(index, weightViewModel);
        notifyItemChanged(index);
    }

    public void clearAll() {
        weightViewModels.clear();
        notifyDataSetChanged();
    }

    /**
     * Scans in list order and returns the first entry whose id equals the given one. Returns -1 if
     * no entry matches.
     */
    private int getItemIndex(String id) {
        int size = weightViewModels.size();
        for (int i = 0; i < size; i++) {
            WeightViewModel vm = weightViewModels.get(i);
            if (vm.getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public WeightLogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        WeightLogDetailsBinding binding = WeightLogDetailsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new WeightLogViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull WeightLogViewHolder holder, int position) {
        // The holder keeps the bound entry so that its click handlers, which are set once, report
        // the item that is shown now.
        holder.weightViewModel = weightViewModels.get(position);
        holder.setWeightDetails();
    }

    @Override
    public int getItemCount() {
        return weightViewModels.size();
    }

    class WeightLogViewHolder extends RecyclerView.ViewHolder {
        WeightLogDetailsBinding binding;
        WeightViewModel weightViewModel;

        public WeightLogViewHolder(WeightLogDetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The click handlers are attached once, when the holder is created, not on every bind.
            this.binding.circleViewLayout.setOnClickListener(view -> onClickRemove());
            this.binding.linearlayoutWeightDetails.setOnClickListener(view -> onClickWeightDetails());
        }

        private void onClickRemove() {
            listener.onRemoveWeight(weightViewModel);
        }

        private void onClickWeightDetails() {
            listener.onViewWeightDetails(weightViewModel);
        }

        private void setWeightDetails() {
            // The unit is read on each bind, so a change of unit shows once the rows are bound
            // again.
            WeightUnit weightUnit = preferencesHelper.getPrefWeightUnit(context);
            Calendar cal = Calendar.getInstance();
            cal.setTime(weightViewModel.getTimestamp());
            float weightValue = WeightUtils.getWeight(weightViewModel, weightUnit);
            // The pattern gives a short weekday, a short month name and the day of the month with
            // no leading zero.
            String date = DateTimeUtils.formatDate("EEE, MMM d", cal.getTimeInMillis());
            binding.date.setText(date);

            // The weight is rounded to one decimal and passed through removeTrailingZeros. Then a
            // space and the unit's toString text are added.
            StringBuilder weightWithUnit = new StringBuilder()
                    .append(NumberUtils.removeTrailingZeros(NumberUtils.round(weightValue, 1))).append(" ")
                    .append(weightUnit);
            // The unit's text is the part of the string given to createSpannableString for special
            // styling.
            binding.weight.setText(Utils.createSpannableString(weightWithUnit, new String[]{weightUnit.toString()}, 16));
        }
    }

    /**
     * Implemented by the screen that owns the list, to handle the row taps.
     */
    public interface Listener {
        void onRemoveWeight(WeightViewModel weightViewModel);

        void onViewWeightDetails(WeightViewModel weightViewModel);
    }
}
