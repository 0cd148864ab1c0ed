/*
 * Renders fasting log entries as RecyclerView rows and keeps a caller-supplied list in step with
 * the screen. Each mutator changes that list in place and then sends the matching RecyclerView
 * notification, so adapter positions agree with what is drawn. On each bind the row's model is
 * copied into its view holder, which fills five views from it: target with percent, elapsed time,
 * mood icon, start and end. A tap on a row hands the currently bound model to the Listener.
 */
package com.welvetia.ifasting.ui.fasting.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvetia.ifasting.data.models.viewmodel.FastingViewModel;
import com.welvetia.ifasting.databinding.FastingLogDetailsBinding;
import com.welvetia.ifasting.utils.DateTimeUtils;
import com.welvetia.ifasting.utils.DrawableUtils;

import java.util.Calendar;
import java.util.List;

public class FastingAdapter extends RecyclerView.Adapter<FastingAdapter.FastingLogViewHolder> {
    /**
     * Stored by reference, not copied, so the caller's list and the adapter's list are one object;
     * it must accept add, remove, set and clear, since the mutators below change it in place.
     */
    private final List<FastingViewModel> fastingViewModels;
    private final FastingAdapter.Listener listener;
    private final Context context;

    public FastingAdapter(Context context, List<FastingViewModel> fastingViewModels, Listener listener) {
        this.context = context;
        this.fastingViewModels = fastingViewModels;
        this.listener = listener;
    }

    /**
     * Replaces the whole contents. A null argument throws, so callers check for null first.
     * When the argument is the adapter's own list it is kept as it is, since clearing it first
     * would leave nothing to copy.
     */
    public void addAll(List<FastingViewModel> fastingViewModels) {
        if (this.fastingViewModels != fastingViewModels) {
            this.fastingViewModels.clear();
            this.fastingViewModels.addAll(fastingViewModels);
        }
        notifyDataSetChanged();
    }

    public void removeItem(String id) {
        // An id that is not present yields -1 and the call returns without touching the list or
        // notifying.
        int position = getItemIndex(id);
        if (position == -1) {
            return;
        }
        fastingViewModels.remove(fastingViewModels.get(position));
        notifyItemRemoved(position);
    }

    public void addItem(FastingViewModel fastingViewModel) {
        // New entries go to the top: inserting at index 0 with notifyItemInserted(0) shifts every
        // existing row down by one position.
        fastingViewModels.add(0, fastingViewModel);
        notifyItemInserted(0);
    }

    public void updateItem(FastingViewModel fastingViewModel) {
        int position = getItemIndex(fastingViewModel.getId());
        if (position == -1) {
            return;
        }
        fastingViewModels.set(position, fastingViewModel);
        notifyItemChanged(position);
    }

    public void clearAll() {
        fastingViewModels.clear();
        notifyDataSetChanged();
    }

    private int getItemIndex(String id) {
        int size = fastingViewModels.size();
        // Linear scan that returns the first match, so with duplicate ids removeItem and
        // updateItem only ever touch the earliest such row.
        for (int i = 0; i < size; i++) {
            if (fastingViewModels.get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public FastingLogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FastingLogDetailsBinding binding = FastingLogDetailsBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new FastingLogViewHolder(binding);
    }
    @Override
    public void onBindViewHolder(@NonNull FastingLogViewHolder holder, int position) {
        // Kept on the holder because the click handler reads it at tap time; a reused holder
        // therefore reports the item it shows now, not the one it was created for.
        holder.fastingViewModel = (fastingViewModels.get(position));
        holder.setUpFastingTarget();
        holder.setUpFastingTotal();
        holder.setUpFastingMood();
        holder.setUpStartFasting();
        holder.setUpEndFasting();
    }
    @Override
    public int getItemCount() {
        return fastingViewModels.size();
    }
    public interface Listener {
        void onClickItem(FastingViewModel fastingViewModel);
    }

    class FastingLogViewHolder extends RecyclerView.ViewHolder  {
        private static final String DRAWABLE_SIZE_PREFIX_24DP = "_24dp";
        FastingViewModel fastingViewModel;
        FastingLogDetailsBinding binding;
        public FastingLogViewHolder(FastingLogDetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Set once per holder in the constructor; the lambda reads fastingViewModel when
            // clicked rather than capturing a model here.
            itemView.setOnClickListener(view -> onClickFasting());
        }

        private void onClickFasting() {
            listener.onClickItem(fastingViewModel);
        }

        private void setUpFastingTarget() {
            int hours = fastingViewModel.getTarget();
            // The percent is cast to int, which truncates: a target of 16 with a percent of 87.9
            // reads as 16 Hour Fast • 87%.
            binding.textviewFastingtarget.setText(hours + " Hour Fast \u2022 " + (int)fastingViewModel.getPercent() + "%");
        }

        private void setUpFastingTotal() {
            StringBuilder builder = new StringBuilder();
            builder.append(fastingViewModel.getElapseHours());
            builder.append(" hours");
            // Minutes are shown only when nonzero: 13 hours 0 minutes gives "13 hours", 13 hours 5
            // minutes gives "13 hours 5 mins".
            if(fastingViewModel.getElapseMinutes() != 0){
                builder.append(" ");
                builder.append(fastingViewModel.getElapseMinutes());
                builder.append(" mins");
            }
            binding.textviewFastingtotal.setText(builder);
        }

        private void setUpFastingMood() {
            // isEmpty treats null and an empty string alike, so either hides the icon.
            if (TextUtils.isEmpty(fastingViewModel.getMood())) {
                binding.imageviewFastingMood.setVisibility(View.GONE);
            } else {
                // Visibility is set in both branches because holders are reused: a holder hidden
                // for a row without a mood must be made visible again when bound to a row that has
                // one.
                binding.imageviewFastingMood.setVisibility(View.VISIBLE);
                // The drawable is looked up by name, formed as the mood value followed by "_24dp".
                Drawable drawable = DrawableUtils.getDrawableByName(fastingViewModel.getMood() +
                        DRAWABLE_SIZE_PREFIX_24DP, context);
                binding.imageviewFastingMood.setImageDrawable(drawable);
            }
        }

        private void setUpStartFasting() {
            Calendar calendar = Calendar.getInstance();
            // The date goes through a Calendar so both formatters can read it: the day as "MMM d",
            // a comma, then the time from formatHourMin.
            calendar.setTime(fastingViewModel.getStartDate());
            binding.textviewFastingstart.setText(DateTimeUtils.formatDate("MMM d", calendar.getTimeInMillis())
            + ", " + DateTimeUtils.formatHourMin(context, calendar));
        }

        private void setUpEndFasting() {
            Calendar calendar = Calendar.getInstance();
            // Same layout as the start text, built from the end date.
            calendar.setTime(fastingViewModel.getEndDate());
            binding.textviewFastingend.setText(DateTimeUtils.formatDate("MMM d", calendar.getTimeInMillis())
                    + ", " + DateTimeUtils.formatHourMin(context, calendar));
        }
    }
}
