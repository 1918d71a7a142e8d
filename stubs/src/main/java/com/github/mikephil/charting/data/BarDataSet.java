// Stand-in for com.github.mikephil.charting.data.BarDataSet (MPAndroidChart 2.x, names as the app calls them).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BarDataSet {
    final List<BarEntry> entries;
    final String label;
    List<Integer> colors = Collections.singletonList(Color.rgb(140, 234, 255));
    float barSpacePercent = 15f;
    /** in dp */
    float valueTextSize = 17f;
    boolean drawValues = true;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<BarEntry>() : entries;
        this.label = label;
    }

    /** setValueTextSize, in dp */
    public void c(float size) {
        valueTextSize = size;
    }

    /** setBarSpacePercent: the share of each slot left empty beside its bar */
    public void a(float percent) {
        barSpacePercent = percent;
    }

    /** setColors: one color a bar, repeated when shorter than the entries */
    public void a(List<Integer> colors) {
        if (colors != null && !colors.isEmpty()) this.colors = colors;
    }

    /** setDrawValues */
    public void b(boolean enabled) {
        drawValues = enabled;
    }

    int colorAt(int index) {
        return colors.get(index % colors.size());
    }
}
