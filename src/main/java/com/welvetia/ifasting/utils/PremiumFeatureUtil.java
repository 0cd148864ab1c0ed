/*
 * Supplies a fixed set of four premium features, each with a title, a description and a number
 * from 1 to 4.
 */
package com.welvetia.ifasting.utils;

import com.welvetia.ifasting.data.models.viewmodel.PremiumFeature;

import java.util.Arrays;
import java.util.List;

public final class PremiumFeatureUtil {

    private PremiumFeatureUtil() {

    }

    /**
     * Arrays.asList returns a fixed-size list, so adding or removing throws; new feature objects
     * are built on every call.
     */
    public static List<PremiumFeature> getPremiumFeatures(){
        return  Arrays.asList(
                new PremiumFeature("No Ads","Enjoy Ad free experience", 1),
                new PremiumFeature("Affordable","Affordable Subscription Fee", 2),
                new PremiumFeature("Budget-Friendly","Enjoy Premium with low fee", 3),
                new PremiumFeature("More Premium Features","Watchout with the upcoming premium features", 4)
                );
    }


}
