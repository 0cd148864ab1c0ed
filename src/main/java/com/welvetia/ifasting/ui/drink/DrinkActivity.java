/*
 * Hosts a single-day drink intake screen. A caller builds the launching Intent with getIntent,
 * which wraps a Params parcel inside a nested Bundle. onCreate reads that parcel back, sets up the
 * toolbar, attaches a DrinkFragment for that day and uses the formatted date as the title. The
 * order in onCreate matters: addFragment and setUpTitle both read params, so getIntentParams has
 * to run before them. The top spacer view is sized from the window insets.
 */
package com.welvetia.ifasting.ui.drink;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.welvetia.ifasting.R;
import com.welvetia.ifasting.databinding.ActivityDrinkBinding;
import com.welvetia.ifasting.ui.base.BaseActivity;
import com.welvetia.ifasting.ui.drink.fragment.DrinkFragment;
import com.welvetia.ifasting.utils.ColorUtil;
import com.welvetia.ifasting.utils.DateTimeUtils;

import java.util.Objects;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

public class DrinkActivity extends BaseActivity<ActivityDrinkBinding> {

    /**
     * Key for the nested Bundle stored as an Intent extra; the Params parcel sits inside that
     * Bundle under DRINK_PARAMS.
     */
    private static final String DRINK_BUNDLE = "com.welvetia.ifasting.ui.drink.DrinkActivity.DRINK_BUNDLE";
    private static final String DRINK_PARAMS = "com.welvetia.ifasting.ui.drink.DrinkActivity.DRINK_PARAMS";

    /**
     * Default value, with timeInMillis 0, kept when the launching intent carries no Bundle under
     * DRINK_BUNDLE.
     */
    private Params params = new Params();
    /**
     * Makes the height and background change happen on the first inset dispatch only; later
     * dispatches are still consumed but leave the view as it is.
     */
    private boolean isTopViewInsetConfigured = false;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handleEdgeToEdgeInsets();
        // Must run before addFragment and setUpTitle, which both read params.timeInMillis.
        getIntentParams(getIntent());
        setToolbar();
        addFragment();
        setUpTitle();
    }

    @Override
    protected ActivityDrinkBinding getViewBinding() {
        return ActivityDrinkBinding.inflate(getLayoutInflater());
    }

    public void handleEdgeToEdgeInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.topView, (v, insets) -> {
            // Asking for system bars and display cutout together makes the top value cover
            // whichever of the status bar or a cutout reaches lower.
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            if (!isTopViewInsetConfigured) {
                isTopViewInsetConfigured = true;

                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                // The view becomes a spacer exactly as tall as the top inset, so a 24px inset
                // gives a 24px tall view.
                layoutParams.height = systemBars.top;
                v.setLayoutParams(layoutParams);
                v.setBackgroundColor(ColorUtil.getColorBaseOnTheme(this, R.attr.activityBackgroundColor));
            }
            // Returning CONSUMED stops these insets from being passed further down from topView.
            return WindowInsetsCompat.CONSUMED;
        });
    }


    private void getIntentParams(Intent intent) {
        Bundle bundle = intent.getBundleExtra(DRINK_BUNDLE);
        if (bundle != null) {
            // Replaces the default Params with the parcel written by the static getIntent.
            params = bundle.getParcelable(DRINK_PARAMS);
        }
    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbar);
        // setSupportActionBar on the previous line is what makes getSupportActionBar non-null
        // here; requireNonNull throws if it is not.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_interface_arrows_button_left_18);
    }

    private void setUpTitle() {
        // The title shows the abbreviated month, the day and the four-digit year of the selected
        // day.
        setTitle(DateTimeUtils.formatDate("MMM d, yyyy", params.getTimeInMillis()));
    }

    private void addFragment() {
        DrinkFragment fragment = DrinkFragment.newInstance(params.getTimeInMillis());
        addFragment(R.id.fragmentcontainerview, fragment, "DrinkFragment", false);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow closes this screen instead of navigating to a parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the only intent shape that getIntentParams understands: Params stored under
     * DRINK_PARAMS inside a Bundle that is stored under DRINK_BUNDLE.
     */
    public static Intent getIntent(Context context, DrinkActivity.Params params) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(DRINK_PARAMS, params);
        Intent intent = new Intent(context, DrinkActivity.class);
        intent.putExtra(DRINK_BUNDLE, bundle);
        return intent;
    }

    /**
     * Lombok generates the accessors, equals, both constructors and the builder. The parcel format
     * is a single long, so writeToParcel and the Parcel constructor must read and write fields in
     * the same order.
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    @Builder
    public static final class Params implements Parcelable {
        private long timeInMillis;

        Params(Parcel in) {
            timeInMillis = in.readLong();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(timeInMillis);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this CREATOR when getParcelable rebuilds a Params from the Bundle.
         */
        public static final Creator<Params> CREATOR = new Creator<Params>() {
            @Override
            public Params createFromParcel(Parcel in) {
                return new Params(in);
            }

            @Override
            public Params[] newArray(int size) {
                return new Params[size];
            }
        };
    }
}
