// Stand-in for com.github.mikephil.charting.data.BarEntry (MPAndroidChart 2.x).
package com.github.mikephil.charting.data;

/** One bar: its value and the index of its x label. */
public class BarEntry {
    final float value;
    final int xIndex;

    public BarEntry(float value, int xIndex) {
        this.value = value;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return value;
    }

    public int getXIndex() {
        return xIndex;
    }
}
