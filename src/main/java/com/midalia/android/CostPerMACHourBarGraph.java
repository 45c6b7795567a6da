/*
 * Builds an achartengine bar chart comparing the two agents' cost per MAC hour, read from
 * Constants.Agent1CostPerMacHour and Agent2CostPerMacHour. getIntent and getView assemble the same
 * series, colours, titles and Y scale. They differ only in their margins and in whether the chart
 * comes back as an Intent for its own screen or as a view to embed. Both size the Y axis with
 * roundToTheNearest, rounding the larger cost up to one significant digit so the top label is a
 * round figure. Values are read at call time, so each chart reflects whatever is in Constants at
 * that moment.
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

public class CostPerMACHourBarGraph {
	
	public Intent getIntent(Context context) {
		
	      // Each agent gets its own series holding its cost and a trailing 0, so each draws one
	      // nonzero bar. The string resource names the series.
	      String agent1 = context.getString(R.string.agent1Description);
	      double[] agent1Values = new double[] {Constants.Agent1CostPerMacHour, 0};
	      CategorySeries agent1Series = new CategorySeries(agent1);
	      for (int i=0; i < agent1Values.length; i++) {
	        agent1Series.add(agent1Values[i]);
	      }

	      String agent2 = context.getString(R.string.agent2Description);
	      double[] agent2Values = new double[] {Constants.Agent2CostPerMacHour, 0};
	      CategorySeries agent2Series = new CategorySeries(agent2);
	      for (int i = 0; i < agent2Values.length; i++) {
	        agent2Series.add(agent2Values[i]);
	      }
	      
	      double minYAxis = 0.0;
          // For example, a maxCost of 23.4 ceils to 24, whose two digits give a roundTo of 10, and
          // 23.4/10 rounds up to 3, so the top is 30. At 99.5 the ceil is 100 and roundTo is 100,
          // so the top is 100. When both costs are 0, the top is 0.
          double maxCost = Math.max(Constants.Agent1CostPerMacHour, Constants.Agent2CostPerMacHour);
          double maxYAxis = Math.ceil(maxCost);
          
          // power of ten matching the magnitude of the value
          float roundTo = 0.0f;
          // The ceiled value is used only to count integer digits; the rounding itself uses the
          // unceiled maxCost.
          String dstring = String.format("%.0f", maxYAxis);
          roundTo = (float)Math.pow(10.0, dstring.length()-1);
           
          // round max cost up to 1 significant digit
          maxYAxis = roundToTheNearest(roundTo, (float)maxCost);

	      
	      // Collect the series in the dataset
	      XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
	      // Order matters: the first renderer added below styles the first series, so agent 1 is
	      // yellow and agent 2 blue.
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

	      mRenderer.setChartTitle("Inhalational Agent Cost / MAC hr");
	      mRenderer.setYTitle("$ (USD)");

	      mRenderer.setPanEnabled(false, false);
	      // With zero automatic labels on both axes, the Y axis shows only the three text labels
	      // added below.
	      mRenderer.setXLabels(0);
	      mRenderer.setYLabels(0);
	      mRenderer.setBarSpacing(0);
	      // Margins are top, left, bottom and right; the larger bottom and right here are the only
	      // layout difference from getView.
	      mRenderer.setMargins(new int[] {50, 25, 25, 25});
	      
	      mRenderer.setGridColor(Color.LTGRAY);
	      
	      mRenderer.setXAxisMin(0);
	      // The Y range is fixed from 0 to the rounded top, so both bars share one scale.
	      mRenderer.setYAxisMax(maxYAxis);
	      mRenderer.setYAxisMin(minYAxis);
	      
	      mRenderer.setYLabelsAlign(Paint.Align.LEFT,0);
	      
	      NumberFormat currency = NumberFormat.getCurrencyInstance(Locale.US);
	      double midYAxis = maxYAxis/2;

	      // Tick labels are formatted in US dollars, as the axis title says.
	      mRenderer.addYTextLabel(minYAxis, currency.format(minYAxis));	      
	      // With a top of 30, the labels read $0.00, $15.00 and $30.00.
	      mRenderer.addYTextLabel(midYAxis, currency.format(midYAxis));
	      mRenderer.addYTextLabel(maxYAxis, currency.format(maxYAxis));
	      
	      mRenderer.setLabelsTextSize(18);
	      mRenderer.setAxisTitleTextSize(18);
	      mRenderer.setChartTitleTextSize(20);
	      mRenderer.setLegendTextSize(18);

	      // The returned Intent opens the library's chart screen only when the caller starts it.
	      Intent barIntent = ChartFactory.getBarChartIntent(context, dataset, mRenderer, BarChart.Type.DEFAULT);	  
	      return barIntent; 
	}
	
	/**
	 * Same chart as getIntent, returned as a view for an existing layout, with bottom and right
	 * margins of 5 instead of 25.
	 */
	public GraphicalView getView(Context context) {
		
	      String agent1 = context.getString(R.string.agent1Description);
	      double[] agent1Values = new double[] {Constants.Agent1CostPerMacHour, 0};
	      CategorySeries agent1Series = new CategorySeries(agent1);
	      for (int i=0; i < agent1Values.length; i++) {
	        agent1Series.add(agent1Values[i]);
	      }

	      String agent2 = context.getString(R.string.agent2Description);
	      double[] agent2Values = new double[] {Constants.Agent2CostPerMacHour, 0};
	      CategorySeries agent2Series = new CategorySeries(agent2);
	      for (int i = 0; i < agent2Values.length; i++) {
	        agent2Series.add(agent2Values[i]);
	      }
	      
	      double minYAxis = 0.0;
          double maxCost = Math.max(Constants.Agent1CostPerMacHour, Constants.Agent2CostPerMacHour);	          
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

	      mRenderer.setChartTitle("Inhalational Agent Cost / MAC hr");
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
	 * Returns ceil(num/roundTo) times roundTo, the smallest multiple of roundTo not below num;
	 * 23.4 with 10 gives ceil(2.34) = 3, so 30. Callers always pass a power of ten of at least 1,
	 * since the digit string has at least one character.
	 */
	private double roundToTheNearest(float roundTo, float num) {
        float value = num/roundTo;
        double roundedValue = Math.ceil(value);
        return roundedValue * roundTo;
    }


}
