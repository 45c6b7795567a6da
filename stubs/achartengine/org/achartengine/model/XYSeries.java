/*
 * Stand-in for AChartEngine's XYSeries (see README): a titled list of values, the X of each being
 * its index.
 */
package org.achartengine.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class XYSeries implements Serializable {

    private final String title;
    private final List<Double> values = new ArrayList<Double>();

    public XYSeries(String title) {
        this.title = title;
    }

    public void add(double value) {
        values.add(value);
    }

    public String getTitle() {
        return title;
    }

    public int getItemCount() {
        return values.size();
    }

    public double getY(int index) {
        return values.get(index);
    }
}
