// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.ChartData: the data sets of one chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {

    protected final List<T> mDataSets;

    @SafeVarargs
    public ChartData(T... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    private boolean isEmpty() {
        for (T set : mDataSets) {
            if (set.getEntryCount() > 0) return false;
        }
        return true;
    }

    public float getXMin() {
        if (isEmpty()) return 0f;
        float min = Float.MAX_VALUE;
        for (T set : mDataSets) if (set.getEntryCount() > 0) min = Math.min(min, set.getXMin());
        return min;
    }

    public float getXMax() {
        if (isEmpty()) return 0f;
        float max = -Float.MAX_VALUE;
        for (T set : mDataSets) if (set.getEntryCount() > 0) max = Math.max(max, set.getXMax());
        return max;
    }

    /** The smallest y of the sets drawn against the axis (of all sets when none is). */
    public float getYMin(YAxis.AxisDependency axis) {
        if (isEmpty()) return 0f;
        List<T> sets = setsOf(axis);
        float min = Float.MAX_VALUE;
        for (T set : sets) if (set.getEntryCount() > 0) min = Math.min(min, set.getYMin());
        return min;
    }

    /** The largest y of the sets drawn against the axis (of all sets when none is). */
    public float getYMax(YAxis.AxisDependency axis) {
        if (isEmpty()) return 0f;
        List<T> sets = setsOf(axis);
        float max = -Float.MAX_VALUE;
        for (T set : sets) if (set.getEntryCount() > 0) max = Math.max(max, set.getYMax());
        return max;
    }

    private List<T> setsOf(YAxis.AxisDependency axis) {
        List<T> sets = new ArrayList<>();
        for (T set : mDataSets) {
            if (set.getAxisDependency() == axis && set.getEntryCount() > 0) sets.add(set);
        }
        return sets.isEmpty() ? mDataSets : sets;
    }
}
