/*
 * Preset drink cup sizes, each with an icon resource name, a milliliter amount and a fluid-ounce
 * amount.
 */
package com.welvetia.ifasting.data.enums;

public enum CupCapacity {
    CUP_ONE ("ic_coffee_straw_cup_60", 50, 1),
    CUP_TWO ("ic_water_glass_cup_1_60",100, 3),
    CUP_THREE ("ic_water_bottle_glass_cup_60", 200, 6),
    CUP_FOUR ("ic_water_bottle_cup_1_60", 300, 10),
    CUP_FIVE ("ic_water_bottle_cup_60", 500, 16),
    /**
     * -1 in both amounts marks the custom cup, which has no fixed volume.
     */
    CUP_CUSTOM ("ic_water_pitcher_cup_2_60",-1, -1);


    public String iconName;
    public int ml;
    public int fl_oz;

    CupCapacity(String iconName, int ml, int fl_oz ) {
        this.iconName = iconName;
        this.ml = ml;
        this.fl_oz = fl_oz;
    }
}
