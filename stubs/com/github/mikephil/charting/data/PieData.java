// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here):
// the one slice set of a pie.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData() {
        super();
    }

    public PieData(PieDataSet set) {
        super(set);
    }

    public PieDataSet getDataSet() {
        return dataSets.isEmpty() ? null : dataSets.get(0);
    }

    public void setDataSet(PieDataSet set) {
        dataSets.clear();
        if (set != null) dataSets.add(set);
    }
}
