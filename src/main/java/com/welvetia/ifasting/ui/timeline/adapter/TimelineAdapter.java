/*
 * A RecyclerView adapter that draws a mixed timeline of date headers, fasting sessions, daily
 * water intake and weight entries. Each list item reports its own view type. onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder casts the item to the matching model class
 * and hands it to that holder's setup methods. The holders are inner classes, so they share the
 * adapter's context, preferences helper and listener. addAll swaps in a copy of a new list and
 * redraws every row. Only intake cards react to taps, which they report through the Listener.
 */
package com.welvetia.ifasting.ui.timeline.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.VolumeUnit;
import com.welvetia.ifasting.data.enums.WeightUnit;
import com.welvetia.ifasting.data.models.viewmodel.AbstractTimelineViewModel;
import com.welvetia.ifasting.data.models.viewmodel.FastingViewModel;
import com.welvetia.ifasting.data.models.viewmodel.IntakeTargetViewModel;
import com.welvetia.ifasting.data.models.viewmodel.IntakeViewModel;
import com.welvetia.ifasting.data.models.viewmodel.TimelineDrinkViewModel;
import com.welvetia.ifasting.data.models.viewmodel.TimelineFastingViewModel;
import com.welvetia.ifasting.data.models.viewmodel.TimelineHeaderViewModel;
import com.welvetia.ifasting.data.models.viewmodel.TimelineWeightViewModel;
import com.welvetia.ifasting.data.prefs.PreferencesHelper;
import com.welvetia.ifasting.databinding.ItemTimelinefastingBinding;
import com.welvetia.ifasting.databinding.ItemTimelineheaderBinding;
import com.welvetia.ifasting.databinding.ItemTimelineintakeBinding;
import com.welvetia.ifasting.databinding.ItemTimelineweightBinding;
import com.welvetia.ifasting.utils.ColorUtil;
import com.welvetia.ifasting.utils.DateTimeUtils;
import com.welvetia.ifasting.utils.DrawableUtils;
import com.welvetia.ifasting.utils.NumberUtils;
import com.welvetia.ifasting.utils.WeightUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class TimelineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * May be null when the constructor is given null; getItemCount returns zero in that case, so
     * no bind or type lookup reaches this list.
     */
    private List<AbstractTimelineViewModel> timelineViewModels;
    private final PreferencesHelper preferencesHelper;
    private final TimelineAdapter.Listener listener;

    /**
     * Keeps the caller's list reference as given, unlike addAll, which stores its own copy.
     */
    public TimelineAdapter(Context context,
                           List<AbstractTimelineViewModel> timelineViewModels,
                           PreferencesHelper preferencesHelper,
                           TimelineAdapter.Listener listener) {
        this.context = context;
        this.timelineViewModels = timelineViewModels;
        this.preferencesHelper = preferencesHelper;
        this.listener = listener;
    }

    /**
     * Replaces the current contents rather than appending to them. It copies into a new ArrayList
     * so later edits to the caller's list do not change the rows. notifyDataSetChanged then
     * rebinds every visible row.
     */
    public void addAll(List<AbstractTimelineViewModel> timelineViewModels) {
        this.timelineViewModels = new ArrayList<>(timelineViewModels);
        notifyDataSetChanged();
    }

    // View types: 0 = header, 2 = drink, 1 = fasting, anything else = weight
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // These branches must use the same numbers as onBindViewHolder. Any type other than 0, 1
        // or 2 falls through to the weight layout in both methods.
        if (viewType == 0) {
            ItemTimelineheaderBinding binding = ItemTimelineheaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new HeaderViewHolder(binding);
        } else if (viewType == 2) {
            ItemTimelineintakeBinding binding = ItemTimelineintakeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new IntakeViewHolder(binding);
        } else if (viewType == 1) {
            ItemTimelinefastingBinding binding = ItemTimelinefastingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new FastingViewHolder(binding);
        } else {
            ItemTimelineweightBinding binding = ItemTimelineweightBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new WeightViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts below assume the item's reported type agrees with its class. For example, an
        // item reporting 2 that is not a TimelineDrinkViewModel throws ClassCastException here.
        AbstractTimelineViewModel item = timelineViewModels.get(position);
        if (getItemViewType(position) == 0) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.localDate = ((TimelineHeaderViewModel) item).getLocalDate();
            headerViewHolder.setUpHeader();

        } else if (getItemViewType(position) == 2) {
            IntakeViewHolder intakeViewHolder = (IntakeViewHolder) holder;
            intakeViewHolder.timelineDrinkViewModel = (TimelineDrinkViewModel) item;
            intakeViewHolder.setUpIntakeTotal();
            intakeViewHolder.setUpDailyGoal();
            intakeViewHolder.setIntakeTitle();
        } else if (getItemViewType(position) == 1) {
            FastingViewHolder fastingViewHolder = (FastingViewHolder) holder;
            fastingViewHolder.timelineFastingViewModel = (TimelineFastingViewModel) item;
            fastingViewHolder.setUpFastingTarget();
            fastingViewHolder.setUpFastingTotal();
            fastingViewHolder.setUpFastingMood();
            fastingViewHolder.setUpStartFasting();
            fastingViewHolder.setUpEndFasting();
        } else {
            WeightViewHolder weightViewHolder = (WeightViewHolder) holder;
            weightViewHolder.timelineWeightViewModel = (TimelineWeightViewModel) item;
            weightViewHolder.setUpWeight();
        }
    }

    @Override
    public int getItemCount() {
        if (timelineViewModels == null) return 0;
        return timelineViewModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the model itself, so adding a kind of row means giving its model a
        // number that both switch-like chains above recognise.
        return timelineViewModels.get(position).getItemViewType();
    }

    class FastingViewHolder extends RecyclerView.ViewHolder {

        /**
         * Appended to the mood name to build the drawable resource name, so a mood "calm" looks up
         * "calm_24dp".
         */
        private static final String DRAWABLE_SIZE_PREFIX_24DP = "_24dp";
        ItemTimelinefastingBinding binding;
        TimelineFastingViewModel timelineFastingViewModel;

        public FastingViewHolder(ItemTimelinefastingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The card colour is read from preferences once, when the holder is created. Recycled
            // holders keep that colour until new holders are inflated.
            this.binding.getRoot().setCardBackgroundColor(preferencesHelper.getPrefProgressBarColor(context));
        }

        private void setUpFastingTarget() {
            FastingViewModel fastingViewModel = timelineFastingViewModel.getFastingViewModel();
            int target = fastingViewModel.getTarget();
            // The percent is cast to int, which truncates. A 16 hour target at 87.9 percent shows
            // "16 Hour Fast • 87%".
            this.binding.textviewFastingtarget.setText(target + " Hour Fast • " + (int) fastingViewModel.getPercent() + "%");
        }

        private void setUpFastingTotal() {
            FastingViewModel fastingViewModel = timelineFastingViewModel.getFastingViewModel();

            StringBuilder timeBuilder = new StringBuilder();
            timeBuilder.append(fastingViewModel.getElapseHours());
            timeBuilder.append(" hours");
            // Minutes are left out when they are zero. 16 hours 0 minutes shows "16 hours", while
            // 16 hours 5 minutes shows "16 hours 5 mins".
            if (fastingViewModel.getElapseMinutes() != 0) {
                timeBuilder.append(" ");
                timeBuilder.append(fastingViewModel.getElapseMinutes());
                timeBuilder.append(" mins");
            }

            this.binding.textviewFastingtotal.setText(timeBuilder);
        }

        private void setUpFastingMood() {
            FastingViewModel fastingViewModel = timelineFastingViewModel.getFastingViewModel();
            // An empty or null mood hides the icon. The other branch sets VISIBLE explicitly
            // because a recycled holder may still be hidden from an earlier item.
            if (TextUtils.isEmpty(fastingViewModel.getMood())) {
                this.binding.imageviewFastingMood.setVisibility(View.GONE);
            } else {
                this.binding.imageviewFastingMood.setVisibility(View.VISIBLE);
                Drawable drawable = DrawableUtils.getDrawableByName(fastingViewModel.getMood() + DRAWABLE_SIZE_PREFIX_24DP, context);
                this.binding.imageviewFastingMood.setImageDrawable(drawable);
            }
        }

        private void setUpStartFasting() {
            FastingViewModel fastingViewModel = timelineFastingViewModel.getFastingViewModel();

            // The start date is wrapped in a Calendar because formatHourMin takes a Calendar.
            // formatDate takes the millisecond value.
            Calendar startTime = Calendar.getInstance();
            startTime.setTime(fastingViewModel.getStartDate());

            this.binding.textviewFastingstart.setText(DateTimeUtils.formatDate("MMM d", startTime.getTimeInMillis()) + ", " + DateTimeUtils.formatHourMin(context, startTime));

        }

        private void setUpEndFasting() {
            FastingViewModel fastingViewModel = timelineFastingViewModel.getFastingViewModel();

            Calendar endTime = Calendar.getInstance();
            endTime.setTime(fastingViewModel.getEndDate());

            // Same format as the start label, a short month-day date followed by the hour and
            // minute.
            this.binding.textviewFastingend.setText(DateTimeUtils.formatDate("MMM d", endTime.getTimeInMillis()) + ", " + DateTimeUtils.formatHourMin(context, endTime));
        }
    }

    class WeightViewHolder extends RecyclerView.ViewHolder {

        ItemTimelineweightBinding binding;
        TimelineWeightViewModel timelineWeightViewModel;

        public WeightViewHolder(ItemTimelineweightBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Weight cards take their colour from the current theme's subAccentColor attribute
            // instead of from preferences.
            this.binding.getRoot().setCardBackgroundColor(ColorUtil.getColorBaseOnTheme(context, R.attr.subAccentColor));
        }

        private void setUpWeight() {
            // The unit preference is read on every bind, so a unit change appears on the next
            // rebind without recreating holders.
            WeightUnit weightUnit = preferencesHelper.getPrefWeightUnit(context);
            float weight = WeightUtils.getWeight(timelineWeightViewModel.getWeightViewModel(), weightUnit);
            // The converted weight is rounded to one decimal place and passed through
            // removeTrailingZeros before the unit label is appended.
            binding.textviewWeight.setText(NumberUtils.removeTrailingZeros(NumberUtils.round(weight, 1)) + " " + weightUnit.toString());
        }
    }

    public interface Listener {
        /**
         * Receives the intake target's date as epoch milliseconds, taken from Date.getTime.
         */
        void onViewIntakeHistory(long date);
    }

    class IntakeViewHolder extends RecyclerView.ViewHolder {

        ItemTimelineintakeBinding binding;
        TimelineDrinkViewModel timelineDrinkViewModel;

        public IntakeViewHolder(ItemTimelineintakeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setCardBackgroundColor(preferencesHelper.getPrefIntakeProgressBarColor(context));

            // The listener is attached once, but the lambda reads timelineDrinkViewModel when the
            // tap happens. It therefore reports the item the recycled holder is bound to at that
            // moment.
            itemView.setOnClickListener(view -> listener.onViewIntakeHistory(timelineDrinkViewModel.getTargetViewModel().getTargetDate()
                    .getTime()));
        }

        private void setUpIntakeTotal() {
            VolumeUnit volumeUnit = preferencesHelper.getPrefVolumeUnit();
            // Each entry's quantity is converted to the preferred unit before summing. An empty
            // intake list gives a total of 0.
            int total = timelineDrinkViewModel.getTargetViewModel().getIntakeViewModels().stream()
                    .mapToInt((item) -> IntakeViewModel.getQuantity(item, volumeUnit)).sum();
            binding.textviewIntaketotal.setText(total + " " + volumeUnit.symbol);
        }

        private void setUpDailyGoal() {
            VolumeUnit volumeUnit = preferencesHelper.getPrefVolumeUnit();
            // The goal is converted with the same unit as the total, so both labels show the same
            // symbol.
            int goal = IntakeTargetViewModel.getQuantity(timelineDrinkViewModel.getTargetViewModel(), volumeUnit);
            binding.textviewDailygoal.setText(context.getString(R.string.str_goal) + ": " + goal + " " + volumeUnit.symbol);
        }

        private void setIntakeTitle() {
            // The count is the number of intake entries, not their volume. Three drinks show the
            // drink string followed by " • 3x".
            int size = timelineDrinkViewModel.getTargetViewModel().getIntakeViewModels().size();
            binding.textviewIntaketitle.setText(context.getString(R.string.str_drink_water) + " • " + size + "x");
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        ItemTimelineheaderBinding binding;
        LocalDate localDate;

        public HeaderViewHolder(ItemTimelineheaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void setUpHeader() {
            // "Today" is computed on every bind, so the labels shift correctly after midnight once
            // rows are rebound.
            LocalDate today = new LocalDate();
            StringBuilder headerTitleBuilder = new StringBuilder();
            // Today's header shows the "now" string instead of a date. Other dates include the
            // year only when it differs from the current year, so a date last year renders with
            // "MMM d, yyyy" and one this year with "MMM d".
            if (DateTimeUtils.isToday(new DateTime(localDate.toDate()))) {
                headerTitleBuilder.append(context.getString(R.string.str_now));
            } else {
                headerTitleBuilder.append(DateTimeUtils.formatDate(today.getYear() != localDate.getYear() ?
                        "MMM d, yyyy" :
                        "MMM d", localDate.toDate().getTime()));
            }
            this.binding.textviewTimelineHeader.setText(headerTitleBuilder);
        }
    }
}
