// Stand-in for com.github.mikephil.charting.components.YAxis (MPAndroidChart 2.x).
package com.github.mikephil.charting.components;

/** A value axis; while enabled the chart draws its line at its side. */
public class YAxis extends ComponentBase {
}
