// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here):
// the row of colour swatches and data set labels under a chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
