/*
 * Shows one fasting session as a progress arc, elapsed time, start and end times, target, mood and
 * notes, and lets the user save, edit or delete it. The launching code passes a Params parcel, and
 * its fromActivity string picks one of three modes. "MainActivity" shows a fresh result built from
 * the params and saves it as a new record. "CalendarActivity" and "HistoryActivity" load stored
 * records from fastingRepository and start read-only until the modification button switches to
 * edit mode. mParams is the shared working copy: picker events rewrite its dates and target,
 * calculateHoursDifference recomputes elapsed time and percent from it, and save or update copy it
 * into a FastingViewModel. Repository calls run on the io scheduler, deliver on the main thread
 * and are held in a CompositeDisposable disposed in onDestroy.
 */
package com.welvetia.ifasting.ui.result;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.DateTimeTypeEnum;
import com.welvetia.ifasting.data.enums.OperationType;
import com.welvetia.ifasting.data.models.viewmodel.FastingViewModel;
import com.welvetia.ifasting.data.models.viewmodel.TimeModel;
import com.welvetia.ifasting.databinding.ActivityResultBinding;
import com.welvetia.ifasting.event.FastingEntityUpdated;
import com.welvetia.ifasting.event.FastingTimeUpdateEvent;
import com.welvetia.ifasting.event.ShowAdEvent;
import com.welvetia.ifasting.navigation.Navigator;
import com.welvetia.ifasting.ui.base.BaseActivity;
import com.welvetia.ifasting.ui.main.fragment.FastingTimeSheetFragment;
import com.welvetia.ifasting.utils.AlarmUtils;
import com.welvetia.ifasting.utils.AssetUtils;
import com.welvetia.ifasting.utils.ColorUtil;
import com.welvetia.ifasting.utils.DateTimeUtils;
import com.welvetia.ifasting.utils.DrawableUtils;
import com.welvetia.ifasting.utils.SimpleSpanBuilder;
import com.welvetia.ifasting.utils.ThemeUtils;
import com.welvetia.ifasting.utils.datetimepicker.DateTimePickerBottomSheetFragment;
import com.welvetia.ifasting.utils.datetimepicker.event.DateTimePickerSelectedEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Objects;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.Hours;
import org.joda.time.Minutes;
import org.joda.time.Seconds;

import timber.log.Timber;

/**
 * Activity bound to ActivityResultBinding; binding, preferencesHelper, fastingRepository and
 * computeFastingDurationEnd are used here without being declared, so they come from BaseActivity
 * or its ancestors.
 */
public class ResultActivity extends BaseActivity<ActivityResultBinding> {
    private final static String TAG = "ResultActivity";
    /**
     * Suffix appended to each mood name read from mood_icons.txt to form the drawable name looked
     * up in inflateMood, so an entry name resolves to name_48dp.
     */
    private final static String DRAWABLE_SIZE_PREFIX_48DP = "_48dp";

    /**
     * Action and request code passed to AlarmUtils.setAlarm for the alarm at the end of the eating
     * period in makeEatingPeriodAlarms.
     */
    public static final String EATING_PERIOD_COMPLETE_ACTION = "eating_period_complete";
    public static final int EATING_PERIOD_COMPLETE_REQUEST_CODE = 303;
    public static final int EATING_PERIOD_COMPLETE_NOTIFICATION_ID = 505;

    /**
     * Action and request code for the reminder thirty minutes before that end, set only when the
     * matching preference is on.
     */
    public static final String EATING_PERIOD_THIRTY_MIN_REMINDER_ACTION = "eating_period_thirty_min_reminder";
    public static final int EATING_PERIOD_THIRTY_MIN_REMINDER_REQUEST_CODE = 404;
    public static final int EATING_PERIOD_THIRTY_MIN_REMINDER_NOTIFICATION_ID = 606;

    /**
     * getIntent stores Params in a Bundle under OVERVIEW_PARAMS and puts that Bundle in the Intent
     * under OVERVIEW_BUNDLE; getIntentParams reads them back in the same two steps, so both
     * methods must use these same keys.
     */
    private final static String OVERVIEW_PARAMS = "com.welvetia.ifasting.ui.result.ResultActivity.EXTRA_PARAMS";
    private final static String OVERVIEW_BUNDLE = "com.welvetia.ifasting.ui.result.ResultActivity.EXTRA_BUNDLE";
    /**
     * Index returned by decoview.addSeries for the data series; updateGraph targets it with its
     * animation events, so initDecoView must run before any setPercent call.
     */
    private int seriesFrontIndex;
    /**
     * Records loaded for the calendar date, or the single record loaded by id. The chooser buttons
     * index into it by view id, and its size decides whether an update or delete reloads the list
     * or closes the screen.
     */
    private List<FastingViewModel> mFastingList = new ArrayList<>();
    /**
     * Buttons built by setHorizontalScrollView, in list order; each button's id equals its index
     * in mFastingList.
     */
    private final List<MaterialButton> mRoundButtons = new ArrayList<>();
    /**
     * Mood image views, each tagged with its mood name; updateActiveMood compares these tags with
     * the active mood.
     */
    private final List<ImageView> moodImageViews = new ArrayList<>();
    /**
     * Mode string copied from Params; compared with "MainActivity", "CalendarActivity" and
     * "HistoryActivity" to choose the layout, the button behaviour and the back handling.
     */
    private String mFromActivity;
    /**
     * Read by handleGoBack in MainActivity mode: while it is false, leaving the screen first asks
     * whether to discard the fasting.
     */
    private boolean mIsFastingSaved = false;
    /**
     * Working copy of the fasting on screen. It is replaced by the parceled value from the Intent,
     * rewritten by updateUI, the picker events and calculateHoursDifference, and read when saving
     * or updating.
     */
    private ResultActivity.Params mParams = new ResultActivity.Params();
    /**
     * Id of the stored record on screen, set by updateUI. updateFasting sends it with the update,
     * and the delete dialog deletes it, or just closes the screen when it is null or empty.
     */
    private String mFastingId = null;
    /**
     * Gates the start, end, target and mood click handlers; true in MainActivity mode and after
     * the first modification-button click in the other modes.
     */
    private boolean mCanEditStartEndDateTime = false;
    /**
     * Click state for the stored-record modes: false means the next modification-button click
     * enters edit mode, true means it validates and updates.
     */
    private boolean mIsReadyForUpdate = false;
    /**
     * Mood name of the highlighted mood image, or null when none is chosen; copied into the record
     * on save or update.
     */
    private String fastingMood = null;

    /**
     * Holds each repository subscription so onDestroy can cancel them together.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    // Tracks whether the bottom margin of the modification button has already
    // been adjusted for the window insets.
    private boolean isExtendedFabButtonInsetsConfigured = false;

    /**
     * Tracks whether the top view height has already been set from the window insets.
     */
    private boolean isTopViewInsetConfigured = false;

    /**
     * Builds the launch Intent for this screen; Params travels as a Parcelable inside a nested
     * Bundle rather than directly as an extra.
     */
    public static Intent getIntent(Context context, ResultActivity.Params params) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(OVERVIEW_PARAMS, params);

        Intent intent = new Intent(context, ResultActivity.class);
        intent.putExtra(OVERVIEW_BUNDLE, bundle);
        return intent;
    }

    /**
     * Order matters here. binding must exist before insets and listeners are attached, and
     * EventBus registration comes before any picker can post. mParams must be read before the
     * title and layout use it. inflateMood and initDecoView must run before initScreenLayout
     * because it calls updateActiveMood over moodImageViews and setPercent against
     * seriesFrontIndex.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handleEdgeToEdgeInsets();

        //Register subscriber
        EventBus.getDefault().register(this);

        setToolbar();

        getIntentParams();

        // The title comes from the parceled Params, so each launching screen can set its own.
        setTitle(mParams.getTitle());

        hideTargetFastingIcon();

        inflateMood();

        initDecoView();

        initScreenLayout();

        binding.fastingContentLayout.startTime.setOnClickListener(this::onClickStartTime);

        binding.fastingContentLayout.endTime.setOnClickListener(this::onClickEndTime);

        binding.fastingContentLayout.imageviewContentInfo.setOnClickListener(this::onClickInfoIcon);

        binding.materialbuttonResultFastingmodificationbutton.setOnClickListener(this::onClickFastingModificationButton);

        binding.fastingContentLayout.targetFasting.setOnClickListener(this::onClickTargetFasting);

        // System back goes through handleGoBack so MainActivity mode can prompt before discarding
        // an unsaved result.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressedCallback();
            }
        });
    }

    @Override
    protected ActivityResultBinding getViewBinding() {
        return ActivityResultBinding.inflate(getLayoutInflater());
    }

    /**
     * The system may dispatch insets many times. Each listener applies its change only once,
     * guarded by its flag, because the bottom margin would otherwise grow by the inset on every
     * dispatch.
     */
    public void handleEdgeToEdgeInsets() {
        //Handle edgeToEdge insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.topView, (v, insets) -> {
            // The top inset covers the status bar and the display cutout, and topView's height is
            // set to it so the content starts below them; returning CONSUMED keeps these insets
            // from reaching topView's children.
            final Insets topInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()
                    | WindowInsetsCompat.Type.displayCutout());
            if (!isTopViewInsetConfigured) {
                isTopViewInsetConfigured = true;

                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                // Example: a 24 px top inset gives topView a height of 24 px, painted with the
                // theme's activity background color.
                layoutParams.height = topInset.top;
                v.setLayoutParams(layoutParams);
                v.setBackgroundColor(ColorUtil.getColorBaseOnTheme(this, R.attr.activityBackgroundColor));
            }
            //Consume the insets
            return WindowInsetsCompat.CONSUMED;
        });
        //Handle edgeToEdge insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.materialbuttonResultFastingmodificationbutton, (v, insets) -> {
            final Insets insetsType = insets.getInsets(WindowInsetsCompat.Type.systemBars()
                    | WindowInsetsCompat.Type.displayCutout());

            if (!isExtendedFabButtonInsetsConfigured) {
                isExtendedFabButtonInsetsConfigured = true;

                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                // The inset is added to the margin from the layout instead of replacing it: a 16
                // px margin with a 48 px bottom inset becomes 64 px.
                layoutParams.bottomMargin += insetsType.bottom;
                v.setLayoutParams(layoutParams);
            }

            //Consume the insets
            return WindowInsetsCompat.CONSUMED;
        });
    }

    /**
     * Uses the binding's toolbar as the action bar with a left-arrow up indicator; requireNonNull
     * throws if there is still no action bar after setSupportActionBar.
     */
    private void setToolbar() {
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_interface_arrows_button_left_18);
    }

    /*
     * Reads the parameters passed through the launching Intent.
     */
    private void getIntentParams() {
        /*
         * Retrieve the overview parameters from the Intent bundle. Note that the bundle may be
         * null if no overview parameters were passed in the Intent.
         */
        Bundle intentBundle = getIntent().getBundleExtra(OVERVIEW_BUNDLE);
        // Without the bundle mParams keeps its default empty Params, so fromActivity is null and
        // initScreenLayout matches no mode.
        if (intentBundle != null) {
            mParams = intentBundle.getParcelable(OVERVIEW_PARAMS);
        }
    }

    /**
     * activeCase acts as a switch: VISIBLE applies the two given visibilities, and any other value
     * hides both the notes card and the read-only notes text. Callers pass (VISIBLE, GONE,
     * VISIBLE) for editing, which shows the input card, and (VISIBLE, VISIBLE, GONE) for reading
     * saved notes.
     */
    private void setNotesViewVisibility(int activeCase, int display_notes_visibility, int card_notes_layout_visibility) {
        if (activeCase == View.VISIBLE) {
            binding.cardNotesLayout.setVisibility(card_notes_layout_visibility);
            binding.displayNotes.setVisibility(display_notes_visibility);
        } else {
            binding.cardNotesLayout.setVisibility(View.GONE);
            binding.displayNotes.setVisibility(View.GONE);
        }
    }

    /**
     * Edit mode puts an edit icon tinted with buttonIconColor on both time buttons, and read mode
     * removes the icons. Text and background colors are the same in both modes. Any exception from
     * a drawable or theme lookup is logged instead of crashing the screen.
     */
    private void initStartTimeAndEndTimeBackgroundAndIcon(boolean isEditing) {
        try {
            if (isEditing) {
                binding.fastingContentLayout.startTime.setIcon(ContextCompat.getDrawable(this, R.drawable.edit_feather));
                binding.fastingContentLayout.startTime.setIconTint(ColorStateList.valueOf(ColorUtil.getColorBaseOnTheme(this, R.attr.buttonIconColor)));
                binding.fastingContentLayout.endTime.setIcon(ContextCompat.getDrawable(this, R.drawable.edit_feather));
                binding.fastingContentLayout.endTime.setIconTint(ColorStateList.valueOf(ColorUtil.getColorBaseOnTheme(this, R.attr.buttonIconColor)));
            } else {
                binding.fastingContentLayout.startTime.setIcon(null);
                binding.fastingContentLayout.endTime.setIcon(null);
            }
            //Startime and Endtime styling
            binding.fastingContentLayout.startTime.setTextColor(ColorStateList.valueOf(ColorUtil.getColorBaseOnTheme(this, R.attr.colorPrimary)));
            binding.fastingContentLayout.startTime.setBackgroundColor(ColorUtil.getColorBaseOnTheme(this, R.attr.activitySubButtonBackgroundColor));
            binding.fastingContentLayout.endTime.setTextColor(ColorStateList.valueOf(ColorUtil.getColorBaseOnTheme(this, R.attr.colorPrimary)));
            binding.fastingContentLayout.endTime.setBackgroundColor(ColorUtil.getColorBaseOnTheme(this, R.attr.activitySubButtonBackgroundColor));
        } catch (Exception e) {
            Timber.e(e);
        }
    }


    /**
     * With no icon the target looks read-only; showTargetFastingIcon restores the edit icon when
     * editing is allowed.
     */
    private void hideTargetFastingIcon() {
        binding.fastingContentLayout.targetFasting.setIcon(null);
    }

    private void showTargetFastingIcon() {
        binding.fastingContentLayout.targetFasting.setIcon(ContextCompat.getDrawable(this, R.drawable.edit_feather));
    }

    /**
     * editMode true shows the Edit label and icon, meaning the next click enters edit mode. false
     * shows the Save label and icon, used both for a new result and while a stored one is being
     * edited.
     */
    private void setUpFastingModificationButton(boolean editMode) {
        String modificationButtonText = getString(R.string.str_save_fast);
        Drawable modificationButtonDrawable = ContextCompat.getDrawable(this, R.drawable.save_mynaui);
        if (editMode) {
            modificationButtonText = getString(R.string.str_edit_fast);
            modificationButtonDrawable = ContextCompat.getDrawable(this, R.drawable.edit_feather);
        }
        binding.materialbuttonResultFastingmodificationbutton.setText(modificationButtonText);
        binding.materialbuttonResultFastingmodificationbutton.setIcon(modificationButtonDrawable);
    }

    /**
     * Builds one mood ImageView per line of mood_icons.txt inside the mood holder, clearing the
     * holder first. A failure reading the asset or a drawable is logged, and the views added
     * before it stay.
     */
    private void inflateMood() {
        binding.linearlayoutResultMoodholder.removeAllViews();
        try {
            List<String> mood_file = AssetUtils.getTextArrayFromAsset(this, "mood_icons.txt");
            for (String s : mood_file) {
                Drawable parsedMoodDrawable = DrawableUtils.getDrawableByName(s + ResultActivity.DRAWABLE_SIZE_PREFIX_48DP, this);
                //Inflate mood view
                View view = getLayoutInflater().inflate(R.layout.item_mood, binding.linearlayoutResultMoodholder, false);
                //Access View Binding
                ImageView moodImageView = view.findViewById(R.id.imageview_mood);
                moodImageView.setTag(s);
                moodImageView.setImageDrawable(parsedMoodDrawable);
                moodImageView.setOnClickListener(view1 -> {
                    // Taps do nothing unless editing is allowed. Tapping the active mood clears it
                    // to null, and tapping any other mood selects it.
                    if (mCanEditStartEndDateTime) {
                        if (TextUtils.equals(fastingMood, (String) view1.getTag())) {
                            updateActiveMood(TextUtils.isEmpty(fastingMood) ? (String) view1.getTag() : null);
                        } else {
                            updateActiveMood((String) view1.getTag());
                        }
                    }
                });
                //Add imageview to array
                moodImageViews.add(moodImageView);
                binding.linearlayoutResultMoodholder.addView(view);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Stores the mood, then sets alpha 1.0 on the image whose tag matches and 0.4 on the others. A
     * null or empty mood dims every image, which is how the no-mood state looks.
     */
    private void updateActiveMood(String mood) {
        fastingMood = mood;
        for (ImageView imageView : moodImageViews) {
            if (TextUtils.isEmpty(mood)) {
                imageView.setAlpha(0.4f);
            } else {
                if (imageView.getTag().equals(mood)) {
                    imageView.setAlpha(1.0f);
                } else {
                    imageView.setAlpha(0.4f);
                }
            }
        }
    }

    /**
     * Rebuilds one rounded button per loaded record, labelled with its start time, for choosing
     * among several fastings on the same date. Old views and buttons are cleared first so repeated
     * loads after an update or delete do not stack duplicates.
     */
    private void setHorizontalScrollView() {

        binding.horizontalViewLinearlayout.removeAllViews();

        binding.horizontalView.setVisibility(View.VISIBLE);

        mRoundButtons.clear();

        for (int i = 0; i < mFastingList.size(); i++) {
            //Inflate horizontal_scroll_view view
            View view = getLayoutInflater().inflate(R.layout.rounded_corner_button, binding.horizontalViewLinearlayout, false);
            //Access View Binding
            MaterialButton roundCornerButton = view.findViewById(R.id.round_corner_button);
            // The view id is set to the list index; the click handler reads it back to fetch
            // mFastingList.get(id).
            roundCornerButton.setId(i);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(mFastingList.get(i).getStartDate());
            roundCornerButton.setText(String.valueOf(DateTimeUtils.formatHourMin(this, calendar)));
            roundCornerButton.setBackgroundTintList(ColorStateList.valueOf(ColorUtil.getColorBaseOnTheme(this, R.attr.colorPrimary)));
            // Index 0 starts with the accent tint because the loader shows record 0 first; the
            // other buttons keep the primary tint.
            if (i == 0) {
                roundCornerButton.setBackgroundTintList(ColorStateList.valueOf(ColorUtil.getColorBaseOnTheme(this, R.attr.colorAccent)));
                roundCornerButton.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
            }
            roundCornerButton.setOnClickListener(view1 -> {
                //Update button background tint
                for (MaterialButton materialButton : mRoundButtons) {
                    if (materialButton.getId() == view1.getId()) {
                        materialButton.setBackgroundTintList(ColorStateList.valueOf(ColorUtil.getColorBaseOnTheme(this, R.attr.colorAccent)));
                    } else {
                        materialButton.setBackgroundTintList(ColorStateList.valueOf(ColorUtil.getColorBaseOnTheme(this, R.attr.colorPrimary)));
                    }
                    materialButton.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
                }
                //Update UI
                updateUI(mFastingList.get(view1.getId()));
            });
            //Add views to horizontal scroller
            binding.horizontalViewLinearlayout.addView(view);
            //Add round corner button to array
            mRoundButtons.add(roundCornerButton);
        }

    }

    /**
     * Shows one stored record and copies its values into mParams and mFastingId, so later edits,
     * recalculations and updateFasting act on the record currently selected.
     */
    private void updateUI(FastingViewModel fasting) {
        mFastingId = fasting.getId();
        //Set elapse time
        setFastingElapsedTime(new TimeModel(fasting.getElapseHours(), fasting.getElapseMinutes(), 0));
        //Set graph
        setPercent(fasting.getPercent());
        //Set start and end date
        Calendar calendar = Calendar.getInstance();
        // One Calendar is reused for start and end; this works because setStartDateTime has
        // finished reading it before it is reset to the end date.
        calendar.setTime(fasting.getStartDate());
        setStartDateTime(calendar);
        calendar.setTime(fasting.getEndDate());
        setEndDateTime(calendar);
        //Set target fasting
        setTargetFasting(fasting.getTarget());
        //Set mood
        updateActiveMood(fasting.getMood());
        //Set notes
        setNotes(fasting.getNotes());
        // Empty notes hide both the notes text and the card; otherwise only the read-only text
        // shows.
        if (TextUtils.isEmpty(fasting.getNotes())) {
            setNotesViewVisibility(View.GONE, View.GONE, View.GONE);
        } else {
            setNotesViewVisibility(View.VISIBLE, View.VISIBLE, View.GONE);
        }
        /**
         * Update param variables
         */
        mParams.setElapseHours(fasting.getElapseHours());
        mParams.setElapseMinutes(fasting.getElapseMinutes());
        mParams.setMonth(fasting.getMonth());
        mParams.setDateOfMonth(fasting.getDateOfMonth());
        mParams.setWeekOfMonth(fasting.getWeekOfMonth());
        mParams.setYear(fasting.getYear());
        mParams.setStartDate(fasting.getStartDate());
        mParams.setEndDate(fasting.getEndDate());
        mParams.setTarget(fasting.getTarget());
        mParams.setPercent(fasting.getPercent());
    }

    /**
     * Builds text such as 16h and 5min, with the numbers at 32 dp and the unit words at 16 dp; the
     * true flag makes AbsoluteSizeSpan treat the sizes as dip.
     */
    private void setFastingElapsedTime(TimeModel timeModel) {
        //Build spannable for elapsed hours and minutes
        SimpleSpanBuilder spannableStringBuilder = new SimpleSpanBuilder();
        spannableStringBuilder.append(String.valueOf(timeModel.getHours()), new AbsoluteSizeSpan(32, true));
        spannableStringBuilder.append("h", new AbsoluteSizeSpan(16, true));
        spannableStringBuilder.append(" and ", new AbsoluteSizeSpan(16, true));
        spannableStringBuilder.append(String.valueOf(timeModel.getMinutes()), new AbsoluteSizeSpan(32, true));
        spannableStringBuilder.append("min", new AbsoluteSizeSpan(16, true));

        binding.resultGraphLayout.textviewResultElapsedtime.setText(spannableStringBuilder.build());
    }

    /**
     * The label gets the truncated integer, so 99.9 shows as 99%, while the arc gets the exact
     * float.
     */
    private void setPercent(float percent) {
        setElapsePercent((int) percent);
        updateGraph(percent);
    }

    private void setElapsePercent(int percent) {
        binding.resultGraphLayout.textviewResultProgressPercent.setText(new StringBuilder().append(percent).append("%"));
    }

    /**
     * Clears the chart and adds two series. The background track runs from 0 to 100, starts at 100
     * and is 36 dp wide. The data track uses the user's progress color, is 26 dp wide and starts
     * at 0. A show event reveals the background after 100 ms, over 500 ms.
     */
    private void initDecoView() {
        binding.resultGraphLayout.decoview.deleteAll();

        // Create background track
        float decoViewBackgroundLineWidthPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());
        SeriesItem seriesItemBackgroundTrack = new SeriesItem.Builder(ColorUtil.getColorBaseOnTheme(this, R.attr.decoViewActiveBackgroundColor))
                .setRange(0, 100, 100)
                .setLineWidth(decoViewBackgroundLineWidthPx)
                .setInitialVisibility(false)
                .setCapRounded(true)
                .build();

        // The data arc's color comes from preferences, so it follows the progress color the user
        // chose.
        Integer chartColor = preferencesHelper.getPrefProgressBarColor(this);
        // Create data series track
        float decoViewLineWidthPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, getResources().getDisplayMetrics());
        SeriesItem seriesItemDate = new SeriesItem.Builder(chartColor)
                .setRange(0, 100, 0)
                .setLineWidth(decoViewLineWidthPx)
                .setInitialVisibility(false)
                .setCapRounded(true)
                .build();

        // Add background track
        binding.resultGraphLayout.decoview.addSeries(seriesItemBackgroundTrack);

        // Then we need to 'turn on' the background track
        binding.resultGraphLayout.decoview.addEvent(new DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true)
                .setDelay(100)
                .setDuration(500)
                .build());

        // Setup background track
        binding.resultGraphLayout.decoview.configureAngles(343, 180);

        // Now add our data first series track in
        seriesFrontIndex = binding.resultGraphLayout.decoview.addSeries(seriesItemDate);
    }

    /**
     * Sets up the screen for the mode string. MainActivity mode fills everything from mParams and
     * starts editable and unsaved. CalendarActivity and HistoryActivity modes start read-only and
     * load records asynchronously, so their values appear only when the repository answers. Any
     * other value, null included, fills none of the fasting views.
     */
    private void initScreenLayout() {
        //The layout depends on the calling activity
        mFromActivity = mParams.getFromActivity();

        if (TextUtils.equals(mFromActivity, "MainActivity")) {
            setFastingElapsedTime(new TimeModel(mParams.getElapseHours(), mParams.getElapseMinutes(), 0));
            setPercent(mParams.getPercent());//Update graph
            Calendar calendar = Calendar.getInstance();
            //Set start date time display
            calendar.setTime(mParams.getStartDate());
            setStartDateTime(calendar);

            //Set end date time display
            calendar.setTime(mParams.getEndDate());
            setEndDateTime(calendar);

            //Set target fasting
            setTargetFasting(mParams.getTarget());

            //Set Starttime and Endtime background and icon
            initStartTimeAndEndTimeBackgroundAndIcon(true);

            //Set modification button set
            setUpFastingModificationButton(false);

            //Show target fasting icon
            showTargetFastingIcon();

            //Update active mood
            updateActiveMood(null);

            //Editing enabled
            mCanEditStartEndDateTime = true;

            //Not yet saved
            mIsFastingSaved = false;

            //Configure extras layout
            setNotesViewVisibility(View.VISIBLE, View.GONE, View.VISIBLE);

        } else if (TextUtils.equals(mFromActivity, "CalendarActivity")) {
            //Set Starttime and Endtime background and icon
            initStartTimeAndEndTimeBackgroundAndIcon(false);

            // Loads the records for the calendar date; when more than one matches, the chooser
            // buttons appear.
            getFastingByStartOrEndDate(mParams.getCalendar());

            //Set modification button set
            setUpFastingModificationButton(true);

            //Disable update until modification button is on editmode
            mIsReadyForUpdate = false;

        } else if (TextUtils.equals(mFromActivity, "HistoryActivity")) {
            //Set Starttime and Endtime background and icon
            initStartTimeAndEndTimeBackgroundAndIcon(false);

            getFastingById(mParams.getFastingId());

            //Set modification button set
            setUpFastingModificationButton(true);

            //Disable update until modification button is on editmode
            mIsReadyForUpdate = false;
        }

    }

    /**
     * Clamps to 0..100 before animating the data series, so an over-target fast shows a full arc
     * while the label can read above 100%. The arc moves after 600 ms, over 500 ms.
     */
    private void updateGraph(float percentTotal) {
        if (percentTotal < 0) {
            percentTotal = 0;
        } else if (percentTotal > 100) {
            percentTotal = 100;
        }
        //Update series chart front accordingly
        binding.resultGraphLayout.decoview.addEvent(new DecoEvent.Builder(percentTotal)
                .setIndex(seriesFrontIndex)
                .setDelay(600)
                .setDuration(500)
                .build());
    }

    /**
     * Shows the target as the number of hours, a space and the localized hour abbreviation.
     */
    private void setTargetFasting(int targetFasting) {
        binding.fastingContentLayout.targetFasting.setText(new StringBuilder().append(targetFasting).append(" ").append(getString(R.string.str_abbreviation_hours)));
    }

    /**
     * Writes the same notes into the read-only text and the input field, so switching between
     * reading and editing shows the same value.
     */
    private void setNotes(String notes) {
        binding.displayNotes.setText(notes);
        binding.inputNotes.setText(notes);
    }

    /**
     * Returns the text of whichever notes view is visible, checking the read-only text first. When
     * neither is visible it returns null, and a save or update then stores null as the notes.
     */
    private String getNotes() {
        if (binding.displayNotes.getVisibility() == View.VISIBLE) {
            return binding.displayNotes.getText().toString();
        } else if (binding.inputNotes.getVisibility() == View.VISIBLE) {
            return binding.inputNotes.getText().toString();
        }
        return null;
    }

    /**
     * Only MainActivity mode with an unsaved result asks before closing; every other case closes
     * at once. If mFromActivity is null the equals call throws, and the catch logs it and still
     * closes the screen.
     */
    private void handleGoBack() {
        try {
            if (mFromActivity.equals("MainActivity")) {
                //Ask before discarding an unsaved fasting
                if (!mIsFastingSaved) {
                    new MaterialAlertDialogBuilder(this, ThemeUtils.getAlertDialogTheme(this, preferencesHelper))
                            .setMessage(R.string.dialog_discard_fasting)
                            .setPositiveButton(R.string.str_yes, (dialogInterface, i) -> {
                                finish();
                            })
                            .setNegativeButton(R.string.str_no, (dialogInterface, i) -> {
                                dialogInterface.dismiss();
                            })
                            .show();
                } else {
                    finish();
                }
            } else {
                finish();
            }

        } catch (Exception e) {
            Timber.e(e);
            finish();
        }
    }

    /**
     * Shows the time through DateTimeUtils.formatHourMin and a date label. The label is the today
     * string when the date equals the current date in the device zone. Otherwise it is the month
     * abbreviation and the day of month, with the year added only when it differs from the current
     * year.
     */
    private void setStartDateTime(Calendar calendar) {
        //Set Time
        CharSequence startTime = DateTimeUtils.formatHourMin(this, calendar);
        binding.fastingContentLayout.startTime.setText(startTime);
        //Set start date
        Calendar currentCal = Calendar.getInstance();
        currentCal.setTimeInMillis(System.currentTimeMillis());
        // Dates are compared as LocalDate in the device zone, so any hour on the current calendar
        // day counts as today.
        LocalDate currentLocalDate = currentCal.getTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        LocalDate inputLocalDate = calendar.getTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        int currentYear = currentCal.get(Calendar.YEAR);
        int startYear = calendar.get(Calendar.YEAR);
        StringBuilder stringBuilder = new StringBuilder();
        if (currentLocalDate.equals(inputLocalDate)) {
            stringBuilder.append(getString(R.string.str_today));
        } else {
            stringBuilder.append(DateTimeUtils.formatDate("MMM", calendar.getTimeInMillis()));
            stringBuilder.append(" ");
            stringBuilder.append(calendar.get(Calendar.DAY_OF_MONTH));
            if (currentYear != startYear) {
                stringBuilder.append(" ");
                stringBuilder.append(startYear);
            }
        }
        binding.fastingContentLayout.startDate.setText(stringBuilder);
    }

    /**
     * Same formatting rules as setStartDateTime, applied to the end time and end date views.
     */
    private void setEndDateTime(Calendar calendar) {
        //Set time
        CharSequence endTime = DateTimeUtils.formatHourMin(this, calendar);
        binding.fastingContentLayout.endTime.setText(endTime);
        //Set end date
        Calendar currentCal = Calendar.getInstance();
        currentCal.setTimeInMillis(System.currentTimeMillis());
        LocalDate currentLocalDate = currentCal.getTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        LocalDate inputLocalDate = calendar.getTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        int currentYear = currentCal.get(Calendar.YEAR);
        int endYear = calendar.get(Calendar.YEAR);
        StringBuilder stringBuilder = new StringBuilder();
        if (currentLocalDate.equals(inputLocalDate)) {
            stringBuilder.append(getString(R.string.str_today));
        } else {
            stringBuilder.append(DateTimeUtils.formatDate("MMM", calendar.getTimeInMillis()));
            stringBuilder.append(" ");
            stringBuilder.append(calendar.get(Calendar.DAY_OF_MONTH));
            if (currentYear != endYear) {
                stringBuilder.append(" ");
                stringBuilder.append(endYear);
            }
        }
        binding.fastingContentLayout.endDate.setText(stringBuilder);
    }

    /**
     * Builds the updated record from mParams and keeps mFastingId, so the update targets the
     * record on screen. Notes come from the visible notes view, the mood from fastingMood, and the
     * timestamp is fresh.
     */
    private void updateFasting() {
        FastingViewModel fasting = new FastingViewModel();
        fasting.setId(mFastingId);
        fasting.setElapseHours(mParams.getElapseHours());
        fasting.setElapseMinutes(mParams.getElapseMinutes());
        fasting.setMonth(mParams.getMonth());
        fasting.setDateOfMonth(mParams.getDateOfMonth());
        fasting.setWeekOfMonth(mParams.getWeekOfMonth());
        fasting.setYear(mParams.getYear());
        fasting.setStartDate(mParams.getStartDate());
        fasting.setEndDate(mParams.getEndDate());
        fasting.setTarget(mParams.getTarget());
        fasting.setPercent(mParams.getPercent());
        fasting.setNotes(getNotes());
        //Update timestamp
        fasting.setTimestamp(new Date());
        fasting.setMood(fastingMood);

        Disposable disposable = fastingRepository.updateFasting(fasting)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fastingViewModel -> {
                    //Send event to update other models
                    EventBus.getDefault().post(new FastingEntityUpdated(OperationType.UPDATE, fastingViewModel.getId()));
                    // With several records on the date the list is reloaded and the screen leaves
                    // edit mode; with one record the screen closes. The reload shows record 0
                    // again, which may not be the one just edited.
                    if (mFastingList.size() > 1) {//Check if the size is greater than 1
                        getFastingByStartOrEndDate(mParams.getCalendar());
                        onClickCancelModificationButton();
                    } else {
                        finish();
                    }
                }, throwable -> {
                    Timber.e(throwable);
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Loads each record for the date, shows the first and builds the chooser buttons when there is
     * more than one. An empty result makes get(0) throw after mFastingList has already been
     * replaced; the catch logs it and the views keep their previous content.
     */
    private void getFastingByStartOrEndDate(Calendar date) {
        Disposable disposable = fastingRepository.getFastingByStartOrEndDate(date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fastingViewModels -> {
                    try {
                        mFastingList = new ArrayList<>(fastingViewModels);
                        //Default UI
                        updateUI(fastingViewModels.get(0));
                        //Check if has multi fasting
                        if (fastingViewModels.size() > 1) {
                            setHorizontalScrollView();
                        } else {//Hide scroll view
                            binding.horizontalView.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }, throwable -> {
                    Timber.e(throwable);
                });

        compositeDisposable.add(disposable);
    }

    /**
     * Loads one record by id; an absent result leaves the screen as it is. The list holds just
     * that record, so a later update or delete closes the screen instead of reloading.
     */
    private void getFastingById(String fastingId) {
        Disposable disposable = fastingRepository.getFastingById(fastingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fastingViewModel -> {
                    if (fastingViewModel.isPresent()) {
                        mFastingList = new ArrayList<>(Collections.singletonList(fastingViewModel.get()));
                        updateUI(fastingViewModel.get());
                        //Hide scroll view
                        binding.horizontalView.setVisibility(View.GONE);
                    }
                }, throwable -> {
                    Timber.e(throwable);
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Opens the date-time picker only while editing. The tag ResultActivity and the START type
     * come back in DateTimePickerSelectedEvent, where onSubscribeDateTimePickerSelectedEvent uses
     * them to send the choice to the start date.
     */
    private void onClickStartTime(View view) {
        if (mCanEditStartEndDateTime) {
            // The picker is given java.time values, so the stored Date is converted to a
            // LocalDateTime in the device zone.
            LocalDateTime localDateTime = mParams.getStartDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime();

            new DateTimePickerBottomSheetFragment("ResultActivity",
                    getString(R.string.str_fasting_start_time),
                    localDateTime,
                    ColorUtil.getColorBaseOnTheme(this, R.attr.colorAccent),
                    DateTimeTypeEnum.FASTING_RESULT_DATE_TIME_START,
                    localDateTime.toLocalDate(),
                    localDateTime.toLocalDate(),
                    true,
                    true,
                    DateFormat.is24HourFormat(this)
            ).show(getSupportFragmentManager(), "DateTimePickerBottomSheetFragment");
        }
    }

    /**
     * Returns value as a percentage of total; 59400 of 57600 gives 103.125. The division is done
     * in double, so a total of zero gives infinity or NaN instead of throwing. The double becomes
     * a float by way of its decimal string.
     */
    private float computePercentage(int value, int total) {
        double percentage = ((double) value / total) * 100;

        return Float.parseFloat(String.valueOf(percentage));
    }

    /**
     * Recomputes elapsed hours, minutes and percent from mParams start, end and target, stores
     * them in mParams and redraws the text and the arc. Example: start 20:00 and end 12:30 the
     * next day give 59400 seconds, 16 whole hours and 990 minutes, and 990 % 60 = 30. With a 16 h
     * target (57600 s) the percent is 103.125. A failure, such as a null date, is logged and the
     * earlier values stay.
     */
    private void calculateHoursDifference() {
        try {
            Calendar startCal = Calendar.getInstance();
            startCal.setTime(mParams.getStartDate());

            Calendar endCal = Calendar.getInstance();
            endCal.setTime(mParams.getEndDate());

            int seconds = Seconds.secondsBetween(
                    new DateTime(startCal.getTimeInMillis()),
                    new DateTime(endCal.getTimeInMillis())
            ).getSeconds();

            // hoursBetween counts whole hours, truncating, so the minutes are taken separately
            // from the total minute count.
            int elapseHours = Hours.hoursBetween(
                    new DateTime(startCal.getTimeInMillis()),
                    new DateTime(endCal.getTimeInMillis())
            ).getHours();

            // For an end before the start the Java remainder keeps the sign, so the minutes come
            // out negative along with the hours.
            int elapseMinutes = Minutes.minutesBetween(
                    new DateTime(startCal.getTimeInMillis()),
                    new DateTime(endCal.getTimeInMillis())
            ).getMinutes() % 60;

            int target = mParams.getTarget();

            // The target in hours becomes a long count of seconds, and the trip through a string
            // narrows it to int; a value outside int range throws there, and the catch logs it.
            float percent = computePercentage(seconds, Integer.parseInt(String.valueOf(TimeUnit.HOURS.toSeconds(target))));

            mParams.setPercent(percent);
            mParams.setElapseHours(elapseHours);
            mParams.setElapseMinutes(elapseMinutes);

            setFastingElapsedTime(new TimeModel(elapseHours, elapseMinutes, 0));
            setPercent(mParams.getPercent());//Update graph
        } catch (Exception e) {
            Timber.e(e);
        }

    }

    /**
     * Same as onClickStartTime but for the end date; the END type makes the event handler update
     * the end date.
     */
    private void onClickEndTime(View view) {
        if (mCanEditStartEndDateTime) {
            LocalDateTime localDateTime = mParams.getEndDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime();

            new DateTimePickerBottomSheetFragment("ResultActivity",
                    getString(R.string.str_fasting_end_time),
                    localDateTime,
                    ColorUtil.getColorBaseOnTheme(this, R.attr.colorAccent),
                    DateTimeTypeEnum.FASTING_RESULT_DATE_TIME_END,
                    localDateTime.toLocalDate(),
                    localDateTime.toLocalDate(),
                    true,
                    true,
                    DateFormat.is24HourFormat(this)
            ).show(getSupportFragmentManager(), "DateTimePickerBottomSheetFragment");
        }
    }

    /**
     * Strictly greater, so equal start and end times pass.
     */
    private boolean isStartDateGreaterThanEndDate() {
        return mParams.getStartDate().getTime() > mParams.getEndDate().getTime();
    }

    /**
     * Shown instead of saving or updating when the start is after the end; mParams stays unchanged
     * so the user can correct either time.
     */
    private void showDialogStartDateExceedEndDate() {
        new MaterialAlertDialogBuilder(this, ThemeUtils.getAlertDialogTheme(this, preferencesHelper))
                .setTitle(R.string.str_warning)
                .setMessage(R.string.dialog_start_should_not_greater_than_end)
                .setPositiveButton(R.string.str_ok, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                })
                .show();
    }

    /**
     * Asks before deleting. With a stored id the record is deleted; without one, as for a new
     * unsaved result, the yes button just closes the screen.
     */
    private void showDialogConfirmDelete() {
        new MaterialAlertDialogBuilder(this, ThemeUtils.getAlertDialogTheme(this, preferencesHelper))
                .setMessage(R.string.dialog_delete_fasting)
                .setPositiveButton(R.string.str_yes, (dialogInterface, i) -> {
                    if (mFastingId != null && !mFastingId.isEmpty()) {
                        deleteFasting(mFastingId);
                    } else {
                        finish();
                    }

                })
                .setNegativeButton(R.string.str_no, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                })
                .show();
    }

    /**
     * Deletes the record and posts a DELETE event. It then reloads the remaining records for the
     * date when the list held several, or closes when this was the only one.
     */
    private void deleteFasting(String id) {

        Disposable disposable = fastingRepository.deleteFasting(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    EventBus.getDefault().post(new FastingEntityUpdated(OperationType.DELETE, id));
                    if (mFastingList.size() > 1) {//Check if the size is greater than 1
                        getFastingByStartOrEndDate(mParams.getCalendar());
                    } else {
                        finish();
                    }
                }, throwable -> {
                    Timber.e(throwable);
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Saves a new record. On success it posts a CREATE event with the record's id and a
     * ShowAdEvent, sets the eating-period alarms and closes. On failure it logs and re-enables the
     * modification button that onClickFastingModificationButton disabled.
     */
    private void addFasting(FastingViewModel fasting) {
        Disposable disposable = fastingRepository.addFasting(fasting)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fastingViewModel -> {
                    /**
                     * Notify subscribers that a fasting was created.
                     */
                    EventBus.getDefault().post(new FastingEntityUpdated(OperationType.CREATE, fasting.getId()));

                    EventBus.getDefault().post(new ShowAdEvent(ShowAdEvent.TriggerType.RESULT));

                    /**
                     * Set up eating period alarms
                     */
                    makeEatingPeriodAlarms();

                    //Close self
                    finish();

                }, throwable -> {
                    Timber.e(throwable);
                    binding.materialbuttonResultFastingmodificationbutton.setEnabled(true);
                });
        compositeDisposable.add(disposable);
    }

    /**
     * When eating periods are enabled, sets an alarm for now plus the eating-period hours and, if
     * that preference is on, a reminder thirty minutes earlier. Example: at 10:00 with an 8 hour
     * period the alarms fall at 18:00 and 17:30. The same Calendar is moved back for the reminder,
     * so the first alarm must read it before that shift.
     */
    private void makeEatingPeriodAlarms() {
        if (preferencesHelper.getPrefIsEnableEatingPeriod()) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.add(Calendar.HOUR, preferencesHelper.getPrefEatingPeriod());
            AlarmUtils.setAlarm(this, calendar.getTimeInMillis(), EATING_PERIOD_COMPLETE_ACTION, EATING_PERIOD_COMPLETE_REQUEST_CODE);


            if (preferencesHelper.getPrefRemindThirtyMinBeforeEatingPeriodEnd(this)) {
                calendar.add(Calendar.MINUTE, -30);
                AlarmUtils.setAlarm(this, calendar.getTimeInMillis(), EATING_PERIOD_THIRTY_MIN_REMINDER_ACTION, EATING_PERIOD_THIRTY_MIN_REMINDER_REQUEST_CODE);
            }
        }
    }

    /**
     * Opens the fasting information screen through Navigator.
     */
    private void onClickInfoIcon(View view) {
        Navigator.navigateToFastingInfoActivity(this);
    }

    /**
     * The same button does different things per mode. In MainActivity mode it checks the times and
     * saves a new record. In the stored-record modes the first click switches to edit mode, and
     * the next one checks the times and updates.
     */
    private void onClickFastingModificationButton(View view) {
        if (TextUtils.equals(mFromActivity, "MainActivity")) {
            if (this.isStartDateGreaterThanEndDate()) {
                showDialogStartDateExceedEndDate();
            } else {
                FastingViewModel fasting = new FastingViewModel();
                // A new random id is generated for each save; the button stays disabled while the
                // save is in progress.
                fasting.setId(UUID.randomUUID().toString());
                fasting.setElapseHours(mParams.getElapseHours());
                fasting.setElapseMinutes(mParams.getElapseMinutes());
                fasting.setMonth(mParams.getMonth());
                fasting.setDateOfMonth(mParams.getDateOfMonth());
                fasting.setWeekOfMonth(mParams.getWeekOfMonth());
                fasting.setYear(mParams.getYear());
                fasting.setStartDate(mParams.getStartDate());
                fasting.setEndDate(mParams.getEndDate());
                fasting.setTarget(mParams.getTarget());
                fasting.setPercent(mParams.getPercent());
                fasting.setNotes(getNotes());
                //Update timestamp
                fasting.setTimestamp(new Date());
                fasting.setMood(fastingMood);
                // addFasting re-enables the button only on failure, since success closes the
                // screen.
                view.setEnabled(false);
                addFasting(fasting);
            }
        } else if (TextUtils.equals(mFromActivity, "CalendarActivity") || TextUtils.equals(mFromActivity, "HistoryActivity")) {
            // Entering edit mode: unlocks the time, target and mood handlers, shows the edit
            // icons, switches the label to Save and shows the notes input card.
            if (!mIsReadyForUpdate) {
                mCanEditStartEndDateTime = true;
                initStartTimeAndEndTimeBackgroundAndIcon(true);
                setUpFastingModificationButton(false);
                mIsReadyForUpdate = true;

                //Configure extras layout
                setNotesViewVisibility(View.VISIBLE, View.GONE, View.VISIBLE);

                //Display target fasting icon
                showTargetFastingIcon();
            } else {
                if (this.isStartDateGreaterThanEndDate()) {
                    showDialogStartDateExceedEndDate();
                } else {
                    updateFasting();
                }
            }
        }
    }

    /**
     * Returns to the read-only state after an update: it locks editing, resets the icons and the
     * Edit label, and shows the notes text only when there is any. The next modification click
     * enters edit mode again.
     */
    private void onClickCancelModificationButton() {
        mCanEditStartEndDateTime = false;
        initStartTimeAndEndTimeBackgroundAndIcon(false);
        setUpFastingModificationButton(true);
        mIsReadyForUpdate = false;
        hideTargetFastingIcon();

        //Configure extras layout
        if (binding.displayNotes.getText().length() == 0) {
            setNotesViewVisibility(View.GONE, View.GONE, View.GONE);
        } else {
            setNotesViewVisibility(View.VISIBLE, View.VISIBLE, View.GONE);
        }
    }

    /**
     * Opens the target sheet only while editing is allowed.
     */
    private void onClickTargetFasting(View view) {
        if (mCanEditStartEndDateTime) {
            FastingTimeSheetFragment fastingTimeSheetFragment = new FastingTimeSheetFragment();
            fastingTimeSheetFragment.show(getSupportFragmentManager(), "FastingTimeSheetFragment");
        }
    }


    /**
     * Runs on the main thread. It reads the new target from preferences, not from the event, and
     * computes the end from the start and that target through computeFastingDurationEnd. It then
     * recalculates the elapsed time and percent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeFastingTimeUpdateEvent(FastingTimeUpdateEvent event) {
        //Update target fasting
        int targetFasting = preferencesHelper.getPrefTargetFastingTime(this);
        mParams.setTarget(targetFasting);
        setTargetFasting(mParams.getTarget());

        //Update end date
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(mParams.getStartDate());
        Calendar endDateResult = computeFastingDurationEnd(startCal, targetFasting);
        // The result is copied into a fresh Calendar before it is stored and shown.
        Calendar calendarEndCal = Calendar.getInstance();
        calendarEndCal.setTimeInMillis(endDateResult.getTimeInMillis());
        mParams.setEndDate(calendarEndCal.getTime());
        setEndDateTime(calendarEndCal);
        //Update result ui
        calculateHoursDifference();
    }

    /**
     * Only picks tagged ResultActivity are handled. A start pick updates the start date and the
     * month, day, week-of-month and year fields derived from it; an end pick updates only the end
     * date. Either way the elapsed time and percent are recomputed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeDateTimePickerSelectedEvent(DateTimePickerSelectedEvent event) {
        if (event.getTriggeredTag().equals("ResultActivity")) {
            if (event.getDateTimeTypeEnum().equals(DateTimeTypeEnum.FASTING_RESULT_DATE_TIME_START)) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(event.getLocalDateTime().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                mParams.setStartDate(calendar.getTime());

                // Calendar.MONTH is zero-based, so the stored month ranges from 0 to 11.
                mParams.setMonth(calendar.get(Calendar.MONTH));
                mParams.setDateOfMonth(calendar.get(Calendar.DAY_OF_MONTH));
                mParams.setWeekOfMonth(calendar.get(Calendar.WEEK_OF_MONTH));
                mParams.setYear(calendar.get(Calendar.YEAR));

                setStartDateTime(calendar);

                calculateHoursDifference();
            }
            if (event.getDateTimeTypeEnum().equals(DateTimeTypeEnum.FASTING_RESULT_DATE_TIME_END)) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(event.getLocalDateTime().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                mParams.setEndDate(calendar.getTime());
                setEndDateTime(calendar);

                calculateHoursDifference();
            }
        }
    }

    /**
     * Target of the back dispatcher, so system back and the toolbar up arrow both reach
     * handleGoBack.
     */
    private void onBackPressedCallback() {
        handleGoBack();
    }

    /**
     * The up arrow goes through handleGoBack like system back, and the delete item opens the
     * confirmation dialog.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            handleGoBack();
            return true;
        } else if (itemId == R.id.menu_delete) {
            showDialogConfirmDelete();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the menu_result items, which include the delete item handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_result, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Applies a fade transition when the running activity receives a new Intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Unregisters from EventBus to match the registration in onCreate, and disposes pending
     * repository calls so their callbacks do not run after the views are gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //Unregister subscriber
        EventBus.getDefault().unregister(this);

        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }


    /**
     * Parcelable launch parameters. Lombok generates the builder, the getters and setters, equals
     * and hashCode, and the all-field and no-argument constructors. Fields a chosen constructor
     * does not set keep Java defaults: null, 0 or 0f.
     */
    @lombok.Builder(builderClassName = "ParamsBuilder")
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static final class Params implements Parcelable {

        private String fromActivity;
        private int elapseHours;
        private int elapseMinutes;
        private int month;
        private int dateOfMonth;
        private int weekOfMonth;
        private int year;
        private Date startDate;
        private Date endDate;
        private int target;
        private float percent;
        private Calendar calendar;
        private String fastingId;
        private String title;

        /**
         * Carries a calendar date to load records by, the fields CalendarActivity mode reads.
         */
        public Params(String fromActivity, Calendar calendar, String title) {
            this.fromActivity = fromActivity;
            this.calendar = calendar;
            this.title = title;
        }

        /**
         * Carries a record id to load, the field HistoryActivity mode reads.
         */
        public Params(String fromActivity, String fastingId, String title) {
            this.fromActivity = fromActivity;
            this.fastingId = fastingId;
            this.title = title;
        }

        /**
         * Carries a complete result to show and save, the fields MainActivity mode reads; calendar
         * and fastingId stay null.
         */
        public Params(String fromActivity, int elapseHours,
                      int elapseMinutes, int month,
                      int dateOfMonth, int weekOfMonth,
                      int year, Date startDate, Date endDate,
                      int target, float percent, String title) {
            this.fromActivity = fromActivity;
            this.elapseHours = elapseHours;
            this.elapseMinutes = elapseMinutes;
            this.month = month;
            this.dateOfMonth = dateOfMonth;
            this.weekOfMonth = weekOfMonth;
            this.year = year;
            this.startDate = startDate;
            this.endDate = endDate;
            this.target = target;
            this.percent = percent;
            this.title = title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fields in a fixed order, and the Parcel constructor must read them in exactly
         * the same order. Dates go out as epoch milliseconds with -1 standing for null, and the
         * Calendar goes through Java serialization.
         */
        @Override
        public void writeToParcel(android.os.Parcel dest, int flags) {
            dest.writeString(this.fromActivity);
            dest.writeInt(this.elapseHours);
            dest.writeInt(this.elapseMinutes);
            dest.writeInt(this.month);
            dest.writeInt(this.dateOfMonth);
            dest.writeInt(this.weekOfMonth);
            dest.writeInt(this.year);
            dest.writeLong(this.startDate != null ? this.startDate.getTime() : -1);
            dest.writeLong(this.endDate != null ? this.endDate.getTime() : -1);
            dest.writeInt(this.target);
            dest.writeFloat(this.percent);
            dest.writeSerializable(this.calendar);
            dest.writeString(this.fastingId);
            dest.writeString(this.title);
        }

        /**
         * Reads the fields back in write order and turns -1 back into a null Date.
         */
        Params(android.os.Parcel in) {
            this.fromActivity = in.readString();
            this.elapseHours = in.readInt();
            this.elapseMinutes = in.readInt();
            this.month = in.readInt();
            this.dateOfMonth = in.readInt();
            this.weekOfMonth = in.readInt();
            this.year = in.readInt();
            long tmpStartDate = in.readLong();
            this.startDate = tmpStartDate == -1 ? null : new Date(tmpStartDate);
            long tmpEndDate = in.readLong();
            this.endDate = tmpEndDate == -1 ? null : new Date(tmpEndDate);
            this.target = in.readInt();
            this.percent = in.readFloat();
            this.calendar = (Calendar) in.readSerializable();
            this.fastingId = in.readString();
            this.title = in.readString();
        }

        /**
         * Used by Bundle.getParcelable to rebuild Params from the parcel, as Parcelable requires.
         */
        public static final Creator<Params> CREATOR = new Creator<Params>() {
            @Override
            public Params createFromParcel(android.os.Parcel source) {
                return new Params(source);
            }

            @Override
            public Params[] newArray(int size) {
                return new Params[size];
            }
        };
    }

}
