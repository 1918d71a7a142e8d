// Stand-in for com.github.mikephil.charting.data.BarData (MPAndroidChart 2.x: x labels plus one data set).
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarData {
    final List<String> xVals;
    final BarDataSet dataSet;

    public BarData(List<String> xVals, BarDataSet dataSet) {
        this.xVals = xVals == null ? new ArrayList<String>() : xVals;
        this.dataSet = dataSet;
    }

    public int getXValCount() {
        return xVals.size();
    }

    public String getXVal(int index) {
        return xVals.get(index);
    }

    public BarDataSet getDataSet() {
        return dataSet;
    }

    /** the largest bar value, at least 0 */
    public float getYMax() {
        // Starting at 0 makes the result never negative here; the library returns the true
        // maximum, which is negative when every value is.
        float max = 0;
        if (dataSet != null) for (BarEntry entry : dataSet.entries) max = Math.max(max, entry.value);
        return max;
    }

    public int getEntryCount() {
        return dataSet == null ? 0 : dataSet.entries.size();
    }

    public BarEntry getEntry(int index) {
        return dataSet.entries.get(index);
    }

    public int getColor(int index) {
        return dataSet.colorAt(index);
    }

    public float getBarSpacePercent() {
        return dataSet.barSpacePercent;
    }

    public float getValueTextSize() {
        return dataSet.valueTextSize;
    }

    public boolean isDrawValuesEnabled() {
        return dataSet.drawValues;
    }

    public String getLabel() {
        return dataSet.label;
    }
}
