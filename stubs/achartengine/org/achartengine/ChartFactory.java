/*
 * Stand-in for AChartEngine's ChartFactory (see README): bar charts only, as a view or as an
 * Intent that opens GraphicalActivity.
 */
package org.achartengine;

import android.content.Context;
import android.content.Intent;

import org.achartengine.chart.BarChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class ChartFactory {

    public static final String DATASET = "dataset";
    public static final String RENDERER = "renderer";

    public static GraphicalView getBarChartView(Context context, XYMultipleSeriesDataset dataset,
            XYMultipleSeriesRenderer renderer, BarChart.Type type) {
        // The type is ignored, and no check is made that the dataset and renderer have the same
        // number of series, which AChartEngine's factory checks and throws on.
        return new GraphicalView(context, dataset, renderer);
    }

    public static Intent getBarChartIntent(Context context, XYMultipleSeriesDataset dataset,
            XYMultipleSeriesRenderer renderer, BarChart.Type type) {
        Intent intent = new Intent(context, GraphicalActivity.class);
        intent.putExtra(DATASET, dataset);
        intent.putExtra(RENDERER, renderer);
        return intent;
    }
}
