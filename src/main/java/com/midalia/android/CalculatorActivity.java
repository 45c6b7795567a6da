/*
 * Hosts the calculator's child screens inside this activity group. Each of the three navigation
 * rows starts one child activity through the local activity manager and shows that child's window
 * as this group's content. Before doing so, a row sets the shared CALCULATOR_LEVEL to 1. The back
 * key reads that flag: at level 1 it resets the flag and opens MainActivity, otherwise it just
 * finishes. TAB_INDEX is set to 1 whenever the group is created.
 */
package com.midalia.android;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TableRow;
import android.widget.Toast;

public class CalculatorActivity extends ActivityGroup {

	@SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);        
        setContentView(R.layout.calculator);
        
        // TAB_INDEX is a shared static, so this value stays after the activity is gone.
        Constants.TAB_INDEX = 1;
      
        TableRow navigationRow_01 = (TableRow) findViewById(R.id.navigationRow_01);
        navigationRow_01.setOnClickListener(new View.OnClickListener() {
        	
        	@Override
        	public void onClick(View v) {
        		try 
        		{
        			// Level 1 marks that a child screen replaced the menu, which onBackPressed
        			// checks.
        			Constants.CALCULATOR_LEVEL = 1;
        			Intent intent = new Intent(v.getContext(),CostOfAgentsActivity.class);
    				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    				// The view's context is this group, so the cast reaches its
    				// LocalActivityManager; the string id names the embedded child, and its decor
    				// view then replaces the whole calculator layout.
    				View view = ((ActivityGroup)v.getContext()).getLocalActivityManager().startActivity("CostOfAgentsActivity",
    						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
    				((Activity) v.getContext()).setContentView(view);
        		} 
        		catch (Exception ex) 
        		{
        			// Any failure while starting the child is shown as a long toast with the
        			// exception message instead of propagating.
        			Toast.makeText(getBaseContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
        		}
        	}
        });
        
        TableRow navigationRow_02 = (TableRow) findViewById(R.id.navigationRow_02);
        navigationRow_02.setOnClickListener(new View.OnClickListener() {
        	
        	@Override
        	public void onClick(View v) {
        		try 
        		{
        			Constants.CALCULATOR_LEVEL = 1;
        			Intent intent = new Intent(v.getContext(),AgentDetailsActivity.class);
    				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    				View view = ((ActivityGroup)v.getContext()).getLocalActivityManager().startActivity("AgentDetailsActivity",
    						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
    				((Activity) v.getContext()).setContentView(view);
        		} 
        		catch (Exception ex) 
        		{
        			Toast.makeText(getBaseContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
        		}
        	}
        });
        
        TableRow navigationRow_03 = (TableRow) findViewById(R.id.navigationRow_03);
        navigationRow_03.setOnClickListener(new View.OnClickListener() {
        	
        	@Override
        	public void onClick(View v) {
        		try 
        		{
        			Constants.CALCULATOR_LEVEL = 1;
        			Intent intent = new Intent(v.getContext(),ChartsActivity.class);
    				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    				View view = ((ActivityGroup)v.getContext()).getLocalActivityManager().startActivity("ChartsActivity",
    						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
    				((Activity) v.getContext()).setContentView(view);
        		} 
        		catch (Exception ex) 
        		{
        			Toast.makeText(getBaseContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
        		}
        	}
        });
    }
	
	@Override
	public void onBackPressed() 
	{
		try 
		{				
			// Above 0, a child screen is showing, so back returns to MainActivity with the level
			// reset to 0 rather than leaving the calculator.
			if(Constants.CALCULATOR_LEVEL > 0)
			{			
				Constants.CALCULATOR_LEVEL = 0;
				Intent intent = new Intent(this, MainActivity.class);         		
				startActivity(intent);
				finish();
			}		
			else
			{
				finish();
			}
		} 
		catch (Exception e) 
		{
			 // Errors are reported with an "onBackPressed: " prefix so their source is visible in
			 // the toast.
			 Toast.makeText(getBaseContext(), "onBackPressed: " + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
