/*
 * Shows a fixed list of fasting milestones, each a title with bullet lines, plus a note on
 * autophagy, and closes when the cancel icon is tapped. The milestone data sits in one static list
 * of FastingInfo entries shared by every instance of the screen. onCreate first sizes the top
 * spacer from the window insets, then inflateFastingInfo turns each entry into a row inside the
 * holder layout, in list order.
 */
package com.welvetia.ifasting.ui.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.welvetia.ifasting.R;
import com.welvetia.ifasting.databinding.ActivityFastingInfoBinding;
import com.welvetia.ifasting.ui.base.BaseActivity;
import com.welvetia.ifasting.utils.ColorUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FastingInfoActivity extends BaseActivity<ActivityFastingInfoBinding> {

    /**
     * List order is screen order; every bullet line, the last included, ends with
     * System.lineSeparator, so each content text carries a trailing line break.
     */
    private static final List<FastingInfo> fastingInfos = new ArrayList<>(Arrays.asList(
            new FastingInfo("4-8 hours fasting", new StringBuilder()
                    .append("• Blood sugars fall").append(System.lineSeparator())
                    .append("• All food has left the stomach").append(System.lineSeparator())
                    .append("• Insulin is no longer produced").append(System.lineSeparator())
            ),

            new FastingInfo("12 hours fasting", new StringBuilder()
                    .append("• Food consumed has been burned").append(System.lineSeparator())
                    .append("• Digestive system goes to sleep").append(System.lineSeparator())
                    .append("• Body begins healing process").append(System.lineSeparator())
                    .append("• Human Growth Hormone begins to increase").append(System.lineSeparator())
                    .append("• Glucagon is relaxed to balance blood sugars").append(System.lineSeparator())
            ),

            new FastingInfo("14 hours fasting", new StringBuilder()
                    .append("• Body has converted to using stored fat as energy").append(System.lineSeparator())
                    .append("• Human Growth Hormone starts to increase dramatically").append(System.lineSeparator())
            ),

            new FastingInfo("16 hours fasting", new StringBuilder()
                    .append("• Body starts to ramp up the fat burning").append(System.lineSeparator())
            ),

            new FastingInfo("18 hours fasting", new StringBuilder()
                    .append("• Human Growth Hormone starts to skyrocket").append(System.lineSeparator())
            ),

            new FastingInfo("24 hours fasting", new StringBuilder()
                    .append("• Autophagy begins").append(System.lineSeparator())
                    .append("• Drains all glycogen stores").append(System.lineSeparator())
                    .append("• Ketones are released into the blood stream").append(System.lineSeparator())
            ),

            new FastingInfo("36 hours fasting", new StringBuilder()
                    .append("• Autophagy 300% increase").append(System.lineSeparator())
            ),

            new FastingInfo("48 hours fasting", new StringBuilder()
                    .append("• Autophagy increases 30% more").append(System.lineSeparator())
                    .append("• Immune system reset and regeneration").append(System.lineSeparator())
                    .append("• Increased reduction in inflammation response").append(System.lineSeparator())
            ),

            new FastingInfo("72 hours fasting", new StringBuilder()
                    .append("• Autophagy maxes out").append(System.lineSeparator())
            )
    ));

    /**
     * Lets the insets listener size and color the spacer only on its first call.
     */
    private boolean isTopViewInsetConfigured = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleEdgeToEdgeInsets();
        inflateFastingInfo();

        // Unlike the milestone texts, this note is built on each onCreate rather than kept in the
        // static list.
        String infoAutophagy = "*** Autophagy is a detox process your body undergoes to clean out damaged cells and regenerate new ones." +
                "  A protein called p62 activates to induce autophagy and is the key to an improved human lifespan over time ***";
        binding.textviewInfoAutophagy.setText(infoAutophagy);

        // Tapping the cancel icon finishes the activity without returning a result.
        binding.imageviewInfoCancel.setOnClickListener(view -> onClickCancelIcon());
    }

    @Override
    protected ActivityFastingInfoBinding getViewBinding() {
        return ActivityFastingInfoBinding.inflate(getLayoutInflater());
    }

    public void handleEdgeToEdgeInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.topView, (v, insets) -> {
            // The types are merged, so top is the larger of the status bar and a top cutout.
            Insets insetSystemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            if (!isTopViewInsetConfigured) {
                isTopViewInsetConfigured = true;
                //apply layout
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                // E.g. a 32 px top inset makes the spacer 32 px tall; consuming the insets below
                // keeps them from reaching child views.
                layoutParams.height = insetSystemBars.top;
                v.setLayoutParams(layoutParams);

                //apply background
                v.setBackgroundColor(ColorUtil.getColorBaseOnTheme(this, R.attr.activityBackgroundColor));
            }
            return WindowInsetsCompat.CONSUMED;
        });
    }

    private void inflateFastingInfo() {
        // Clearing first means a repeated call rebuilds the rows instead of appending a second
        // copy.
        binding.linearlayoutInfoHolder.removeAllViews();
        for (FastingInfo info : fastingInfos) {
            // Inflated with the holder as parent but not attached, so the row gets the holder's
            // layout params and is added explicitly once its texts are set.
            View view = getLayoutInflater().inflate(R.layout.item_fastinginfo, binding.linearlayoutInfoHolder, false);
            TextView tvTitle = view.findViewById(R.id.textview_item_title);
            TextView tvContent = view.findViewById(R.id.textview_item_content);

            tvTitle.setText(info.getTitle());
            tvContent.setText(info.getContent());

            binding.linearlayoutInfoHolder.addView(view);
        }
    }

    public static Intent getIntent(Context context) {
        return new Intent(context, FastingInfoActivity.class);
    }


    private void onClickCancelIcon() {
        finish();
    }

    /**
     * Holds a heading and its bullet text; getContent returns the stored builder itself, so
     * appending to it would change the shared static entry for every later screen.
     */
    static class FastingInfo {
        private final String title;
        private final StringBuilder content;

        public FastingInfo(String title, StringBuilder content) {
            this.title = title;
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public StringBuilder getContent() {
            return content;
        }
    }
}
