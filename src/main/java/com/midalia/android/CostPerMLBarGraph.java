/*
 * Draws an achartengine bar chart comparing the two agents' price per mL, taken from
 * Constants.Agent1PerML and Agent2PerML, which CostOfAgentsActivity.Calculate recomputes.
 * getIntent returns an Intent that opens the chart on its own screen, and getView returns a view
 * for an existing layout. Both build identical series, colours, titles and Y scale and differ only
 * in their bottom and right margins. The top of the Y axis comes from roundToTheNearest, which
 * lifts the larger price to the next multiple of a power of ten sized to its integer digits.
 */
package com.midalia.android;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;

import java.text.NumberFormat;
import java.util.Locale;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.BarChart;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class CostPerMLBarGraph {
	
	public Intent getIntent(Context context) {
		
	      // Two points per series, the price and 0, give each agent one nonzero bar; the localized
	      // agent description names the series.
	      String agent1 = context.getString(R.string.agent1Description);
	      double[] agent1Values = new double[] {Constants.Agent1PerML, 0};
	      CategorySeries agent1Series = new CategorySeries(agent1);
	      for (int i=0; i < agent1Values.length; i++) {
	        agent1Series.add(agent1Values[i]);
	      }

	      String agent2 = context.getString(R.string.agent2Description);
	      double[] agent2Values = new double[] {Constants.Agent2PerML, 0};
	      CategorySeries agent2Series = new CategorySeries(agent2);
	      for (int i = 0; i < agent2Values.length; i++) {
	        agent2Series.add(agent2Values[i]);
	      }
	      
	      double minYAxis = 0.0;
	      // Prices per mL are often below 1. For 0.62 the ceil is 1, one digit gives a roundTo of
	      // 1, and the top becomes 1. For 4.3 the top is 5, and for 12 the two digits give a
	      // roundTo of 10 and a top of 20.
	      double maxCost = Math.max(Constants.Agent1PerML, Constants.Agent2PerML);
	      double maxYAxis = Math.ceil(maxCost);
          
          // power of ten matching the magnitude of the value
          float roundTo = 0.0f;
          // Digits are counted on the ceiled integer, so 9.2 counts as 10, two digits, and rounds
          // to a top of 10.
          String dstring = String.format("%.0f", maxYAxis);
          roundTo = (float)Math.pow(10.0, dstring.length()-1);
           
          // round max cost up to 1 significant digit
          maxYAxis = roundToTheNearest(roundTo, (float)maxCost);

	      
	      // Collect the series in the dataset
	      XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
	      // Dataset order pairs with renderer order: series one gets the yellow renderer and
	      // series two the blue one.
	      dataset.addSeries(agent1Series.toXYSeries());
	      dataset.addSeries(agent2Series.toXYSeries());

	      XYSeriesRenderer r1 = new XYSeriesRenderer();
	      r1.setDisplayChartValues(false);
	      r1.setChartValuesSpacing(1);
	      r1.setColor(Color.YELLOW);

	      XYSeriesRenderer r2 = new XYSeriesRenderer(); 	
	      r2.setDisplayChartValues(false);
	      r2.setChartValuesSpacing(1);
	      r2.setColor(Color.BLUE);

	      XYMultipleSeriesRenderer mRenderer = new XYMultipleSeriesRenderer();
	      mRenderer.addSeriesRenderer(r1);
	      mRenderer.addSeriesRenderer(r2);

	      mRenderer.setChartTitle("Inhalational Agent Cost / mL");
	      mRenderer.setYTitle("$ (USD)");

	      mRenderer.setPanEnabled(false, false);
	      // There are no automatic ticks on either axis, so the Y axis relies on the text labels
	      // added further down.
	      mRenderer.setXLabels(0);
	      mRenderer.setYLabels(0);
	      mRenderer.setBarSpacing(0);
	      mRenderer.setMargins(new int[] {50, 25, 25, 25});
	      
	      mRenderer.setGridColor(Color.LTGRAY);
	      
	      // Starting both axes at 0 keeps bar heights proportional to price.
	      mRenderer.setXAxisMin(0);
	      mRenderer.setYAxisMax(maxYAxis);
	      mRenderer.setYAxisMin(minYAxis);
	      
	      mRenderer.setYLabelsAlign(Paint.Align.LEFT,0);
	      
	      NumberFormat currency = NumberFormat.getCurrencyInstance(Locale.US);
	      // Only zero, half and the top get labels, all in US dollars as the axis title says.
	      double midYAxis = maxYAxis/2;

	      mRenderer.addYTextLabel(minYAxis, currency.format(minYAxis));	      
	      // A top of 1 yields the labels $0.00, $0.50 and $1.00.
	      mRenderer.addYTextLabel(midYAxis, currency.format(midYAxis));
	      mRenderer.addYTextLabel(maxYAxis, currency.format(maxYAxis));
	      
	      mRenderer.setLabelsTextSize(18);
	      mRenderer.setAxisTitleTextSize(18);
	      mRenderer.setChartTitleTextSize(20);
	      mRenderer.setLegendTextSize(18);

	      // Nothing is shown until the caller starts this Intent.
	      Intent barIntent = ChartFactory.getBarChartIntent(context, dataset, mRenderer, BarChart.Type.DEFAULT);	  
	      return barIntent; 
	}
	
	/**
	 * View-returning twin of getIntent for embedding, with bottom and right margins of 5 instead
	 * of 25.
	 */
	public GraphicalView getView(Context context) {
		
	      String agent1 = context.getString(R.string.agent1Description);
	      double[] agent1Values = new double[] {Constants.Agent1PerML, 0};
	      CategorySeries agent1Series = new CategorySeries(agent1);
	      for (int i=0; i < agent1Values.length; i++) {
	        agent1Series.add(agent1Values[i]);
	      }

	      String agent2 = context.getString(R.string.agent2Description);
	      double[] agent2Values = new double[] {Constants.Agent2PerML, 0};
	      CategorySeries agent2Series = new CategorySeries(agent2);
	      for (int i = 0; i < agent2Values.length; i++) {
	        agent2Series.add(agent2Values[i]);
	      }
	      
	      double minYAxis = 0.0;
	      double maxCost = Math.max(Constants.Agent1PerML, Constants.Agent2PerML);
	      double maxYAxis = Math.ceil(maxCost);
          
          // power of ten matching the magnitude of the value
          float roundTo = 0.0f;
          String dstring = String.format("%.0f", maxYAxis);
          roundTo = (float)Math.pow(10.0, dstring.length()-1);
           
          // round max cost up to 1 significant digit
          maxYAxis = roundToTheNearest(roundTo, (float)maxCost);

	      
	      // Collect the series in the dataset
	      XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
	      dataset.addSeries(agent1Series.toXYSeries());
	      dataset.addSeries(agent2Series.toXYSeries());

	      XYSeriesRenderer r1 = new XYSeriesRenderer();
	      r1.setDisplayChartValues(false);
	      r1.setChartValuesSpacing(1);
	      r1.setColor(Color.YELLOW);

	      XYSeriesRenderer r2 = new XYSeriesRenderer(); 	
	      r2.setDisplayChartValues(false);
	      r2.setChartValuesSpacing(1);
	      r2.setColor(Color.BLUE);

	      XYMultipleSeriesRenderer mRenderer = new XYMultipleSeriesRenderer();
	      mRenderer.addSeriesRenderer(r1);
	      mRenderer.addSeriesRenderer(r2);

	      mRenderer.setChartTitle("Inhalational Agent Cost / mL");
	      mRenderer.setYTitle("$ (USD)");

	      mRenderer.setPanEnabled(false, false);
	      mRenderer.setXLabels(0);
	      mRenderer.setYLabels(0);
	      mRenderer.setBarSpacing(0);
	      mRenderer.setMargins(new int[] {50, 25, 5, 5});
	      
	      mRenderer.setGridColor(Color.LTGRAY);
	      
	      mRenderer.setXAxisMin(0);
	      mRenderer.setYAxisMax(maxYAxis);
	      mRenderer.setYAxisMin(minYAxis);
	      
	      mRenderer.setYLabelsAlign(Paint.Align.LEFT,0);
	      
	      NumberFormat currency = NumberFormat.getCurrencyInstance(Locale.US);
	      double midYAxis = maxYAxis/2;

	      mRenderer.addYTextLabel(minYAxis, currency.format(minYAxis));	      
	      mRenderer.addYTextLabel(midYAxis, currency.format(midYAxis));
	      mRenderer.addYTextLabel(maxYAxis, currency.format(maxYAxis));

	      mRenderer.setLabelsTextSize(18);
	      mRenderer.setAxisTitleTextSize(18);
	      mRenderer.setChartTitleTextSize(20);
	      mRenderer.setLegendTextSize(18);
	      
	      // Generate the bar chart
	      GraphicalView view = ChartFactory.getBarChartView(context, dataset, mRenderer, BarChart.Type.DEFAULT);  
	      return view;
	}
	
	/**
	 * A num that is already a multiple stays put, so 20 with 10 gives 20, while 0.62 with 1 gives
	 * 1.
	 */
	private double roundToTheNearest(float roundTo, float num) {
        float value = num/roundTo;
        double roundedValue = Math.ceil(value);
        return roundedValue * roundTo;
    }


}
