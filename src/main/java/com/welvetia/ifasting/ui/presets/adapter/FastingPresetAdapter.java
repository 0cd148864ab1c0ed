/*
 * Shows fasting presets as a RecyclerView list, where each row renders a target/eating-period
 * label and a description and passes taps to a Listener supplied by the owner. addAll replaces the
 * whole backing list and redraws every row. onBindViewHolder hands each holder its item, and the
 * holder's click handlers read that item at tap time, so a recycled holder reports the item it
 * currently shows.
 */
package com.welvetia.ifasting.ui.presets.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvetia.ifasting.data.models.viewmodel.FastingTimeViewModel;
import com.welvetia.ifasting.databinding.ItemFastingPresetBinding;

import java.util.ArrayList;
import java.util.List;

public class FastingPresetAdapter extends RecyclerView.Adapter<FastingPresetAdapter.PresetViewHolder> {

    /**
     * Callbacks the owner implements: a tap on the row body passes the whole item, while a tap on
     * the remove circle passes only its id.
     */
    public interface Listener {
        void onClickItem(FastingTimeViewModel fastingTimeViewModel);
        void onClickRemoveItem(String id);
    }

    private final Listener listener;
    private final List<FastingTimeViewModel> fastingTimeViewModels = new ArrayList<>();

    public FastingPresetAdapter(Listener listener) {
        this.listener = listener;
    }

    /**
     * Clearing first makes the list mirror data exactly, with no leftovers. notifyDataSetChanged
     * rebinds every row because no per-item difference is computed.
     */
    public void addAll(List<FastingTimeViewModel> data){
        fastingTimeViewModels.clear();
        fastingTimeViewModels.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public PresetViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ItemFastingPresetBinding itemBinding = ItemFastingPresetBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new PresetViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(PresetViewHolder viewHolder, int position) {
        viewHolder.viewModel = fastingTimeViewModels.get(position);
        viewHolder.initDetails();
    }

    @Override
    public int getItemCount() {
        return fastingTimeViewModels.size();
    }

    /**
     * The holder is non-static so its click handlers can reach the adapter's listener. viewModel
     * is reassigned on each bind.
     */
    class PresetViewHolder extends RecyclerView.ViewHolder{
        ItemFastingPresetBinding binding;
        FastingTimeViewModel viewModel;

        public PresetViewHolder(ItemFastingPresetBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            this.binding.circleViewLayout.setOnClickListener(v ->  onClickRemoveIcon());
            this.binding.presetLayout.setOnClickListener(v -> onClickDetails());

        }
        private void onClickRemoveIcon(){
            listener.onClickRemoveItem(viewModel.getId());
        }

        private void onClickDetails(){
            listener.onClickItem(viewModel);
        }

        /**
         * For target 16 and eating period 8, the label is "16:8" and the description is "16 hours
         * fasting" with "8 hours eating window" on a new line. With eating period 0, both eating
         * parts are dropped, leaving "16" and "16 hours fasting".
         */
        private void initDetails(){
            StringBuilder buffer = new StringBuilder();
            buffer.append(viewModel.getTarget());
            if(viewModel.getEatingPeriod() != 0) buffer.append(":").append(viewModel.getEatingPeriod());
            binding.targetEatingPeriodTextView.setText(buffer);

            StringBuilder description = new StringBuilder();
            description.append(viewModel.getTarget()).append(" hours fasting");
            if(viewModel.getEatingPeriod() != 0) description.append("\n").append(viewModel.getEatingPeriod()).append(" hours eating window");
            binding.description.setText(description);
        }
    }
}
