// Stand-in for MPAndroidChart 3.1.0 ComponentBase (library not served): base of axes, legend and
// description; keeps setEnabled/setTextSize/setYOffset as called by the report screens.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;
    private float textSize = 10f, yOffset = 5f;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public boolean isEnabled() { return enabled; }

    public void setTextSize(float size) { textSize = size; }

    public void setYOffset(float offset) { yOffset = offset; }
}
