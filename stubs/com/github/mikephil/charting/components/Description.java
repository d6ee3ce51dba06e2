// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here):
// the chart's description; here it has no text of its own, so only its switch is kept.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
