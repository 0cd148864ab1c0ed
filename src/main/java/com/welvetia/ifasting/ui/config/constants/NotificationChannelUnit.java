/*
 * Collects the id, display name and description strings for four notification channels. The
 * strings are grouped by role rather than by channel. A shared key prefix (FASTING_ON_GOING,
 * FASTING_COMPLETE, EATING_PERIOD, DRINK) ties together the three entries of one channel.
 */
package com.welvetia.ifasting.ui.config.constants;

public interface NotificationChannelUnit {
    /**
     * Ids are lowercase snake_case keys, while the names and descriptions below are human-readable
     * text.
     */
    interface ChannelId {
        String FASTING_ON_GOING_CHANNEL_ID = "fasting_on_going_channel_id";
        String FASTING_COMPLETE_CHANNEL_ID = "fasting_complete_channel_id";
        String EATING_PERIOD_CHANNEL_ID = "eating_period_channel_id";
        String DRINK_CHANNEL_ID = "drink_channel_id";
    }

    interface ChannelDescription {
        String FASTING_ON_GOING_CHANNEL_DESCRIPTION = "Fasting progress";
        String FASTING_COMPLETE_CHANNEL_DESCRIPTION = "Fasting completed";
        String EATING_PERIOD_CHANNEL_DESCRIPTION = "Eating Period";
        String DRINK_CHANNEL_DESCRIPTION = "Time to hydrate";
    }

    interface ChannelName {
        String FASTING_ON_GOING_CHANNEL_NAME = "Fasting Progress";
        String FASTING_COMPLETE_CHANNEL_NAME = "Fasting Complete";
        String EATING_PERIOD_CHANNEL_NAME = "Eating Period";
        String DRINK_CHANNEL_NAME = "Drink";
    }
}
