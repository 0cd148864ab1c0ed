// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0.x API): the legend that names each labelled data set.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
