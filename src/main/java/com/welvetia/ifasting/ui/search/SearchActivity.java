/*
 * onCreate sizes the top spacer to the status bar, sets up the toolbar with a back arrow and no
 * title, adds SearchFragment, and then wires the toolbar's SearchView. The query reaches the
 * fragment only as SearchEvent posts on the EventBus, and the activity keeps no copy of it. As a
 * result, the fragment sees the text only while it is subscribed.
 */
package com.welvetia.ifasting.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewbinding.ViewBinding;

import com.welvetia.ifasting.R;
import com.welvetia.ifasting.event.SearchEvent;
import com.welvetia.ifasting.ui.base.BaseActivity;
import com.welvetia.ifasting.ui.search.fragment.SearchFragment;
import com.welvetia.ifasting.utils.ColorUtil;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Search screen: the search field in the toolbar posts a SearchEvent on every text change and the
 * hosted SearchFragment lists the fasts whose notes match. activity_search has no generated
 * binding, so its root is wrapped as a ViewBinding.
 */
public class SearchActivity extends BaseActivity<ViewBinding> {

    /**
     * Set on the first insets pass so the spacer is sized once; later passes leave its height and
     * colour unchanged.
     */
    private boolean isTopViewInsetConfigured = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleEdgeToEdgeInsets();
        setToolbar();
        addFragment(R.id.fragmentcontainerview, SearchFragment.newInstance(), "SearchFragment", false);
        setUpSearchView();
    }

    @Override
    protected ViewBinding getViewBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_search, null, false);
        // ViewBinding has the single method getRoot, so a lambda that returns the inflated root
        // stands in for a generated binding.
        return () -> root;
    }

    public void handleEdgeToEdgeInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.topView), (v, insets) -> {
            // Display cutout is included so the spacer also clears a notch; for example, a top
            // inset of 96 px makes the spacer 96 px high.
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            if (!isTopViewInsetConfigured) {
                isTopViewInsetConfigured = true;

                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = systemBars.top;
                v.setLayoutParams(layoutParams);
                v.setBackgroundColor(ColorUtil.getColorBaseOnTheme(this, R.attr.activityBackgroundColor));
            }
            // Returning CONSUMED stops these insets from being dispatched further down from this
            // view.
            return WindowInsetsCompat.CONSUMED;
        });
    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_interface_arrows_button_left_18);
        // The search field takes the title's place.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
    }

    private void setUpSearchView() {
        SearchView searchView = findViewById(R.id.searchview);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting only takes focus away from the field, because the search has already
                // run as the text changed.
                searchView.clearFocus();
                // Returning true tells SearchView the submit is handled, so it does not start its
                // own search action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Posted on every change, including empty text when the field is cleared, so the
                // subscriber always gets the whole current query.
                EventBus.getDefault().post(new SearchEvent(newText));
                return true;
            }
        });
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
        return new Intent(context, SearchActivity.class);
    }
}
