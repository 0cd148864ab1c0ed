/*
 * Runs the statistics screen. The activity owns separate week, month and year calendars and the
 * selected toggle; child fragments read them live through the MyStatCalendar and MyDateToggleType
 * getters. The tab bar and the previous/next arrows change that state, and every change posts a
 * StatCalendarChangeEvent on EventBus. onCreate adds the summary fragments at once and the other
 * chart fragments on staggered main-thread delays. Export starts from a form dialog: the chosen
 * category picks a repository query on an io thread, a non-empty result is stored in a field, and
 * a create-document screen opens whose result launcher passes the chosen destination and those
 * rows to PDFCSVExport.
 */
package com.welvetia.ifasting.ui.stat.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.ad.AdManager;
import com.welvetia.ifasting.data.enums.CategoryType;
import com.welvetia.ifasting.data.enums.DateToggleType;
import com.welvetia.ifasting.data.enums.ExportFormat;
import com.welvetia.ifasting.data.enums.GeneralStatisticsType;
import com.welvetia.ifasting.data.enums.VolumeUnit;
import com.welvetia.ifasting.data.enums.WeightUnit;
import com.welvetia.ifasting.data.export.Callback;
import com.welvetia.ifasting.data.export.PDFCSVExport;
import com.welvetia.ifasting.data.models.viewmodel.FastingViewModel;
import com.welvetia.ifasting.data.models.viewmodel.IntakeTargetViewModel;
import com.welvetia.ifasting.data.models.viewmodel.IntakeViewModel;
import com.welvetia.ifasting.data.models.viewmodel.MyDateToggleType;
import com.welvetia.ifasting.data.models.viewmodel.MyStatCalendar;
import com.welvetia.ifasting.data.models.viewmodel.WeightViewModel;
import com.welvetia.ifasting.databinding.ActivityStatBinding;
import com.welvetia.ifasting.event.GeneralStatisticsVisibilityEvent;
import com.welvetia.ifasting.event.HeightEvent;
import com.welvetia.ifasting.event.PurchaseEvent;
import com.welvetia.ifasting.event.StatCalendarChangeEvent;
import com.welvetia.ifasting.event.ViewCalendarEvent;
import com.welvetia.ifasting.navigation.Navigator;
import com.welvetia.ifasting.ui.base.BaseActivity;
import com.welvetia.ifasting.ui.stat.fragment.GeneralStatSelectionSheetFragment;
import com.welvetia.ifasting.ui.stat.fragment.StatBodyMassIndexFragment;
import com.welvetia.ifasting.ui.stat.fragment.StatDrinkCupFragment;
import com.welvetia.ifasting.ui.stat.fragment.StatDrinkFragment;
import com.welvetia.ifasting.ui.stat.fragment.StatDrinkSummaryFragment;
import com.welvetia.ifasting.ui.stat.fragment.StatFastingMoodFragment;
import com.welvetia.ifasting.ui.stat.fragment.StatFastingWeightFragment;
import com.welvetia.ifasting.ui.stat.fragment.StatGeneralFastsFragment;
import com.welvetia.ifasting.ui.stat.fragment.StatRecentFastsFragment;
import com.welvetia.ifasting.ui.stat.fragment.StatSummaryFragment;
import com.welvetia.ifasting.ui.stat.fragment.StatWeightFragment;
import com.welvetia.ifasting.utils.ColorUtil;
import com.welvetia.ifasting.utils.DateTimeUtils;
import com.welvetia.ifasting.utils.NumberUtils;
import com.welvetia.ifasting.utils.ThemeUtils;
import com.welvetia.ifasting.utils.UnitUtils;
import com.welvetia.ifasting.utils.Utils;
import com.welvetia.ifasting.utils.WeightUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Objects;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTimeConstants;

import timber.log.Timber;

/**
 * Besides being the screen, the activity is the shared source of the period that the stat
 * fragments display, which is why it implements both period interfaces.
 */
public class StatActivity extends BaseActivity<ActivityStatBinding> implements MyStatCalendar, MyDateToggleType {

    /**
     * The export timestamp pattern uses dashes and an underscore instead of colons or slashes, so
     * it fits into the file name built by composeFileName.
     */
    private static final String EXPORT_DATE_FORMAT = "dd-MMM-yyyy_HH-mm-ss";
    private static final String PDF_EXTENSION = ".pdf";
    private static final String CSV_EXTENSION = ".csv";

    /**
     * These three prefixes are paired with PDF_EXTENSION or CSV_EXTENSION to form the suggested
     * file name for fasting, weight and drink exports.
     */
    private static final String FASTING_EXPORT_FILENAME_PREFIX = "fasting-export";
    private static final String WEIGHT_EXPORT_FILENAME_PREFIX = "weight-export";
    private static final String DRINK_EXPORT_FILENAME_PREFIX = "drink-export";

    /**
     * Only read by loadBanner; nothing in this class assigns it.
     */
    private AdView adView;

    /**
     * Each toggle keeps its own calendar, so switching tabs does not lose the period the user
     * stepped to under another tab. All three start at the current time.
     */
    private final Calendar weekCalendar = Calendar.getInstance();
    private final Calendar monthCalendar = Calendar.getInstance();
    private final Calendar yearCalendar = Calendar.getInstance();

    /**
     * Selects which of the three calendars setDateText, the arrows and the fragments use. WEEK is
     * the default and matches the text set in onCreate.
     */
    private DateToggleType dateToggleType = DateToggleType.WEEK;
    /**
     * Built once in setUpPDFCSVExport during onCreate. The result launchers use it after the user
     * picks a destination.
     */
    private PDFCSVExport pdfcsvExport;
    /**
     * The inclusive export range as local dates, passed to the PDF exports. It is set in the
     * dialog's Export handler and read later by the launchers.
     */
    private LocalDate exportFrom;
    private LocalDate exportTo;

    /**
     * Kept as a field rather than a dialog local, so the format chosen last time is preselected
     * the next time the export form opens.
     */
    private ExportFormat mainExportFormat = ExportFormat.PDF;
    /**
     * Each list is replaced by a copy of the latest non-empty query result. The matching launcher
     * reads it once the create-document screen returns.
     */
    private List<FastingViewModel> exportFastingViewModels = new ArrayList<>();
    private List<WeightViewModel> exportWeightViewModels = new ArrayList<>();
    private List<IntakeTargetViewModel> exportIntakeTargetViewModels = new ArrayList<>();
    /**
     * Collects the export queries so onDestroy can cancel any still running.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Guard used by loadBannerOnFirstLayout so the banner request is made at most once.
     */
    private boolean initialLayoutComplete = false;
    /**
     * One-shot flags for the inset listeners. Without them, every new insets dispatch would add
     * the bottom inset to the margin again and keep growing it.
     */
    private boolean isTopViewInsetConfigured = false;
    private boolean isBottomNavigationInsetConfigured = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is available after super.onCreate, presumably from the base class using
        // getViewBinding. Every later step touches binding.
        super.onCreate(savedInstanceState);
        handleEdgeToEdgeInsets();
        // Registration is paired with the unregister in onDestroy. The three @Subscribe methods
        // below only receive events in between.
        EventBus.getDefault().register(this);
        setToolbar();
        addFragments();
        setTabListener();
        // Sets the header text before any fragment posts or reads the period. It uses the default
        // WEEK toggle and today's week.
        setDateText(dateToggleType);
        // Runs after addFragments so that the preference-driven visibility applies to the
        // containers that the delayed fragments will later fill.
        determineGeneralStatsVisibility();
        setUpUI();
        setUpPDFCSVExport();
        initHeight();
        setUpRemoveAdsCardVisibility();

        binding.imageviewStatPrevious.setOnClickListener(v -> onClickPreviousIcon());
        binding.imageviewStatNext.setOnClickListener(v -> onClickNextIcon());
        binding.materialcardviewTimeline.setOnClickListener(v-> Navigator.navigateToTimelineActivity(StatActivity.this));

        // Opens the bottom sheet where the user chooses which general statistics to hide. A change
        // comes back through GeneralStatisticsVisibilityEvent.
        binding.imageviewFilterGenStat.setOnClickListener(v->{
            GeneralStatSelectionSheetFragment fragment = new GeneralStatSelectionSheetFragment();
            fragment.show(getSupportFragmentManager(), GeneralStatSelectionSheetFragment.class.getSimpleName());
        });

        binding.materialcardviewSettings.setOnClickListener(v-> Navigator.navigateToSettingsActivity(StatActivity.this));
        binding.materialcardviewHeight.setOnClickListener(v-> onClickEditHeight());
        binding.materialcardviewExport.setOnClickListener(v->showExportFormDialog());

        binding.cardviewRemoveAds.setOnClickListener(v-> Navigator.navigateToPurchaseActivity(StatActivity.this));

        // Back is redirected to the main screen instead of finishing this activity; see
        // onBackPressedCallback.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressedCallback();
            }
        });
    }

    @Override
    protected ActivityStatBinding getViewBinding() {
        return ActivityStatBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BottomNavigationView getBottomNavigationView() {
        return binding.bottomnavigationview.bottomnavigationview;
    }

    @Override
    protected Integer getNavigationSelectedMenuItemId() {
        return R.id.navigation_stat;
    }


    /**
     * The top spacer view is sized to the status bar (or cutout) height, and the bottom navigation
     * margin is raised by the bottom inset. Both listeners return CONSUMED, so these insets are
     * not dispatched further down to the children of those views.
     */
    public void handleEdgeToEdgeInsets() {

        ViewCompat.setOnApplyWindowInsetsListener(binding.topView, (v, insets) -> {
            Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            if(!isTopViewInsetConfigured){
                isTopViewInsetConfigured = true;
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                // The spacer's height equals the top inset, which pushes the content below the
                // status bar while keeping the theme background behind it.
                layoutParams.height = systemInsets.top;
                v.setLayoutParams(layoutParams);
                v.setBackgroundColor(ColorUtil.getColorBaseOnTheme(this, R.attr.activityBackgroundColor));
            }
            return WindowInsetsCompat.CONSUMED;
        });

        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomnavigationview.bottomnavigationview, (v, insets) -> {
            Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            if(!isBottomNavigationInsetConfigured) {
                isBottomNavigationInsetConfigured = true;
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                // Adds to the existing margin instead of replacing it, so the layout's own margin
                // is kept. Example: a margin of 8px with a 48px navigation bar inset becomes 56px.
                mlp.bottomMargin += systemInsets.bottom;
                v.setLayoutParams(mlp);
            }
            return WindowInsetsCompat.CONSUMED;
        });
    }

    private void setToolbar(){
        setSupportActionBar(binding.toolbar);
    }

    private void hideProgressBar(){
        binding.progressbarStat.setVisibility(View.GONE);
    }

    private void setUpUI(){
        // Inserting 0F after the hash turns a six-digit hex colour into eight-digit ARGB with
        // alpha 0x0F (15/255, about 6% opacity). For example, #3366CC becomes #0F3366CC. This
        // relies on the helper returning a string without alpha.
        String pastelColor = ColorUtil.getColorHexString(ColorUtil.getColorBaseOnTheme(this, R.attr.subAccentColor)).replace("#","#0F");//prefix a low alpha to get a pastel tint
        int pastelColorInt = Color.parseColor(pastelColor);
        // The same translucent tint is used for the four shortcut card circles, so they match the
        // current theme's sub accent.
        binding.circleView.setCircleColor(pastelColorInt);
        binding.settingsCircleView.setCircleColor(pastelColorInt);
        binding.heightCircleView.setCircleColor(pastelColorInt);
        binding.exportCircleView.setCircleColor(pastelColorInt);
    }

    private void initHeight(){
        // Height is stored in centimetres. The trailing zeros are removed so that, for example,
        // 172.0 shows as 172cm, and the "cm" suffix is styled at size 12 through
        // createSpannableString.
        float height = preferencesHelper.getPrefHeight();
        binding.textviewHeightValue.setText(Utils.createSpannableString(new StringBuilder().append(NumberUtils.removeTrailingZeros(height)).append("cm"),new String[]{"cm"},12));
    }

    private void setUpRemoveAdsCardVisibility(){
        // Called at startup and again on PurchaseEvent; both paths set the card to GONE.
        binding.cardviewRemoveAds.setVisibility(View.GONE);
    }

    private void setUpPDFCSVExport(){
        // The callback shows a toast on success and an error dialog with the returned message on
        // failure. complete() does nothing here.
        pdfcsvExport = PDFCSVExport.builder()
                .context(this)
                .callback(new Callback() {
                    @Override
                    public void success(String filePath) {
                        Toast.makeText(StatActivity.this, R.string.str_successfully_exported, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void error(String message) {
                        showGenericErrorDialog(message);
                    }

                    @Override
                    public void complete() {

                    }
                })
                .build();
    }

    /**
     * Shows a single-button dialog with the given message, themed from preferences like the other
     * dialogs on this screen.
     */
    private void showGenericErrorDialog(String message){
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, ThemeUtils.getAlertDialogTheme(this, preferencesHelper));
        builder.setTitle(R.string.str_error);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.str_ok, (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    /**
     * Listen to tab item click
     */
    private void setTabListener(){
        // Tabs are identified by their visible label compared with the localized week, month and
        // year strings. If a label matches none of them, dateToggleType stays unchanged but the
        // update is still posted.
        binding.tabWeekMonthYearLayout.weekMonthYearTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(Objects.equals(tab.getText(), getString(R.string.str_week))) {
                    dateToggleType = DateToggleType.WEEK;
                }else if(Objects.equals(tab.getText(), getString(R.string.str_month))){
                    dateToggleType = DateToggleType.MONTH;
                }else if(Objects.equals(tab.getText(), getString(R.string.str_year))){
                    dateToggleType = DateToggleType.YEAR;
                }
                notifyUpdateStat();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Notify child fragments and view the pertaining event
     */
    private void notifyUpdateStat(){
            // The header text is updated before the event is posted, so the text and the fragments
            // both reflect the same toggle and calendar.
            setDateText(dateToggleType);
            EventBus.getDefault().post(new StatCalendarChangeEvent());
    }

    /**
     * Builds the header for the selected toggle from that toggle's calendar. The week case shows
     * "MMM d - MMM d", and a year is appended to either end only when it differs from the current
     * year.
     */
    private void setDateText(DateToggleType dateToggleType){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        StringBuilder textToSet = new StringBuilder();
        switch (dateToggleType){
            case WEEK: {
                // Joda weeks run Monday to Sunday. If weekCalendar is a Wednesday, the start is
                // the Monday two days earlier. If it is a Sunday, the start is the Monday six days
                // earlier, not the next one.
                org.joda.time.LocalDate localDateStart = new org.joda.time.LocalDate(weekCalendar).withDayOfWeek(DateTimeConstants.MONDAY);
                // Moving one week ahead, snapping to that week's Monday and going back a day gives
                // the Sunday that closes the week. A Wednesday gives the Sunday four days later.
                org.joda.time.LocalDate localDateEnd = new org.joda.time.LocalDate(weekCalendar).plusWeeks(1).withDayOfWeek(DateTimeConstants.MONDAY).minusDays(1);
                Calendar startCal = Calendar.getInstance();
                startCal.setTime(localDateStart.toDate());
                Calendar endCal = Calendar.getInstance();
                endCal.setTime(localDateEnd.toDate());
                textToSet.append(DateTimeUtils.formatDate("MMM", startCal.getTimeInMillis()));
                textToSet.append(" ");
                textToSet.append(startCal.get(Calendar.DAY_OF_MONTH));
                // The year is shown only on an end that is outside the current year. A week
                // spanning the new year therefore gets a year on one side only.
                if (startCal.get(Calendar.YEAR) != calendar.get(Calendar.YEAR)) {
                    textToSet.append(", ");
                    textToSet.append(startCal.get(Calendar.YEAR));
                }
                textToSet.append(" - ");
                textToSet.append(DateTimeUtils.formatDate("MMM", endCal.getTimeInMillis()));
                textToSet.append(" ");
                textToSet.append(endCal.get(Calendar.DAY_OF_MONTH));
                if (endCal.get(Calendar.YEAR) != calendar.get(Calendar.YEAR)) {
                    textToSet.append(", ");
                    textToSet.append(endCal.get(Calendar.YEAR));
                }
                break;
            }
            case MONTH:{
                // Month and year show only their calendar's month and year, so the day within the
                // period does not matter for the header.
                textToSet.append(DateTimeUtils.formatDate("MMM yyyy", monthCalendar.getTimeInMillis()));
            }break;
            case YEAR:{
                textToSet.append(DateTimeUtils.formatDate("yyyy", yearCalendar.getTimeInMillis()));
            }break;
        }
        binding.textviewStatDate.setText(textToSet);
    }

    /**
     * Adding fragments to framelayout
     */
    private void addFragments(){
        // The two summary fragments are added at once. The remaining fragments are added 1000,
        // 1200 and 1500 ms later on the main thread, which spreads their creation out after the
        // first frame.
        addFragment(R.id.framelayout_stat_statfastsummarycontainer, new StatSummaryFragment(), StatSummaryFragment.class.getSimpleName(), false);
        addFragment(R.id.framelayout_stat_statdrinksummarycontainer, new StatDrinkSummaryFragment(), StatDrinkSummaryFragment.class.getSimpleName(), false);
        determineIfNeedToShowBannerAd();
        // The progress bar is hidden as soon as the summaries are added; it does not wait for the
        // delayed fragments.
        hideProgressBar();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            addFragment(R.id.framelayout_stat_statrecentfastscontainer, new StatRecentFastsFragment(), StatRecentFastsFragment.class.getSimpleName(), false);
            addFragment(R.id.framelayout_stat_statgeneralfastscontainer, new StatGeneralFastsFragment(), StatGeneralFastsFragment.class.getSimpleName(), false);
            addFragment(R.id.framelayout_stat_moodcontainer, new StatFastingMoodFragment(), StatFastingMoodFragment.class.getSimpleName(), false);
        }, 1000);

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            addFragment(R.id.framelayout_stat_drink, new StatDrinkFragment(), StatDrinkFragment.class.getSimpleName(), false);
            addFragment(R.id.framelayout_stat_drinkcup, new StatDrinkCupFragment(), StatDrinkCupFragment.class.getSimpleName(), false);
            addFragment(R.id.framelayout_stat_weightstatcontainer, new StatWeightFragment(), StatWeightFragment.class.getSimpleName(), false);
        }, 1200);

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            addFragment(R.id.framelayout_stat_fastingvsweight, new StatFastingWeightFragment(), StatFastingWeightFragment.class.getSimpleName(), false);
            addFragment(R.id.framelayout_stat_bmistatcontainer, new StatBodyMassIndexFragment(), StatBodyMassIndexFragment.class.getSimpleName(), false);
        }, 1500);
    }

    /**
     * The preference stores hidden statistics by the enum's toString value. Only the containers
     * named here can be hidden; the summary and recent-fasts containers always stay visible.
     */
    private void determineGeneralStatsVisibility(){
        Set<String> hiddenStats = preferencesHelper.getPrefHiddenGeneralStatistics();
        binding.framelayoutStatStatgeneralfastscontainer.setVisibility(hiddenStats.contains(GeneralStatisticsType.FASTING.toString()) ? View.GONE: View.VISIBLE);
        binding.framelayoutStatMoodcontainer.setVisibility(hiddenStats.contains(GeneralStatisticsType.MOOD.toString()) ? View.GONE: View.VISIBLE);
        binding.framelayoutStatDrink.setVisibility(hiddenStats.contains(GeneralStatisticsType.DRINK.toString()) ? View.GONE: View.VISIBLE);
        binding.framelayoutStatDrinkcup.setVisibility(hiddenStats.contains(GeneralStatisticsType.DRINK_CUP.toString()) ? View.GONE: View.VISIBLE);
        binding.framelayoutStatWeightstatcontainer.setVisibility(hiddenStats.contains(GeneralStatisticsType.WEIGHT.toString()) ? View.GONE: View.VISIBLE);
        binding.framelayoutStatFastingvsweight.setVisibility(hiddenStats.contains(GeneralStatisticsType.FASTING_VS_WEIGHT.toString()) ? View.GONE: View.VISIBLE);
        binding.framelayoutStatBmistatcontainer.setVisibility(hiddenStats.contains(GeneralStatisticsType.BMI.toString()) ? View.GONE: View.VISIBLE);
    }

    /**
     * Load ad banner
     */
    private void loadBannerOnFirstLayout(){
        // Loads the banner only the first time this is called; later calls do nothing.
        if (!initialLayoutComplete) {
            initialLayoutComplete = true;
            loadBanner();
        }
    }

    private void determineIfNeedToShowBannerAd(){
        // Called at startup and on PurchaseEvent; it always leaves the ad container GONE.
        binding.adsContainer.setVisibility(View.GONE);
    }

    /**
     * Builds a request and an adaptive size from AdManager for the width of the ad container, then
     * sets the unit id and size before loadAd.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Get the adaptive ad size.
        AdSize adSize = AdManager.getAdSize(this, binding.adsContainer);

        adView.setAdUnitId(UnitUtils.getStreakAdUnitID(this));
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Static factory used for navigation; it adds no extras.
     */
    public static Intent getIntent(final Context context) {
        Intent intent = new Intent(context, StatActivity.class);
        return intent;
    }

    /**
     * Step the selected timeframe back
     */
    private void onClickPreviousIcon(){
        // Only the calendar of the current toggle moves. Adding -1 to WEEK_OF_MONTH shifts the
        // date back by seven days, and Calendar rolls over into the previous month or year as
        // needed.
        switch (dateToggleType){
            case WEEK: {
                weekCalendar.add(Calendar.WEEK_OF_MONTH, -1);
            }break;
            case MONTH: {
                monthCalendar.add(Calendar.MONTH, -1);
            }break;
            case YEAR: {
                yearCalendar.add(Calendar.YEAR, -1);
            }break;
        }
        // Refreshes the header and tells the fragments to reload for the shifted period.
        notifyUpdateStat();
    }


    /**
     * The mirror of onClickPreviousIcon: it moves the active calendar one week, month or year
     * forward. Nothing here stops it from going past the current date.
     */
    private void onClickNextIcon(){
        switch (dateToggleType){
            case WEEK: {
                weekCalendar.add(Calendar.WEEK_OF_MONTH, 1);
            }break;
            case MONTH: {
                monthCalendar.add(Calendar.MONTH, 1);
            }break;
            case YEAR: {
                yearCalendar.add(Calendar.YEAR, 1);
            }break;
            default:break;
        }
        notifyUpdateStat();
    }

    private void onClickEditHeight(){
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, ThemeUtils.getAlertDialogTheme(this, preferencesHelper));
        // Reuses the generic input dialog layout, prefilled with the stored height in centimetres.
        View editDialogView = getLayoutInflater().inflate(R.layout.layout_dialoginput, null);
        builder.setTitle(R.string.str_set_height);
        builder.setView(editDialogView);
        EditText valueEditTextView = editDialogView.findViewById(R.id.edittext_dialog_input);
        TextView unitTextView = editDialogView.findViewById(R.id.textview_dialog_unit);
        float height = preferencesHelper.getPrefHeight();
        valueEditTextView.setText(NumberUtils.removeTrailingZeros(height));
        // Tapping the field clears any error left by a rejected save.
        valueEditTextView.setOnClickListener(v-> valueEditTextView.setError(null));
        unitTextView.setText(getString(R.string.str_cm_unit));

        // The positive button gets a null listener here and a real one in the show listener. A
        // listener attached directly to the button replaces the default close, so invalid input
        // keeps the dialog open.
        builder.setPositiveButton(R.string.str_save,null);
        builder.setNegativeButton(R.string.str_cancel,(dialog, which) -> dialog.dismiss());
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(dialog1 -> {
            Button button = ((AlertDialog) dialog1).getButton(AlertDialog.BUTTON_POSITIVE);
            button.setOnClickListener(v -> {
                String value = valueEditTextView.getText().length() == 0 ? null : valueEditTextView.getText().toString();
                // Rejects empty text and anything starting with "0" or ".". For example, "0",
                // "075" and ".5" are refused, while "172.5" passes to parseFloat.
                if(value == null || value.isEmpty() || value.startsWith("0") || value.startsWith(".")){
                    valueEditTextView.setError(getString(R.string.str_invalid_input));
                    valueEditTextView.requestFocus();
                    return;
                }
                float newHeight = Float.parseFloat(value);
                // The new height is saved before initHeight redraws the card and HeightEvent is
                // posted, so subscribers reading the preference see the new value.
                preferencesHelper.setPrefHeight(newHeight);
                initHeight();
                EventBus.getDefault().post(new HeightEvent());
                dialog.dismiss();
            });
        });
        dialog.show();
    }

    /**
     * Builds the export form. The range defaults to today and the six days before it (seven
     * calendar days), the category defaults to fasting, and the format defaults to the last chosen
     * one.
     */
    private void showExportFormDialog(){
        View exportFormLayout = LayoutInflater.from(this).inflate(R.layout.export_form_layout, null);
        TextInputEditText format = exportFormLayout.findViewById(R.id.format);
        TextInputEditText category = exportFormLayout.findViewById(R.id.category);
        TextInputEditText startDate = exportFormLayout.findViewById(R.id.start_date);
        TextInputEditText endDate = exportFormLayout.findViewById(R.id.end_date);
        final Calendar startDateCalendar = Calendar.getInstance();
        startDateCalendar.setTimeInMillis(System.currentTimeMillis());
        Calendar endDateCalendar = Calendar.getInstance();
        endDateCalendar.setTimeInMillis(System.currentTimeMillis());
        // A one-element array so the menu lambda can change the selection while the array
        // reference itself stays final for capture.
        CategoryType[] categorySelected = {CategoryType.FASTING};
        // Going back six days keeps today in the range, so the default covers a full week ending
        // today.
        startDateCalendar.add(Calendar.DATE, -6);
        startDate.setText(DateTimeUtils.formatDate("MMM d, yyyy", startDateCalendar.getTimeInMillis()));
        endDate.setText(DateTimeUtils.formatDate("MMM d, yyyy", endDateCalendar.getTimeInMillis()));
        category.setText(CategoryType.FASTING.getType());
        format.setText(mainExportFormat.name());

        format.setOnClickListener(v->{
            PopupMenu popupMenu = new PopupMenu(this, v);
            popupMenu.getMenuInflater().inflate(R.menu.menu_export_format, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(item -> {
                // Any menu item other than the CSV entry maps to PDF. The choice is written both
                // to the field and to the form.
                ExportFormat exportFormatSelected = item.getItemId() == R.id.menu_csv ? ExportFormat.CSV : ExportFormat.PDF;
                format.setText(exportFormatSelected.name());
                mainExportFormat = exportFormatSelected;
                return true;
            });
           popupMenu.show();
        });

        startDate.setOnClickListener(v->{
            // The picker opens on the current start date. On confirm, setPickedDate updates the
            // shared calendar, and the field text is refreshed from it.
            MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker().setSelection(startDateCalendar.getTimeInMillis());
            ThemeUtils.setDatePickerTheme(this, preferencesHelper, builder);
            MaterialDatePicker<Long> picker = builder.build();
            picker.show(getSupportFragmentManager(), "tag");
            picker.addOnPositiveButtonClickListener(selection -> {
                DateTimeUtils.setPickedDate(startDateCalendar, selection);
                startDate.setText(DateTimeUtils.formatDate("MMM d, yyyy", startDateCalendar.getTimeInMillis()));
            });
        });

        // Same as the start date picker, but for the end calendar. The end is not checked against
        // the start here.
        endDate.setOnClickListener(v->{
            MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker().setSelection(endDateCalendar.getTimeInMillis());
            ThemeUtils.setDatePickerTheme(this, preferencesHelper, builder);
            MaterialDatePicker<Long> picker = builder.build();
            picker.show(getSupportFragmentManager(), "tag");
            picker.addOnPositiveButtonClickListener(selection -> {
                DateTimeUtils.setPickedDate(endDateCalendar, selection);
                endDate.setText(DateTimeUtils.formatDate("MMM d, yyyy", endDateCalendar.getTimeInMillis()));
            });
        });

        category.setOnClickListener(v->{
            PopupMenu popupMenu = new PopupMenu(this, v);
            popupMenu.getMenuInflater().inflate(R.menu.export_menu, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(item -> {
                CategoryType categoryTypeSelected;
                // Fasting and weight are matched by item id, and any other item falls through to
                // DRINK.
                if (item.getItemId() == R.id.menu_fasting) {
                    categoryTypeSelected = CategoryType.FASTING;
                } else if (item.getItemId() == R.id.menu_weight) {
                    categoryTypeSelected = CategoryType.WEIGHT;
                }
                else {
                    categoryTypeSelected = CategoryType.DRINK;
                }
                categorySelected[0] = categoryTypeSelected;
                category.setText(categoryTypeSelected.getType());
                return true;
            });
            popupMenu.show();
        });

        // Setup the dialog
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, ThemeUtils.getAlertDialogTheme(this, preferencesHelper));
        builder.setView(exportFormLayout);
        builder.setTitle(R.string.str_export_form);
        builder.setPositiveButton(R.string.str_export, (dialogInterface, which) -> {
            // The start and end days are widened to their start and end times before querying, so
            // records on either boundary day are included.
            Date startDateTmp = DateTimeUtils.setStartTime(startDateCalendar.getTime()).getTime();
            Date endDateTmp = DateTimeUtils.setEndTime(endDateCalendar.getTime()).getTime();
            // Only starts the query. Results come back on the main thread after this handler
            // returns, by which time exportFrom and exportTo below have been set for the
            // launchers.
            switch (categorySelected[0]){
                case FASTING:{
                    getFastingsBetweenDates(startDateTmp, endDateTmp);
                }break;
                case WEIGHT: {
                    getWeightsBetweenDates(startDateTmp, endDateTmp);
                }break;
                case DRINK: {
                    getDrinksBetweenDates(startDateTmp, endDateTmp);
                }break;
                default:break;
            }
            // Converts back to LocalDate in the device time zone. For the default range this gives
            // six days before today through today.
            exportFrom = startDateTmp.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
            exportTo = endDateTmp.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
            dialogInterface.dismiss();
        });
        builder.setNegativeButton(R.string.str_cancel,(dialogInterface, which) -> dialogInterface.dismiss());
        builder.create().show();
    }

    private void getFastingsBetweenDates(Date startDate, Date endDate){
        // Queries on an io thread and delivers on the main thread. An empty list shows the no-data
        // dialog and opens no file picker. Errors are only logged.
        Disposable disposable = fastingRepository.getFastingsBetweenDates(startDate, endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(viewModelList -> {
                    if(viewModelList.isEmpty()){
                        showDialogNoData();
                        return;
                    }
                    // Stores a copy of the result so the launcher callback can read it after the
                    // user picks a destination.
                    exportFastingViewModels = new ArrayList<>(viewModelList);
                    determineFastingExportFormat();
                }, Timber::e);
        compositeDisposable.add(disposable);
    }

    /**
     * The format is read when the data arrives, so the choice made in the form before pressing
     * Export is the one used.
     */
    private void determineFastingExportFormat(){
        if(ExportFormat.PDF.equals(mainExportFormat)){
            createFastingPDFExportFile();
        }else{
            createFastingCSVExportFile();
        }
    }

    private void createFastingPDFExportFile(){
        // The name is only a suggestion passed as the create-document title. The user can change
        // it before saving.
        String fileName = composeFileName(FASTING_EXPORT_FILENAME_PREFIX, PDF_EXTENSION);
        Intent createDocumentIntent = getCreateDocumentIntent(fileName);
        fastingPDFResultLauncher.launch(createDocumentIntent);
    }


    private void createFastingCSVExportFile(){
        String fileName = composeFileName(FASTING_EXPORT_FILENAME_PREFIX, CSV_EXTENSION);
        Intent createDocumentIntent = getCreateDocumentIntent(fileName);
        fastingCSVResultLauncher.launch(createDocumentIntent);
    }

    /**
     * Same flow as the fasting export, using the weight repository and the weight list field.
     */
    private void getWeightsBetweenDates(Date startDate, Date endDate){
        Disposable disposable = weightRepository.getWeightsBetweenDates(startDate, endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(viewModelList->{
                   if(viewModelList.isEmpty()){
                       showDialogNoData();
                       return;
                   }
                   exportWeightViewModels = new ArrayList<>(viewModelList);
                   determineWeightExportFormat();
                }, Timber::e);
        compositeDisposable.add(disposable);
    }

    /**
     * Chooses the weight PDF or CSV launcher from the format currently selected.
     */
    private void determineWeightExportFormat(){
        if(ExportFormat.PDF.equals(mainExportFormat)){
            createWeightPDFExportFile();
        }else{
            createWeightCSVExportFile();
        }
    }

    private void createWeightPDFExportFile(){
        String fileName = composeFileName(WEIGHT_EXPORT_FILENAME_PREFIX, PDF_EXTENSION);
        Intent createDocumentIntent = getCreateDocumentIntent(fileName);
        weightPDFResultLauncher.launch(createDocumentIntent);
    }


    private void createWeightCSVExportFile(){
        String fileName = composeFileName(WEIGHT_EXPORT_FILENAME_PREFIX, CSV_EXTENSION);
        Intent createDocumentIntent = getCreateDocumentIntent(fileName);
        weightCSVResultLauncher.launch(createDocumentIntent);
    }

    /**
     * Drink exports use daily intake targets from intakeTargetRepository; each target carries the
     * intakes that count toward it.
     */
    private void getDrinksBetweenDates(Date startDate, Date endDate){
        Disposable disposable = intakeTargetRepository.getByDateRange(startDate, endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(viewModelList->{
                    if(viewModelList.isEmpty()){
                        showDialogNoData();
                        return;
                    }
                    exportIntakeTargetViewModels = new ArrayList<>(viewModelList);
                    determineDrinkExportFormat();
                }, Timber::e);
        compositeDisposable.add(disposable);
    }

    /**
     * Chooses the drink PDF or CSV launcher from the format currently selected.
     */
    private void determineDrinkExportFormat(){
        if(ExportFormat.PDF.equals(mainExportFormat)){
            createDrinkPDFExportFile();
        }else{
            createDrinkCSVExportFile();
        }
    }

    private void createDrinkPDFExportFile(){
        String fileName = composeFileName(DRINK_EXPORT_FILENAME_PREFIX, PDF_EXTENSION);
        Intent createDocumentIntent = getCreateDocumentIntent(fileName);
        drinkPDFResultLauncher.launch(createDocumentIntent);
    }

    private void createDrinkCSVExportFile(){
        String fileName = composeFileName(DRINK_EXPORT_FILENAME_PREFIX, CSV_EXTENSION);
        Intent createDocumentIntent = getCreateDocumentIntent(fileName);
        drinkCSVResultLauncher.launch(createDocumentIntent);
    }

    /**
     * Example shape: fasting-export_ followed by day-month-year, an underscore,
     * hours-minutes-seconds, then .pdf. Two exports in the same second get the same suggested
     * name.
     */
    private String composeFileName(String filename, String extension){
        return filename + "_" + DateTimeUtils.formatDate(EXPORT_DATE_FORMAT, System.currentTimeMillis()) + extension;
    }

    private Intent getCreateDocumentIntent(String fileName){
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_TITLE, fileName);
        return intent;
    }

    /**
     * Launchers are created as field initializers, so registration happens while the activity is
     * being constructed. registerForActivityResult must be called before the activity is started.
     * The returned Intent holds the chosen destination and is passed as is.
     */
    ActivityResultLauncher<Intent> fastingPDFResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                Intent resultData = result.getData();
                // Reads exportFrom, exportTo and the stored fasting list, which were filled before
                // this launcher was started.
                pdfcsvExport.exportFastingToPdf(resultData, exportFrom, exportTo, exportFastingViewModels);
            }
    );

    /**
     * Builds CSV rows: one header row, then one row per fast with newest start first. The list is
     * sorted in place, so the caller's list, here the field, is reordered.
     */
    private Collection<String[]> composeFastingExportData(List<FastingViewModel> fastingViewModelList){
        Collection<String[]> csvData = new ArrayList<>();
        String[] haders = new String[]{"Start", "End", "Target", "Elapse", "Percent", "Notes"};
        csvData.add(haders);

        //rounding for percentage
        DecimalFormat df = new DecimalFormat("#");
        // Percent is truncated, not rounded. For example, 99.7 becomes "99%".
        df.setRoundingMode(RoundingMode.DOWN);

        //sort by date descending
        Collections.sort(fastingViewModelList, (o1, o2) -> o2.getStartDate().compareTo(o1.getStartDate()));

        for(FastingViewModel viewModel: fastingViewModelList){
            // Turns hours and minutes into milliseconds for the formatter. For example, 16h 30m
            // gives 57,600,000 + 1,800,000 = 59,400,000 ms.
            long elapseTimeInMillis = TimeUnit.HOURS.toMillis(viewModel.getElapseHours()) + TimeUnit.MINUTES.toMillis(viewModel.getElapseMinutes());
            csvData.add(new String[]{
                    DateTimeUtils.formatDate("MMM d, yyyy", viewModel.getStartDate().getTime()),
                    DateTimeUtils.formatDate("MMM d, yyyy", viewModel.getEndDate().getTime()),
                    viewModel.getTarget()+"h",
                    NumberUtils.convertToDaysHoursMinutes(elapseTimeInMillis),
                    df.format(viewModel.getPercent()) +"%",
                    viewModel.getNotes()
            });
        }
        return csvData;
    }

    //csv
    ActivityResultLauncher<Intent> fastingCSVResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                Intent resultData = result.getData();
                // The CSV rows are built only after a destination is chosen, from the list stored
                // when the query returned.
                Collection<String[]> data = composeFastingExportData(exportFastingViewModels);
                pdfcsvExport.exportCsv(resultData, data);
            }
    );


    /**
     * Weights are converted to the user's preferred unit and rounded to one decimal before
     * trailing zeros are removed. The unit's string form is appended without a space.
     */
    private Collection<String[]> composeWeightExportData(List<WeightViewModel> weightViewModels){
        //determine chosen unit
        WeightUnit weightUnit = preferencesHelper.getPrefWeightUnit(this);
        Collection<String[]> csvData = new ArrayList<>();
        String[] haders = new String[]{"Date", "Weight"};
        csvData.add(haders);

        //sort by date descending
        Collections.sort(weightViewModels, (o1, o2) -> o2.getTimestamp().compareTo(o1.getTimestamp()));

        for(WeightViewModel viewModel: weightViewModels){
            // The conversion uses the preference-derived unit, so a CSV lists every weight in one
            // unit regardless of how each was recorded.
            float weight = WeightUtils.getWeight(viewModel, weightUnit);
            csvData.add(new String[]{
                    DateTimeUtils.formatDate("MMM d, yyyy", viewModel.getTimestamp().getTime()),
                    NumberUtils.removeTrailingZeros(NumberUtils.round(weight,1))+ weightUnit
            });
        }
        return csvData;
    }


    ActivityResultLauncher<Intent> weightPDFResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                Intent resultData = result.getData();
                // The weight PDF receives preferencesHelper as well, unlike the fasting PDF, along
                // with the range and the stored weight list.
                pdfcsvExport.exportWeightToPdf(resultData, preferencesHelper, exportFrom, exportTo, exportWeightViewModels);
            }
    );


    ActivityResultLauncher<Intent> weightCSVResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                Intent resultData = result.getData();
                // Builds the weight rows only when the launcher returns, so any change to the unit
                // preference before that point is reflected.
                Collection<String[]> data = composeWeightExportData(exportWeightViewModels);
                pdfcsvExport.exportCsv(resultData, data);
            }
    );


    ActivityResultLauncher<Intent> drinkPDFResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                Intent resultData = result.getData();
                // The drink PDF receives preferencesHelper plus the range and the stored daily
                // intake targets.
                pdfcsvExport.exportDrinkToPdf(resultData, preferencesHelper, exportFrom, exportTo, exportIntakeTargetViewModels);
            }
    );


    ActivityResultLauncher<Intent> drinkCSVResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                Intent resultData = result.getData();
                // Builds the drink rows from the stored targets once the user has chosen the
                // output file.
                Collection<String[]> data = composeDrinkExportData(exportIntakeTargetViewModels);
                pdfcsvExport.exportCsv(resultData, data);
            }
    );

    /**
     * One row per target day, newest first, with the number of intakes, their total, the target
     * and the percentage, all in the user's volume unit.
     */
    private Collection<String[]> composeDrinkExportData(List<IntakeTargetViewModel> intakeTargetViewModelList){
        VolumeUnit unitSelected = preferencesHelper.getPrefVolumeUnit();
        Collection<String[]> csvData = new ArrayList<>();
        String[] haders = new String[]{"Date", "Drink Count", "Total Drink", "Target", "Percent"};
        csvData.add(haders);

        //sort by date descending
        Collections.sort(intakeTargetViewModelList, (o1, o2) -> o2.getTargetDate().compareTo(o1.getTargetDate()));

        for(IntakeTargetViewModel viewModel: intakeTargetViewModelList){
            // Sums each intake's quantity converted to the selected unit. A day with no intakes
            // gives a count of 0 and a total of 0.
            int accumulatedQuantity = viewModel.getIntakeViewModels().stream().mapToInt(item-> IntakeViewModel.getQuantity(item, unitSelected)).sum();
            int target = IntakeTargetViewModel.getQuantity(viewModel, unitSelected);
            // The percentage from NumberUtils is cast to int, which drops the fraction. For
            // example, 1500 of a 2000 target gives 75%.
            int accumulatedQuantityPercentage = (int) NumberUtils.computeAccumulatedPercentage(accumulatedQuantity, target);
            csvData.add(new String[]{
                    DateTimeUtils.formatDate("MMM d, yyyy", viewModel.getTargetDate().getTime()),
                    String.valueOf(viewModel.getIntakeViewModels().size()),
                    accumulatedQuantity + " " +unitSelected.getSymbol(),
                    target + " " +unitSelected.getSymbol(),
                    accumulatedQuantityPercentage+"%"
            });
        }
        return csvData;
    }

    /**
     * Shown by the three query methods when the range has no records, in place of opening a file
     * picker.
     */
    private void showDialogNoData(){
        new MaterialAlertDialogBuilder(this, ThemeUtils.getAlertDialogTheme(this, preferencesHelper))
                .setMessage(R.string.str_no_data_to_export_dialog_message)
                .setPositiveButton(R.string.str_ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Runs on the main thread. It re-applies the ad container and remove-ads card visibility after
     * a purchase changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribePurchaseEvent(PurchaseEvent purchaseEvent) {
        determineIfNeedToShowBannerAd();
        setUpRemoveAdsCardVisibility();
    }

    /**
     * Posted after the selection sheet changes the hidden statistics. It re-reads the preference
     * and updates the containers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeGeneralStatisticsVisibilityEvent(GeneralStatisticsVisibilityEvent event) {
        determineGeneralStatsVisibility();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeViewCalendarEvent(ViewCalendarEvent event) {
        // The calendar display type and time are stored before the bottom navigation switches to
        // the calendar, so the calendar screen opens on the requested period.
        setCalendarDisplayType(event.getCalendarDisplayType());
        setCalendarTimeInMillis(event.getCalendarTimeInMillis());
        manualTriggerBottomNavigation(R.id.navigation_calendar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_stat, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The menu offers the same three actions as the settings, export and timeline cards.
        if(item.getItemId() == R.id.menu_settings){
            Navigator.navigateToSettingsActivity(this);
            return true;
        }else if(item.getItemId() == R.id.menu_export){
            showExportFormDialog();
            return true;
        }else if(item.getItemId() == R.id.menu_timeline){
            Navigator.navigateToTimelineActivity(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passing 0 for both animations turns off the transition when this activity is brought
        // back with a new intent.
        overridePendingTransition(0, 0);
    }

    private void onBackPressedCallback(){
        // REORDER_TO_FRONT brings an existing main activity instance forward instead of creating
        // another one on top.
        Navigator.navigateToMainActivity(this, new int[]{Intent.FLAG_ACTIVITY_REORDER_TO_FRONT});
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Disposing cancels any export query still running, so its callback cannot show dialogs or
        // launch pickers for a destroyed activity.
        if(!compositeDisposable.isDisposed()){
            compositeDisposable.dispose();
        }
    }

    @Override
    public DateToggleType getDateToggleType() {
        return dateToggleType;
    }

    @Override
    public Calendar getWeekCalendar() {
        return weekCalendar;
    }

    @Override
    public Calendar getMonthCalendar() {
        return monthCalendar;
    }

    @Override
    public Calendar getYearCalendar() {
        return yearCalendar;
    }
}
