// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.interfaces.datasets.IBarDataSet.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public interface IBarDataSet {

    YAxis.AxisDependency getAxisDependency();

    int getBarBorderColor();

    /** Border width in dp, 0 for none. */
    float getBarBorderWidth();

    List<Integer> getColors();

    int getColor();

    int getColor(int index);

    int getEntryCount();

    BarEntry getEntryForIndex(int index);
}
