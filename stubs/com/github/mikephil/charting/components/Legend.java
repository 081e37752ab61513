// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.components.Legend (held only: the charts here draw no legend).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    /** The shape a data set shows in the legend. */
    public enum LegendForm {
        LINE
    }
}
