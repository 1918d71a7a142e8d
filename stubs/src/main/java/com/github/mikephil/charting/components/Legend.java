// Stand-in for com.github.mikephil.charting.components.Legend (MPAndroidChart 2.x).
package com.github.mikephil.charting.components;

/** Shows the data set's color and label under the chart while enabled. */
public class Legend extends ComponentBase {
}
