/*
 * Renders one list row per intake target: the summed intake quantity and the target's goal
 * quantity, both in the unit chosen in preferences, plus a title built from the target date and
 * the number of intakes. The adapter keeps the list given to its constructor and replaces its
 * contents in place through addAll and clearAll, each of which redraws every row. Binding stores
 * the row's target on the holder first, because the three setup methods and the click handler all
 * read it from there.
 */
package com.welvetia.ifasting.ui.drinkoverview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.VolumeUnit;
import com.welvetia.ifasting.data.models.viewmodel.IntakeTargetViewModel;
import com.welvetia.ifasting.data.models.viewmodel.IntakeViewModel;
import com.welvetia.ifasting.data.prefs.PreferencesHelper;
import com.welvetia.ifasting.databinding.ItemDrinklogBinding;
import com.welvetia.ifasting.utils.DateTimeUtils;

import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang3.time.DateUtils;

public class DrinkOverviewAdapter extends RecyclerView.Adapter<DrinkOverviewAdapter.DrinkLogViewHolder> {
    /**
     * Held by reference and cleared or refilled in place, so the list passed to the constructor
     * changes along with the adapter.
     */
    private final List<IntakeTargetViewModel> intakeTargetViewModels;
    private final PreferencesHelper preferencesHelper;
    private final Context context;
    private final Listener listener;

    public interface Listener {
        void onClickItem(long timestamp);
    }

    public DrinkOverviewAdapter(Context context, PreferencesHelper preferencesHelper, List<IntakeTargetViewModel> intakeTargetViewModels, Listener listener) {
        this.context = context;
        this.preferencesHelper = preferencesHelper;
        this.intakeTargetViewModels = intakeTargetViewModels;
        this.listener = listener;
    }

    /**
     * Swaps the whole contents and calls notifyDataSetChanged, so every visible row is rebound
     * rather than animated item by item.
     */
    public void addAll(List<IntakeTargetViewModel> intakeTargetViewModels) {
        this.intakeTargetViewModels.clear();
        this.intakeTargetViewModels.addAll(intakeTargetViewModels);
        notifyDataSetChanged();
    }

    public void clearAll() {
        this.intakeTargetViewModels.clear();
        notifyDataSetChanged();
    }


    @Override
    public DrinkLogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDrinklogBinding binding = ItemDrinklogBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DrinkLogViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DrinkLogViewHolder holder, int position) {
        // Must be set before the setup calls below, which all read it; the click handler reads it
        // too, so a recycled holder reports the date of the item it last bound.
        holder.targetViewModel = intakeTargetViewModels.get(position);
        holder.setUpIntakeTotal();
        holder.setUpDailyGoal();
        holder.setIntakeTitle();
    }

    @Override
    public int getItemCount() {
        return intakeTargetViewModels.size();
    }

    class DrinkLogViewHolder extends RecyclerView.ViewHolder {
        ItemDrinklogBinding binding;
        IntakeTargetViewModel targetViewModel;

        public DrinkLogViewHolder(ItemDrinklogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(v -> onClickDetails());
        }

        private void onClickDetails() {
            // The target date is handed to the listener as epoch milliseconds.
            listener.onClickItem(targetViewModel.getTargetDate().getTime());
        }

        private void setUpIntakeTotal() {
            VolumeUnit volumeUnit = preferencesHelper.getPrefVolumeUnit();
            // Each intake is converted to the preferred unit before summing; intakes of 250 and
            // 300 give 550, and a target with no intakes shows 0.
            int total = targetViewModel.getIntakeViewModels().stream().mapToInt(intakeViewModel -> {
                return IntakeViewModel.getQuantity(intakeViewModel, volumeUnit);
            }).sum();
            binding.textviewIntaketotal.setText(total + " " + volumeUnit.symbol);
        }

        private void setUpDailyGoal() {
            VolumeUnit volumeUnit = preferencesHelper.getPrefVolumeUnit();

            binding.textviewDailygoal.setText(context.getString(R.string.str_goal) + ": " + IntakeTargetViewModel.getQuantity(targetViewModel, volumeUnit) + " " + volumeUnit.symbol);
        }

        private void setIntakeTitle() {
            Calendar today = Calendar.getInstance();
            today.setTimeInMillis(System.currentTimeMillis());

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(targetViewModel.getTargetDate());

            String dateLabel = DateTimeUtils.formatDate("MMM d", calendar.getTimeInMillis());

            // A target dated today reads as the str_now string, and one from another calendar year
            // gets the M/d/yyyy form; any other date keeps the short MMM d form.
            if (DateUtils.isSameDay(today, calendar)) {
                dateLabel = context.getString(R.string.str_now);
            } else if (today.get(Calendar.YEAR) != calendar.get(Calendar.YEAR)) {
                dateLabel = DateTimeUtils.formatDate("M/d/yyyy", calendar.getTimeInMillis());
            }

            // The suffix is the intake count, so three intakes end the title with "• 3x".
            binding.textviewIntaketitle.setText(dateLabel + " • " + targetViewModel.getIntakeViewModels().size() + "x");
        }
    }
}
