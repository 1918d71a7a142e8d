// Stand-in for com.github.mikephil.charting.components.ComponentBase (MPAndroidChart 2.x, names as the app calls them).
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    boolean enabled = true;

    /** setEnabled */
    public void e(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
