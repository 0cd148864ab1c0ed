/*
 * Central place that starts each screen: it builds the launch Intent through that activity's own
 * static getIntent factory and starts it from the supplied Context. Some methods pass a Params
 * object through to the factory, and some add extra Intent flags before starting. None of them
 * keep state or return a result.
 */
package com.welvetia.ifasting.navigation;

import android.content.Context;
import android.content.Intent;

import com.welvetia.ifasting.ui.calendar.activity.CalendarActivity;
import com.welvetia.ifasting.ui.drink.DrinkActivity;
import com.welvetia.ifasting.ui.history.HistoryActivity;
import com.welvetia.ifasting.ui.info.FastingInfoActivity;
import com.welvetia.ifasting.ui.main.MainActivity;
import com.welvetia.ifasting.ui.presets.FastingPresetsActivity;
import com.welvetia.ifasting.ui.purchase.activity.PurchaseActivity;
import com.welvetia.ifasting.ui.result.ResultActivity;
import com.welvetia.ifasting.ui.search.SearchActivity;
import com.welvetia.ifasting.ui.settings.SettingsActivity;
import com.welvetia.ifasting.ui.stat.activity.StatActivity;
import com.welvetia.ifasting.ui.timeline.TimelineActivity;

public class Navigator {

    /**
     * Private constructor, because the class only holds static methods and is never instantiated.
     */
    private Navigator() {}

    /**
     * Flags arrive as varargs, so callers may pass none. Each flag is added with addFlags, which
     * keeps any flags MainActivity.getIntent already set. Starting from a non-Activity Context
     * needs FLAG_ACTIVITY_NEW_TASK among them.
     */
    public static void navigateToMainActivity(Context context, int... flags) {
        Intent intent = MainActivity.getIntent(context);
        for (int flag : flags) {
            intent.addFlags(flag);
        }
        context.startActivity(intent);
    }

    public static void navigateToSettingsActivity(Context context) {
        Intent intent = SettingsActivity.getIntent(context);
        context.startActivity(intent);
    }

    public static void navigateToResultActivity(Context context, ResultActivity.Params params) {
        Intent intent = ResultActivity.getIntent(context, params);
        context.startActivity(intent);
    }

    /**
     * Here flags is a plain array, so callers must pass an empty array for no flags, because null
     * fails in the loop.
     */
    public static void navigateToStatActivity(Context context, int[] flags) {
        Intent intent = StatActivity.getIntent(context);

        for (int flag : flags) {
            intent.addFlags(flag);
        }

        context.startActivity(intent);
    }

    /**
     * Params goes to the factory first, so the flags added here sit on top of whatever the factory
     * chose.
     */
    public static void navigateToCalendarActivity(Context context, CalendarActivity.Params params, int[] flags) {
        Intent intent = CalendarActivity.getIntent(context, params);

        for (int flag : flags) {
            intent.addFlags(flag);
        }


        context.startActivity(intent);
    }

    public static void navigateToPurchaseActivity(Context context) {
        Intent intent = PurchaseActivity.getIntent(context);
        context.startActivity(intent);
    }



    public static void navigateToFastingInfoActivity(Context context) {
        Intent intent = FastingInfoActivity.getIntent(context);
        context.startActivity(intent);
    }

    public static void navigateToSearchActivity(Context context) {
        Intent intent = SearchActivity.getIntent(context);
        context.startActivity(intent);
    }

    public static void navigateToTimelineActivity(Context context) {
        Intent intent = TimelineActivity.getIntent(context);
        context.startActivity(intent);
    }

    public static void navigateToDrinkActivity(Context context, DrinkActivity.Params params) {
        Intent intent = DrinkActivity.getIntent(context, params);

        context.startActivity(intent);
    }

    /**
     * Uses the same flag handling as the stat and calendar methods, with a non-null array whose
     * entries are each added to the Intent.
     */
    public static void navigateToHistoryActivity(Context context, int[] flags) {
        Intent intent = HistoryActivity.getIntent(context);

        for (int flag : flags) {
            intent.addFlags(flag);
        }

        context.startActivity(intent);
    }
    public static void navigateToFastingPresetsActivity(Context context) {
        Intent intent = FastingPresetsActivity.getIntent(context);

        context.startActivity(intent);
    }
}
