/*
 * Shows one day's intake entries in a RecyclerView. Each row shows the quantity in the user's
 * preferred volume unit and the time of the intake. The list passed to the constructor is kept and
 * changed in place: addAll replaces all of its content, and removeItem drops one entry by id. A
 * tap on a row's circle view only reports the row's model to the Listener, so a caller that
 * deletes the entry must then call removeItem itself.
 */
package com.welvetia.ifasting.ui.drink.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvetia.ifasting.data.enums.VolumeUnit;
import com.welvetia.ifasting.data.models.viewmodel.IntakeViewModel;
import com.welvetia.ifasting.data.prefs.PreferencesHelper;
import com.welvetia.ifasting.databinding.ItemDrinkBinding;
import com.welvetia.ifasting.utils.DateTimeUtils;

import java.util.List;

import org.apache.commons.lang3.time.DateUtils;

public class DrinkAdapter extends RecyclerView.Adapter<DrinkAdapter.DrinkViewHolder> {

    private final Context context;
    /**
     * Not copied: addAll and removeItem change this caller-supplied list directly.
     */
    private final List<IntakeViewModel> intakeViewModels;
    private final Listener listener;
    private final PreferencesHelper preferencesHelper;

    public DrinkAdapter(Context context, PreferencesHelper preferencesHelper, List<IntakeViewModel> intakeViewModels, Listener listener) {
        this.context = context;
        this.preferencesHelper = preferencesHelper;
        this.intakeViewModels = intakeViewModels;
        this.listener = listener;
    }

    public void addAll(List<IntakeViewModel> items) {
        intakeViewModels.clear();
        intakeViewModels.addAll(items);
        // A full rebind follows, since the whole content may have changed.
        notifyDataSetChanged();
    }

    public void removeItem(String id) {
        int index = getItemIndex(id);
        // The item may already be gone, e.g. after a second delete of the same intake
        if (index == -1) {
            return;
        }
        intakeViewModels.remove(intakeViewModels.get(index));
        // Notifying with the removed index lets RecyclerView animate just that row and shift the
        // rows below it.
        notifyItemRemoved(index);
    }

    public interface Listener {
        void onRemoveItem(IntakeViewModel intakeViewModel);
    }

    /**
     * Linear scan that returns the first position whose id matches, or -1. Every model's id must
     * be non-null, because equals is called on it.
     */
    private int getItemIndex(String id) {
        int size = intakeViewModels.size();
        for (int i = 0; i < size; i++) {
            if (intakeViewModels.get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public DrinkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDrinkBinding binding = ItemDrinkBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DrinkViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DrinkViewHolder holder, int position) {
        // Holders are recycled, so the model is reassigned on every bind; the click listener set
        // once in the constructor then reports whichever row is currently shown.
        holder.intakeViewModel = intakeViewModels.get(position);
        holder.setUpIntake();
        holder.setUpTime();
    }

    @Override
    public int getItemCount() {
        return intakeViewModels.size();
    }

    class DrinkViewHolder extends RecyclerView.ViewHolder {
        ItemDrinkBinding binding;
        IntakeViewModel intakeViewModel;

        public DrinkViewHolder(@NonNull ItemDrinkBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            binding.circleViewLayout.setOnClickListener(view -> onClickRemove());
        }

        private void onClickRemove() {
            listener.onRemoveItem(intakeViewModel);
        }

        private void setUpIntake() {
            // The unit preference is read on each bind, so a change of unit shows up once rows are
            // rebound.
            VolumeUnit volumeUnit = preferencesHelper.getPrefVolumeUnit();
            // The number and the unit symbol are joined with no space, e.g. 250 and "ml" give
            // "250ml".
            binding.textviewIntake.setText(IntakeViewModel.getQuantity(intakeViewModel, volumeUnit) + volumeUnit.symbol);
        }

        private void setUpTime() {
            // The intake Date is converted to a Calendar because formatHourMin takes a Calendar.
            String timeIntake = DateTimeUtils.formatHourMin(context, DateUtils.toCalendar(intakeViewModel.getDateIntake()));
            binding.textviewTime.setText(timeIntake);
        }
    }
}
