/*
 * Stand-in for AChartEngine's CategorySeries (see README): keeps the values it is given.
 */
package org.achartengine.model;

public class CategorySeries {

    private final XYSeries series;

    public CategorySeries(String title) {
        series = new XYSeries(title);
    }

    public void add(double value) {
        series.add(value);
    }

    public XYSeries toXYSeries() {
        return series;
    }
}
