/*
 * Hosts four tabs, each showing its own activity: instructions, calculator, formulas and
 * disclaimer. Tabs take indexes 0 to 3 in the order they are added. onCreate then selects the
 * index held in the shared Constants.TAB_INDEX, which other screens set before starting this one,
 * so index 1 opens the calculator.
 */
package com.midalia.android;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TabHost;

public class MainActivity extends TabActivity {

	
	// Called when the activity is first created
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);               
        setContentView(R.layout.main);
        
        // Get resources
        Resources res = getResources();
        // Get the tab host
        TabHost tabHost = getTabHost(); 
        
        // tab 1 for instructions
        Intent instructionsIntent = new Intent().setClass(this, InstructionsActivity.class);
        // The tag identifies the tab within the host, while the indicator's text and icon are what
        // the user sees.
        TabHost.TabSpec firstSpec = tabHost.newTabSpec("instructions");
        firstSpec.setIndicator("Instructions", 
        		res.getDrawable(R.drawable.ic_tab_instructions))
                    .setContent(instructionsIntent);
        tabHost.addTab(firstSpec); 

        // tab 2 for calculator
        Intent calculatorIntent = new Intent().setClass(this, CalculatorActivity.class);
        TabHost.TabSpec secondSpec = tabHost.newTabSpec("calculator");
        secondSpec.setIndicator("Calculator", 
        		res.getDrawable(R.drawable.ic_tab_calculator))
                    .setContent(calculatorIntent); 
        tabHost.addTab(secondSpec);

        // tab 3 for formulas
        Intent formulasIntent = new Intent().setClass(this, FormulasActivity.class);
        TabHost.TabSpec thirdSpec = tabHost.newTabSpec("formulas");
        thirdSpec.setIndicator("Formulas", 
        		res.getDrawable(R.drawable.ic_tab_formulas))
                    .setContent(formulasIntent);
        tabHost.addTab(thirdSpec); 
        
        // tab 4 for disclaimer
        Intent disclaimerIntent = new Intent().setClass(this, DisclaimerActivity.class);
        TabHost.TabSpec fourthSpec = tabHost.newTabSpec("disclaimer");
        fourthSpec.setIndicator("Disclaimer",
        		res.getDrawable(R.drawable.ic_tab_disclaimer))
                    .setContent(disclaimerIntent);
        // Added last, this tab is index 3, so Constants.TAB_INDEX must lie from 0 to 3 to pick one
        // of the four tabs.
        tabHost.addTab(fourthSpec);
        
        // set the current tab to the selected tab index
        tabHost.setCurrentTab(Constants.TAB_INDEX);
    }
}
