/*
 * Hosts the history screen: a toolbar with a stats-period button, a tab row over a pager of
 * fasting, drink and weight pages, and the shared bottom navigation bar. onCreate sets up the
 * insets, the toolbar, the period label (starting at the yearly default), the pager with its tabs,
 * the period button and a back handler. A period picked from the popup updates the label and is
 * broadcast as a FilterHistoryLogEvent on the default EventBus instead of being handed to the
 * pages. Back is intercepted and goes to the main activity.
 */
package com.welvetia.ifasting.ui.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.activity.OnBackPressedCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.StatsVariation;
import com.welvetia.ifasting.databinding.ActivityHistoryBinding;
import com.welvetia.ifasting.event.FilterHistoryLogEvent;
import com.welvetia.ifasting.navigation.Navigator;
import com.welvetia.ifasting.ui.base.BaseActivity;
import com.welvetia.ifasting.ui.drinkoverview.fragment.DrinkOverviewFragment;
import com.welvetia.ifasting.ui.fasting.fragment.FastingFragment;
import com.welvetia.ifasting.ui.history.adapter.ViewPagerAdapter;
import com.welvetia.ifasting.ui.weight.fragment.WeightFragment;
import com.welvetia.ifasting.utils.ColorUtil;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class HistoryActivity extends BaseActivity<ActivityHistoryBinding> {

    /**
     * Period whose text the button shows when the screen opens, until a popup choice replaces it.
     */
    public static final StatsVariation STATS_VARIATION_DEFAULT_VALUE = StatsVariation.YEARLY;

    /**
     * Flags that let each insets listener apply its change only once, even when insets are
     * dispatched again.
     */
    private boolean isTopViewInsetConfigured = false;
    private boolean isBottomNavigationInsetConfigured = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleEdgeToEdgeInsets();
        setToolbar();
        setStatsVariationText(STATS_VARIATION_DEFAULT_VALUE.variation);
        setUpTabLayoutAndViewPager();
        binding.toolbarButtonLayout.statsVariation.setOnClickListener(this::onClickStatsVariationButton);

        // Enabled from the start, so back goes through onBackPressedCallback instead of finishing
        // this activity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressedCallback();
            }
        });
    }

    public void handleEdgeToEdgeInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.topView, (v, insets) -> {
            // The types are merged, so top is the larger of the status bar and a top cutout.
            Insets insetSystemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            if (!isTopViewInsetConfigured) {
                isTopViewInsetConfigured = true;
                //apply layout
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                // The spacer is exactly as tall as the top inset, e.g. a 24 px status bar gives a
                // 24 px view.
                layoutParams.height = insetSystemBars.top;
                v.setLayoutParams(layoutParams);

                //apply background
                v.setBackgroundColor(ColorUtil.getColorBaseOnTheme(this, R.attr.activityBackgroundColor));
            }
            // Consuming the insets keeps them from reaching this view's children.
            return WindowInsetsCompat.CONSUMED;
        });

        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomnavigationview.bottomnavigationview, (v, insets) -> {
            Insets insetSystemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            if (!isBottomNavigationInsetConfigured) {
                isBottomNavigationInsetConfigured = true;
                //apply layout
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                // The inset is added to the layout's margin, e.g. 8 px plus a 48 px navigation bar
                // gives 56 px; without the flag every new dispatch would add it again.
                layoutParams.bottomMargin = layoutParams.bottomMargin + insetSystemBars.bottom;
                v.setLayoutParams(layoutParams);
            }
            return WindowInsetsCompat.CONSUMED;
        });
    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbar);
    }

    private void setStatsVariationText(String variation) {
        binding.toolbarButtonLayout.statsVariation.setText(variation);
    }

    private void setUpTabLayoutAndViewPager() {
        //setup view pager
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Pages are added in tab order: position 0 fasting, 1 drink, 2 weight.
        adapter.addFragment(new FastingFragment(), getString(R.string.str_fasting));
        adapter.addFragment(new DrinkOverviewFragment(), getString(R.string.str_drink));
        adapter.addFragment(new WeightFragment(), getString(R.string.str_weight));
        // Swipes move the tab indicator through TabLayoutOnPageChangeListener, and the offscreen
        // limit of 5 exceeds the three pages, so all of them stay created while switching.
        binding.viewPager.setAdapter(adapter);

        //handle on swipe view pager
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));

        //make sure render view so DO NOT need to recreate on every tab change
        binding.viewPager.setOffscreenPageLimit(5);

        //setup tab layout
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Tapping a tab moves the pager to the same index with a smooth scroll; the other two
        // callbacks do nothing.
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
    }

    private void onClickStatsVariationButton(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_pop_up_stats, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> {
            // The menu title is matched back to a StatsVariation by its text; if no value comes
            // back, requireNonNull throws a NullPointerException, so menu titles must match the
            // enum's strings.
            StatsVariation variation = StatsVariation.convertStringToEnum(String.valueOf(item.getTitle()));
            setStatsVariationText(Objects.requireNonNull(variation).variation);
            // Returning true marks the menu click as handled.
            EventBus.getDefault().post(new FilterHistoryLogEvent(variation));
            return true;
        });
        popupMenu.show();
    }

    public static Intent getIntent(Context context) {
        return new Intent(context, HistoryActivity.class);
    }

    @Override
    protected ActivityHistoryBinding getViewBinding() {
        return ActivityHistoryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BottomNavigationView getBottomNavigationView() {
        return binding.bottomnavigationview.bottomnavigationview;
    }

    /**
     * Id of the history entry in the bottom navigation menu, given to the base activity along with
     * getBottomNavigationView.
     */
    @Override
    protected Integer getNavigationSelectedMenuItemId() {
        return R.id.navigation_history;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_history, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the search action is handled here; any other item falls through to the base class.
        if (item.getItemId() == R.id.menu_search) {
            Navigator.navigateToSearchActivity(this);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passing 0 for both animations removes the transition when an existing instance receives
        // a new intent.
        overridePendingTransition(0, 0);
    }

    private void onBackPressedCallback() {
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing main activity to the top of the task
        // instead of creating another one.
        int[] flags = new int[]{Intent.FLAG_ACTIVITY_REORDER_TO_FRONT};
        Navigator.navigateToMainActivity(this, flags);
    }
}
