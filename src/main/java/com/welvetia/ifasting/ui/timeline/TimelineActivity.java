/*
 * onCreate sizes the binding's topView to the status bar on the first window insets, sets
 * binding.toolbar as the action bar with a back arrow and a fixed title, and adds a new
 * TimelineFragment to the container. This screen uses the generated ActivityTimelineBinding, so
 * its views are reached through binding rather than through findViewById as on the search and
 * presets screens.
 */
package com.welvetia.ifasting.ui.timeline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.welvetia.ifasting.R;
import com.welvetia.ifasting.databinding.ActivityTimelineBinding;
import com.welvetia.ifasting.ui.base.BaseActivity;
import com.welvetia.ifasting.ui.timeline.fragment.TimelineFragment;
import com.welvetia.ifasting.utils.ColorUtil;

import java.util.Objects;

/**
 * Screen hosting the timeline of fasts, drinks and weights, newest day first.
 */
public class TimelineActivity extends BaseActivity<ActivityTimelineBinding> {

    /**
     * Set on the first insets pass so the spacer is sized once; later passes leave its height and
     * colour as they were first set.
     */
    private boolean isTopViewInsetConfigured = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleEdgeToEdgeInsets();
        setToolbar();
        addFragment(R.id.fragmentcontainerview, new TimelineFragment(), "TimelineFragment", false);
    }

    @Override
    protected ActivityTimelineBinding getViewBinding() {
        return ActivityTimelineBinding.inflate(getLayoutInflater());
    }

    public void handleEdgeToEdgeInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.topView, (v, insets) -> {
            // Display cutout is included so the spacer also clears a notch; for example, a top
            // inset of 96 px makes topView 96 px high.
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            if (!isTopViewInsetConfigured) {
                isTopViewInsetConfigured = true;

                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = systemBars.top;
                v.setLayoutParams(layoutParams);
                v.setBackgroundColor(ColorUtil.getColorBaseOnTheme(this, R.attr.activityBackgroundColor));
            }
            // Returning CONSUMED stops these insets from being dispatched further down from
            // topView.
            return WindowInsetsCompat.CONSUMED;
        });
    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_interface_arrows_button_left_18);
        setTitle("Timeline");
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and finishes this activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static Intent getIntent(Context context) {
        // The returned Intent carries no extras, because the timeline needs no arguments to start.
        return new Intent(context, TimelineActivity.class);
    }
}
