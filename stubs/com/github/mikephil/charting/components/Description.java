// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0.x API): the chart's description (the app only switches it off).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
