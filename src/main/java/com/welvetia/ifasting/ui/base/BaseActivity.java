/*
 * Common base for the app's view-binding activities. onCreate applies the stored theme and
 * edge-to-edge support before super.onCreate, where Dagger fills the @Inject fields, then asks the
 * subclass for its binding and sets it as the content view. When a subclass supplies a bottom
 * navigation view, selecting an item opens the matching screen, and onStart re-checks the
 * subclass's chosen item. The calendar display type and time kept here are handed to the calendar
 * screen, and a day/night mode change restarts the whole process.
 */
package com.welvetia.ifasting.ui.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.CalendarDisplayType;
import com.welvetia.ifasting.data.enums.ThemeType;
import com.welvetia.ifasting.data.prefs.PreferencesHelper;
import com.welvetia.ifasting.data.repository.FastingRepository;
import com.welvetia.ifasting.data.repository.FastingTimeRepository;
import com.welvetia.ifasting.data.repository.IntakeRepository;
import com.welvetia.ifasting.data.repository.IntakeTargetRepository;
import com.welvetia.ifasting.data.repository.WeightRepository;
import com.welvetia.ifasting.navigation.Navigator;
import com.welvetia.ifasting.ui.calendar.activity.CalendarActivity;
import com.welvetia.ifasting.utils.ThemeUtils;
import com.welvetia.ifasting.utils.edgetoedge.EdgeToEdgeUtil;
import com.jakewharton.processphoenix.ProcessPhoenix;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.Objects;

import java.util.Calendar;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class BaseActivity<B extends ViewBinding> extends DaggerAppCompatActivity {

    @Inject
    protected WeightRepository weightRepository;

    @Inject
    protected IntakeRepository intakeRepository;

    @Inject
    protected IntakeTargetRepository intakeTargetRepository;

    @Inject
    protected FastingRepository fastingRepository;

    @Inject
    protected FastingTimeRepository fastingTimeRepository;

    @Inject
    protected PreferencesHelper preferencesHelper;

    /**
     * Created in onCreate from getViewBinding; null before that point.
     */
    protected B binding;

    protected CalendarDisplayType calendarDisplayType = CalendarDisplayType.FASTING;

    /**
     * Captured once when the activity object is constructed and not refreshed later; together with
     * calendarDisplayType it builds the CalendarActivity.Params sent when the calendar tab is
     * selected.
     */
    protected long calendarTimeInMillis = Calendar.getInstance().getTimeInMillis();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // set selected theme on activity create
        setAppTheme();

        // enable edge to edge ui support
        EdgeToEdgeUtil.applyEdgeToEdgeSupport(this, this, this, false);

        super.onCreate(savedInstanceState);

        // Called after super.onCreate, so subclass implementations can already use the injected
        // fields.
        binding = getViewBinding();

        setContentView(binding.getRoot());

        initBottomNavigationView();
    }

    private void initBottomNavigationView() {
        if (getBottomNavigationView() != null) {
            // Each tab reuses an existing instance of its screen via
            // FLAG_ACTIVITY_REORDER_TO_FRONT rather than stacking a new one, and
            // overridePendingTransition(0, 0) removes the switch animation.
            getBottomNavigationView().setOnItemSelectedListener(item -> {

                int itemId = item.getItemId();

                if (itemId == R.id.navigation_home) {
                    // go to main screen
                    Navigator.navigateToMainActivity(this, new int[]{Intent.FLAG_ACTIVITY_REORDER_TO_FRONT});
                    overridePendingTransition(0, 0);
                    return true;
                } else if (itemId == R.id.navigation_history) {
                    // go to history screen
                    Navigator.navigateToHistoryActivity(this, new int[]{Intent.FLAG_ACTIVITY_REORDER_TO_FRONT});
                    overridePendingTransition(0, 0);
                    return true;
                } else if (itemId == R.id.navigation_calendar) {
                    // go to calendar screen
                    Navigator.navigateToCalendarActivity(this, new CalendarActivity.Params(getCalendarDisplayType(), getCalendarTimeInMillis()), new int[]{Intent.FLAG_ACTIVITY_REORDER_TO_FRONT});
                    overridePendingTransition(0, 0);
                    return true;
                } else if (itemId == R.id.navigation_stat) {
                    // go to stats screen
                    Navigator.navigateToStatActivity(this, new int[]{Intent.FLAG_ACTIVITY_REORDER_TO_FRONT});
                    overridePendingTransition(0, 0);
                    return true;
                }

                // Unknown item ids still return true, so the tapped item is shown as selected even
                // though nothing opens.
                return true;
            });
        }
    }

    private void updateNavigationBarState() {
        // nothing to select if this activity does not support bottom navigation bar
        Integer menuItemId = getNavigationSelectedMenuItemId();

        if (menuItemId != null) {
            selectBottomNavigationBarItem(menuItemId);
        }
    }

    /**
     * Requires a non-null bottom navigation view whose menu contains itemId, since findItem's
     * result is used directly; setChecked only marks the item and does not run the selection
     * listener.
     */
    private void selectBottomNavigationBarItem(@IdRes int itemId) {
        Menu menu = getBottomNavigationView().getMenu();
        MenuItem item = menu.findItem(itemId);
        item.setChecked(true);
    }


    /**
     * Activities may specify the itemId selected in BottomNavigation Bar. By default, return null
     */
    @Nullable
    @IdRes
    protected Integer getNavigationSelectedMenuItemId(){
        return null;
    }

    /**
     * Set the calendarDisplayType property of this activity
     */
    public void setCalendarDisplayType(CalendarDisplayType calendarDisplayType) {
        this.calendarDisplayType = calendarDisplayType;
    }

    /**
     * Get the bottom navigation view associated with this activity. Each activity may specify
     * its own bottom bar view. By default, return null which means this activity does not
     * support bottom navigation bar view
     */
    protected BottomNavigationView getBottomNavigationView(){
        return null;
    }

    public CalendarDisplayType getCalendarDisplayType() {
        return calendarDisplayType;
    }

    /**
     * Set the calendarTimeInMillis property of this activity
     */
    public void setCalendarTimeInMillis(long calendarTimeInMillis) {
        this.calendarTimeInMillis = calendarTimeInMillis;
    }

    /**
     * Get the calendarTimeInMillis property of this activity
     */
    public long getCalendarTimeInMillis() {
        return calendarTimeInMillis;
    }

    protected abstract B getViewBinding();

    /**
     * Unlike selectBottomNavigationBarItem, setSelectedItemId runs the selection listener, so this
     * performs the same navigation as a tap; without a navigation view it does nothing.
     */
    protected void manualTriggerBottomNavigation(@IdRes int itemId) {
        if (getBottomNavigationView() != null) {
            getBottomNavigationView().setSelectedItemId(itemId);
        }
    }

    /**
     * Reads the theme through ThemeUtils; any stored name that matches none of the three themes,
     * including null, falls back to Default and is written back to preferences.
     */
    private void setAppTheme() {
        String themeName = ThemeUtils.getAppTheme(this);
        if (Objects.equals(themeName, ThemeType.DEFAULT.theme)) {
            setTheme(R.style.AppTheme_Default);
        } else if (Objects.equals(themeName, ThemeType.DARK.theme)) {
            setTheme(R.style.AppTheme_Dark);
        } else if (Objects.equals(themeName, ThemeType.MIDNIGHT_BLUE.theme)) {
            setTheme(R.style.AppTheme_MidnightBlue);
        } else {
            setTheme(R.style.AppTheme_Default);
            // Injection happens in super.onCreate, after this, so the injected helper is still null.
            new PreferencesHelper(this).setPrefThemeType(this, ThemeType.getThemeByText("Default"));
        }
    }

    /**
     * Add fragment in activity
     */
    protected void addFragment(@IdRes int containerId, Fragment fragment, String tagName, boolean addToBackStack) {
        // Skipped once the activity is finishing or destroyed. replace removes fragments already
        // in the container, and commitAllowingStateLoss lets the commit go through after state is
        // saved, at the cost of the change being lost if the activity is later restored.
        if (!isFinishing() && !isDestroyed()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(containerId, fragment, tagName);
            if (addToBackStack) {
                transaction.addToBackStack(tagName);
            }
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Compute fasting duration end based on start
     */
    protected Calendar computeFastingDurationEnd(Calendar startFasting, int fastingHour) {
        // Mutates and returns the passed Calendar. The hour may exceed 23 and a lenient Calendar
        // (the default) rolls it over, e.g. a start of 20:00 with fastingHour 16 sets hour 36,
        // which becomes 12:00 the next day.
        startFasting.set(Calendar.HOUR_OF_DAY, startFasting.get(Calendar.HOUR_OF_DAY) + fastingHour);
        return startFasting;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        try {
            // Only the night bits of uiMode are compared. A switch to night yes or no restarts the
            // app process so every screen is rebuilt, and undefined is ignored. Any exception is
            // logged rather than thrown.
            switch (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                case Configuration.UI_MODE_NIGHT_YES:
                case Configuration.UI_MODE_NIGHT_NO:
                    // trigger process kill and restart
                    ProcessPhoenix.triggerRebirth(getApplicationContext());
                    break;

                // other modes are ignored
                case Configuration.UI_MODE_NIGHT_UNDEFINED:
                default:
            }
        } catch (Exception exception) {
            Timber.e(exception);
        }
    }

    @Override
    protected void onStart() {
        // Runs on every start, including when the screen is brought back by REORDER_TO_FRONT, so
        // the highlighted tab follows the current screen.
        super.onStart();
        // select the correct bottom navigation bar item
        updateNavigationBarState();
    }
}
