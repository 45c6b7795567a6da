/*
 * Shows two achartengine bar charts, cost per MAC hour and then cost per mL, added one after the
 * other to a layout inside a horizontal scroll view. Each chart gets the same fixed size, derived
 * from the display width and a fixed 450 pixels. The return button opens MainActivity and closes
 * this screen.
 */
package com.midalia.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import org.achartengine.GraphicalView;

public class ChartsActivity extends Activity {
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.charts);
        
        HorizontalScrollView  hsView = (HorizontalScrollView) findViewById(R.id.hscrollView);
        hsView.setVerticalScrollBarEnabled(false); // hide vertical scroll bar
        hsView.setHorizontalScrollBarEnabled(false); // hide horizontal scroll bar
        
     // Determine screen size
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay(); 
        
        // Width comes from the display, and height is pinned at 450 pixels.
        int width = display.getWidth();
        int height = 450;
        
        // Orientation 1 swaps the pair. For a display 800 wide, width becomes 450 and height
        // becomes 800.
        if (display.getOrientation() == 1) 
        {
        	// Landscape
        	width = height;
        	height = display.getWidth();
        }    
        
        LinearLayout layout = (LinearLayout) findViewById(R.id.chart);
        CostPerMACHourBarGraph chart2 = new CostPerMACHourBarGraph();
        GraphicalView view2 = chart2.getView(this);
        // LayoutParams take width then height, so height goes first here. In portrait at 480 wide
        // each chart is 450 wide by 480 high, and in landscape at 800 wide it is 800 wide by 450
        // high.
        layout.addView(view2, new ViewGroup.LayoutParams(height, width));
        
        CostPerMLBarGraph chart = new CostPerMLBarGraph();
        GraphicalView view = chart.getView(this);
        layout.addView(view, new ViewGroup.LayoutParams(height, width));
        
        // ReturnButton
        Button btnChartsReturn = (Button) findViewById(R.id.btnChartsReturn);
        btnChartsReturn.setOnClickListener(new View.OnClickListener() {
        	
        	@Override
        	public void onClick(View v) {
        		try 
        		{
        			Return();
        		} 
        		catch (Exception e) 
        		{

        		}
        	}
        });
    }  
	
	/**
	 * Starts MainActivity as a new activity and finishes this one so it is not left on the back
	 * stack.
	 */
	private void Return()
	{
		Intent intent = new Intent(getBaseContext(), MainActivity.class);         		
		startActivity(intent);
		finish();   
	}	
}
