/*
 * Stand-in for AChartEngine's XYMultipleSeriesRenderer (see README): keeps the settings of one
 * chart; GraphicalView draws the title, the bars and the Y labels from them.
 */
package org.achartengine.renderer;

import android.graphics.Paint;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class XYMultipleSeriesRenderer implements Serializable {

    private final List<XYSeriesRenderer> seriesRenderers = new ArrayList<XYSeriesRenderer>();
    private final Map<Double, String> yTextLabels = new TreeMap<Double, String>();
    private String chartTitle = "";
    /**
     * Only the title, margins, Y bounds, Y text labels and the chart-title and label text sizes
     * are read back; the other settings are stored but never drawn, while AChartEngine draws them.
     */
    private String yTitle = "";
    private boolean panXEnabled;
    private boolean panYEnabled;
    private int xLabels;
    private int yLabels;
    private double barSpacing;
    private int[] margins = new int[] {20, 30, 10, 20};
    private int gridColor;
    private double xAxisMin;
    /**
     * Y bounds that are never set stay 0 here, whereas AChartEngine leaves them unset and fits the
     * axis to the data.
     */
    private double yAxisMin;
    private double yAxisMax;
    private Paint.Align yLabelsAlign = Paint.Align.CENTER;
    private float labelsTextSize = 10;
    private float axisTitleTextSize = 12;
    private float chartTitleTextSize = 15;
    private float legendTextSize = 12;

    public void addSeriesRenderer(XYSeriesRenderer renderer) {
        seriesRenderers.add(renderer);
    }

    public XYSeriesRenderer getSeriesRendererAt(int index) {
        return seriesRenderers.get(index);
    }

    public void setChartTitle(String title) {
        chartTitle = title;
    }

    public String getChartTitle() {
        return chartTitle;
    }

    public void setYTitle(String title) {
        yTitle = title;
    }

    public void setPanEnabled(boolean enabledX, boolean enabledY) {
        panXEnabled = enabledX;
        panYEnabled = enabledY;
    }

    public void setXLabels(int labels) {
        xLabels = labels;
    }

    public void setYLabels(int labels) {
        yLabels = labels;
    }

    public void setBarSpacing(double spacing) {
        barSpacing = spacing;
    }

    /** Top, left, bottom and right, in pixels. */
    public void setMargins(int[] margins) {
        this.margins = margins;
    }

    public int[] getMargins() {
        return margins;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setXAxisMin(double min) {
        xAxisMin = min;
    }

    public void setYAxisMin(double min) {
        yAxisMin = min;
    }

    public double getYAxisMin() {
        return yAxisMin;
    }

    public void setYAxisMax(double max) {
        yAxisMax = max;
    }

    public double getYAxisMax() {
        return yAxisMax;
    }

    public void setYLabelsAlign(Paint.Align align, int scale) {
        // The scale argument is ignored; AChartEngine stores the alignment for that Y scale.
        yLabelsAlign = align;
    }

    public void addYTextLabel(double y, String text) {
        yTextLabels.put(y, text);
    }

    public Map<Double, String> getYTextLabels() {
        return yTextLabels;
    }

    public void setLabelsTextSize(float size) {
        labelsTextSize = size;
    }

    public float getLabelsTextSize() {
        return labelsTextSize;
    }

    public void setAxisTitleTextSize(float size) {
        axisTitleTextSize = size;
    }

    public void setChartTitleTextSize(float size) {
        chartTitleTextSize = size;
    }

    public float getChartTitleTextSize() {
        return chartTitleTextSize;
    }

    public void setLegendTextSize(float size) {
        legendTextSize = size;
    }
}
