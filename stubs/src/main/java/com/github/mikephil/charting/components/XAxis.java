// Stand-in for com.github.mikephil.charting.components.XAxis (MPAndroidChart 2.x, names as the app calls them).
package com.github.mikephil.charting.components;

public class XAxis extends ComponentBase {
    public enum XAxisPosition {
        BOTTOM
    }

    boolean drawAxisLine = true;
    boolean drawLabels = true;
    boolean drawGridLines = true;
    XAxisPosition position = XAxisPosition.BOTTOM;

    /** setDrawAxisLine */
    public void a(boolean enabled) {
        drawAxisLine = enabled;
    }

    /** setDrawLabels */
    public void b(boolean enabled) {
        drawLabels = enabled;
    }

    /** setDrawGridLines */
    public void c(boolean enabled) {
        drawGridLines = enabled;
    }

    /** setPosition */
    public void a(XAxisPosition position) {
        // Stored only: this chart always puts labels below the bars, while the library honors the
        // position and defaults to TOP.
        this.position = position;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }
}
