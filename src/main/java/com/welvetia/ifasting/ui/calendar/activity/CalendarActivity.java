/*
 * Shows the calendar as three swipeable tabs: fasting, drink and weight. Each tab's fragment
 * starts from the time in a Params object read from the launching intent, and the same Params
 * picks the first tab. The TabLayout and ViewPager are kept in step both ways. While alive, the
 * activity is registered on the default EventBus, so a posted ViewCalendarEvent switches tabs and
 * refreshes the fragment where it can. It also pads the top view and bottom navigation for system
 * bars, and sends Back to the main activity.
 */
package com.welvetia.ifasting.ui.calendar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.CalendarDisplayType;
import com.welvetia.ifasting.databinding.ActivityCalendarBinding;
import com.welvetia.ifasting.event.ViewCalendarEvent;
import com.welvetia.ifasting.navigation.Navigator;
import com.welvetia.ifasting.ui.base.BaseActivity;
import com.welvetia.ifasting.ui.calendar.adapter.ViewPagerAdapter;
import com.welvetia.ifasting.ui.calendar.callback.Refreshable;
import com.welvetia.ifasting.ui.calendar.fragment.CalendarDrinkFragment;
import com.welvetia.ifasting.ui.calendar.fragment.CalendarFastingFragment;
import com.welvetia.ifasting.ui.calendar.fragment.CalendarWeightFragment;
import com.welvetia.ifasting.ui.result.ResultActivity;
import com.welvetia.ifasting.utils.ColorUtil;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

public class CalendarActivity extends BaseActivity<ActivityCalendarBinding> implements CalendarFastingFragment.OnFragmentInteractionListener {

    /**
     * Keys are prefixed with the class name. Params travels inside a Bundle stored under
     * STAT_BUNDLE, so getIntent and getIntentParams must nest it the same way.
     */
    private final static String STAT_BUNDLE = CalendarActivity.class.getName() + ".STAT_BUNDLE";
    private final static String STAT_PARAMS = CalendarActivity.class.getName() + ".STAT_PARAMS";

    /**
     * Defaults to a null display type and a time of 0 when the intent carries no bundle.
     */
    private Params params = new Params();
    private ViewPagerAdapter adapter;
    /**
     * Insets listeners can be called more than once; these flags make each size adjustment happen
     * only on the first call.
     */
    private boolean isTopViewInsetConfigured = false;
    private boolean isBottomNavigationInsetConfigured = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);

        setToolbar();
        handleEdgeToEdgeInsets();
        // Params must be read before the pager is built, because the fragments and the starting
        // tab come from it.
        getIntentParams(getIntent());
        setUpTabLayoutAndViewPager();

        // An enabled callback replaces the default finish on Back with a jump to the main
        // activity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressedCallback();
            }
        });
    }

    @Override
    protected ActivityCalendarBinding getViewBinding() {
        return ActivityCalendarBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BottomNavigationView getBottomNavigationView() {
        return binding.bottomnavigationview.bottomnavigationview;
    }

    @Override
    protected Integer getNavigationSelectedMenuItemId() {
        return R.id.navigation_calendar;
    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbar);
    }

    public void handleEdgeToEdgeInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.topView, (v, insets) -> {
            Insets systemBars = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout()
            );

            if (!isTopViewInsetConfigured) {
                isTopViewInsetConfigured = true;
                ViewGroup.LayoutParams withLayoutParams = v.getLayoutParams();
                // The top spacer's height becomes the larger of the status bar and cutout top
                // insets, so content starts below them.
                withLayoutParams.height = systemBars.top;
                v.setLayoutParams(withLayoutParams);
                v.setBackgroundColor(ColorUtil.getColorBaseOnTheme(this, R.attr.activityBackgroundColor));
            }

            // Returning CONSUMED stops these insets from being passed on to the view's children.
            return WindowInsetsCompat.CONSUMED;
        });

        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomnavigationview.bottomnavigationview, (v, insets) -> {
            Insets systemBars = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout()
            );

            if (!isBottomNavigationInsetConfigured) {
                isBottomNavigationInsetConfigured = true;
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                // Adds to the margin already set in the layout. Without the flag, a second
                // dispatch would add the inset again: a 16 margin plus a 48 inset would become 112
                // instead of 64.
                layoutParams.bottomMargin += systemBars.bottom;
                v.setLayoutParams(layoutParams);
            }

            return WindowInsetsCompat.CONSUMED;
        });
    }

    private void getIntentParams(Intent intent) {
        // When the extra is absent, params keeps its default; when present, whatever the bundle
        // holds under STAT_PARAMS replaces it.
        Bundle bundle = intent.getBundleExtra(STAT_BUNDLE);

        if (bundle != null) {
            params = bundle.getParcelable(STAT_PARAMS);
        }
    }

    private void setUpTabLayoutAndViewPager() {

        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Each fragment is registered with its CalendarDisplayType so getPosition can later map a
        // type back to its page.
        adapter.addFragment(CalendarFastingFragment.newInstance(params.getTimeInMillis()), getString(R.string.str_fasting), CalendarDisplayType.FASTING);
        adapter.addFragment(CalendarDrinkFragment.newInstance(params.getTimeInMillis()), getString(R.string.str_drink), CalendarDisplayType.DRINK);
        adapter.addFragment(CalendarWeightFragment.newInstance(params.getTimeInMillis()), getString(R.string.str_weight), CalendarDisplayType.WEIGHT);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        // With three pages, a limit of 5 covers the two neighbours any page can have, so all three
        // fragments stay alive once created.
        binding.viewPager.setOffscreenPageLimit(5);

        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Tapping a tab scrolls the pager with animation; reselecting a tab does nothing.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.viewPager.setCurrentItem(adapter.getPosition(params.getDisplayType()), true);
    }

    /**
     * Callers use this to launch the screen with a starting tab and time; it is a different method
     * from the activity's own no-argument getIntent().
     */
    public static Intent getIntent(Context context, Params params) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(STAT_PARAMS, params);
        Intent intent = new Intent(context, CalendarActivity.class);
        intent.putExtra(STAT_BUNDLE, bundle);
        return intent;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeViewCalendarEvent(ViewCalendarEvent viewCalendarEvent) {
        int position = adapter.getPosition(viewCalendarEvent.getCalendarDisplayType());
        // If getTabAt returns null for the mapped position, the event is ignored.
        TabLayout.Tab tab = binding.tabLayout.getTabAt(position);
        if (tab != null) {
            tab.select();
            // Gets the fragment for that position from the adapter; only fragments implementing
            // Refreshable are moved to the event's time.
            Fragment fragment = (Fragment) adapter.instantiateItem(binding.viewPager, position);
            if (fragment instanceof Refreshable) {
                Refreshable refreshable = (Refreshable) fragment;
                refreshable.refresh(viewCalendarEvent.getCalendarTimeInMillis());
            }
        }
    }

    @Override
    public void showFastingResult(Calendar calendar) {
        // Passes this screen's name, the chosen day and the result title to the result screen.
        Navigator.navigateToResultActivity(this,
                new ResultActivity.Params("CalendarActivity", calendar, getString(R.string.str_result)));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only turns off the transition animation; the new intent is not read, so the current tab
        // and time stay the same.
        overridePendingTransition(0, 0);
    }

    private void onBackPressedCallback() {
        // REORDER_TO_FRONT brings an existing main activity forward instead of starting another
        // one; this activity is not finished here.
        Navigator.navigateToMainActivity(this, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate; without it EventBus keeps a reference to the destroyed
        // activity and keeps delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Lombok supplies getters, setters, equals, hashCode, toString, a builder and both
     * constructors; the no-argument one backs the field default in the activity.
     */
    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    @ToString
    public static final class Params implements Parcelable {
        private CalendarDisplayType displayType;
        private long timeInMillis;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null display type is written as -1 and any other as its ordinal, followed by the
            // time. Ordinal 2, for instance, is read back as values()[2], so readers must follow
            // this order and the enum's constant order must match on both sides.
            dest.writeInt(this.displayType == null ? -1 : this.displayType.ordinal());
            dest.writeLong(this.timeInMillis);
        }

        /**
         * Uses the same decoding as the Parcel constructor, but fills an existing instance.
         */
        public void readFromParcel(Parcel source) {
            int tmpDisplayType = source.readInt();
            this.displayType = tmpDisplayType == -1 ? null : CalendarDisplayType.values()[tmpDisplayType];
            this.timeInMillis = source.readLong();
        }

        protected Params(Parcel in) {
            int tmpDisplayType = in.readInt();
            this.displayType = tmpDisplayType == -1 ? null : CalendarDisplayType.values()[tmpDisplayType];
            this.timeInMillis = in.readLong();
        }

        public static final Parcelable.Creator<Params> CREATOR = new Parcelable.Creator<Params>() {
            @Override
            public Params createFromParcel(Parcel source) {
                return new Params(source);
            }

            @Override
            public Params[] newArray(int size) {
                return new Params[size];
            }
        };
    }


}
