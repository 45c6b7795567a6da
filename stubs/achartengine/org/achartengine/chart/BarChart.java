/*
 * Stand-in for AChartEngine's BarChart, which no registry here serves (see README): only the
 * chart type that the app names.
 */
package org.achartengine.chart;

public class BarChart {

    public enum Type {
        /**
         * No STACKED type.
         */
        DEFAULT
    }
}
