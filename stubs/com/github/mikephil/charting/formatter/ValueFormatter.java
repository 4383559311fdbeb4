// Stand-in for MPAndroidChart 3.1.0 ValueFormatter (library not served): abstract class whose
// getFormattedValue(float) the fuel chart overrides (adds the litre unit).
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) { return String.valueOf(value); }
}
