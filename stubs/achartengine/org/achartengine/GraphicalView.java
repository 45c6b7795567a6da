/*
 * Stand-in for AChartEngine's GraphicalView (see README), not its renderer: it draws the chart
 * title, then for each series a plain bar per value in the series colour, scaled between the Y
 * axis minimum and maximum, and the Y text labels at their heights.
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.Map;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class GraphicalView extends View {

    private final XYMultipleSeriesDataset dataset;
    private final XYMultipleSeriesRenderer renderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        super(context);
        this.dataset = dataset;
        this.renderer = renderer;
        setContentDescription(renderer.getChartTitle());
    }

    /**
     * Draws no axes, grid, legend or X labels, and unlike AChartEngine's view it handles no pan or
     * zoom touch input.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int[] margins = renderer.getMargins();
        float left = margins[1];
        float top = margins[0];
        float right = getWidth() - margins[3];
        float bottom = getHeight() - margins[2];

        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(renderer.getChartTitleTextSize());
        canvas.drawText(renderer.getChartTitle(), getWidth() / 2f, top / 2 + paint.getTextSize() / 2, paint);

        double min = renderer.getYAxisMin();
        double range = renderer.getYAxisMax() - min;
        if (range <= 0 || dataset.getSeriesCount() == 0) {
            return;
        }
        int seriesCount = dataset.getSeriesCount();
        int slots = seriesCount * dataset.getSeriesAt(0).getItemCount();
        float slotWidth = (right - left) / Math.max(1, slots);
        for (int i = 0; i < seriesCount; i++) {
            XYSeries series = dataset.getSeriesAt(i);
            paint.setColor(renderer.getSeriesRendererAt(i).getColor());
            for (int j = 0; j < series.getItemCount(); j++) {
                float x = left + (j * seriesCount + i) * slotWidth;
                float y = bottom - (float) ((series.getY(j) - min) / range) * (bottom - top);
                canvas.drawRect(x, y, x + slotWidth, bottom, paint);
            }
        }

        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(renderer.getLabelsTextSize());
        for (Map.Entry<Double, String> label : renderer.getYTextLabels().entrySet()) {
            float y = bottom - (float) ((label.getKey() - min) / range) * (bottom - top);
            canvas.drawText(label.getValue(), left, y, paint);
        }
    }
}
