/*
 * onCreate sizes a top spacer view to the status bar, installs the toolbar with a back arrow and a
 * fixed title, and adds FastingPresetFragment to the container. The spacer's height comes from a
 * window-insets listener that applies only the first insets it receives.
 */
package com.welvetia.ifasting.ui.presets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewbinding.ViewBinding;

import com.welvetia.ifasting.R;
import com.welvetia.ifasting.ui.base.BaseActivity;
import com.welvetia.ifasting.ui.presets.fragment.FastingPresetFragment;
import com.welvetia.ifasting.utils.ColorUtil;

import java.util.Objects;

/**
 * Screen listing the fasting presets, hosting FastingPresetFragment under a toolbar with back.
 * activity_fasting_presets has no generated binding, so its root is wrapped as a ViewBinding.
 */
public class FastingPresetsActivity extends BaseActivity<ViewBinding> {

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
        addFragment(R.id.fragmentcontainerview, FastingPresetFragment.newInstance(), "FastingPresetFragment", false);
    }

    @Override
    protected ViewBinding getViewBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_fasting_presets, null, false);
        // ViewBinding has the single method getRoot, so a lambda that returns the inflated root
        // can stand in for a generated binding.
        return () -> root;
    }

    public void handleEdgeToEdgeInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.topView), (v, insets) -> {
            // Display cutout is included so the spacer also clears a notch that is taller than the
            // status bar. For example, a top inset of 96 px makes the spacer 96 px high.
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            if (!isTopViewInsetConfigured) {
                isTopViewInsetConfigured = true;

                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = systemBars.top;
                v.setLayoutParams(layoutParams);
                v.setBackgroundColor(ColorUtil.getColorBaseOnTheme(this, R.attr.activityBackgroundColor));
            }
            // Returning CONSUMED stops these insets from being dispatched any further down from
            // this view.
            return WindowInsetsCompat.CONSUMED;
        });
    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull fails fast if there is no action bar, which setSupportActionBar has just
        // set.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_interface_arrows_button_left_18);
        setTitle("Fasting Presets");
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and simply finishes this activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static Intent getIntent(Context context) {
        return new Intent(context, FastingPresetsActivity.class);
    }
}
