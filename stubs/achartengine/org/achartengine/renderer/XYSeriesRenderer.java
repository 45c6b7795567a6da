/*
 * Stand-in for AChartEngine's XYSeriesRenderer (see README): keeps how one series is drawn.
 */
package org.achartengine.renderer;

import java.io.Serializable;

public class XYSeriesRenderer implements Serializable {

    private boolean displayChartValues;
    private float chartValuesSpacing;
    /**
     * Color starts at 0 here, unlike AChartEngine's default blue.
     */
    private int color;

    public void setDisplayChartValues(boolean display) {
        displayChartValues = display;
    }

    public void setChartValuesSpacing(float spacing) {
        chartValuesSpacing = spacing;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
