package com.midalia.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

/**
 * Screen for the per-agent inputs (concentration, FGF, exposure time) and the costs derived from
 * them. Inputs are read from and written back to the static fields in Constants, so values persist
 * across screens only for the life of the process.
 */
public class AgentDetailsActivity extends Activity {
	
	EditText editText1;
	EditText editText2;
	EditText editText3;
	EditText editText4;
	EditText editText5;
	EditText editText6;
		
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agentdetails);
                
        
        /*************************   Return Button OnClick Event   **************************/
        
        Button btnAgentDetailsReturn = (Button) findViewById(R.id.btnAgentDetailsReturn);
        btnAgentDetailsReturn.setOnClickListener(new View.OnClickListener() {
        	
        	@Override
        	public void onClick(View v) {
        		try 
        		{        			
        			// Calculate runs before Return so the latest typed values reach Constants
        			// before this screen is finished; any exception from either is swallowed,
        			// leaving the screen open.
        			Calculate();
        			Return();
        		} 
        		catch (Exception e) 
        		{

        		}
        	}
        });
        
        /*************************   Agent 1 Concentration EditText Events   *************************/
        
        editText1 = (EditText) findViewById(R.id.agent1Concentration);
        // Prefill from Constants with one decimal; Calculate later re-parses this text, so the
        // shown rounding is what gets stored.
        editText1.setText(String.format(Locale.US, "%.1f", Constants.Agent1Concentration));
        
    	// On Focus via inner class
    	editText1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
    	    public void onFocusChange(View v, boolean hasFocus) {    	    	
    	        // Clearing on focus means an untouched field reads as empty; Calculate keeps the
    	        // stored value for an empty field, and on leaving stores what was typed.
    	        if(hasFocus){
    	            // code to execute when EditText gets focus
    	        	editText1.setText("");
    	        }
    	        else{
    	            // code to execute when EditText loses focus
    	        	Calculate();
    	        	editText1.setText(String.format(Locale.US, "%.1f", Constants.Agent1Concentration));
    	        }
    	    }
    	});
    	
    	// On Back Key via anonymous innerclass; any other key recalculates
    	editText1.setOnKeyListener(new View.OnKeyListener() {
    	    @Override
    	    public boolean onKey(View v, int keyCode, KeyEvent event) {
    	    	// Back is handled only on ACTION_DOWN and consumed by returning true, so the
    	    	// default back handling never runs for this field.
    	    	if (event.getAction()==KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) 
    	            {
    	            	// Return         			
	           			Calculate();
	           			Return();
    	                return true;
    	            }     	    	
    	    	else
    	    	{
    	    		// Runs on every key event, down and up, before the character is applied by the
    	    		// framework, so the results reflect the text as it was before this key.
    	    		Calculate();
    	    		// Returning false lets the EditText still process the key normally.
    	    		return false;
    	    	}           	
    	    }
    	});
          
        /*************************   Agent 2 Concentration EditText Events   *************************/
        
        editText2 = (EditText) findViewById(R.id.agent2Concentration);
        editText2.setText(String.format(Locale.US, "%.1f", Constants.Agent2Concentration));
        
    	// On Focus via inner class
    	editText2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
    	    public void onFocusChange(View v, boolean hasFocus) {    	    	
    	        if(hasFocus){
    	            // code to execute when EditText gets focus
    	        	editText2.setText("");
    	        }
    	        else{
    	            // code to execute when EditText loses focus
    	        	Calculate();
    	        	editText2.setText(String.format(Locale.US, "%.1f", Constants.Agent2Concentration));
    	        }
    	    }
    	});
    	
    	// On Back Key via anonymous innerclass; any other key recalculates
    	editText2.setOnKeyListener(new View.OnKeyListener() {
    	    @Override
    	    public boolean onKey(View v, int keyCode, KeyEvent event) {
    	    	if (event.getAction()==KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) 
    	            {
    	            	// Return         			
	           			Calculate();
	           			Return();
    	                return true;
    	            }     	    	
    	    	else
    	    	{
    	    		Calculate();
    	    		return false;
    	    	}           	
    	    }
    	});
        
        /*************************   Agent 1 FGF EditText Events   *************************/
        
        editText3 = (EditText) findViewById(R.id.agent1FGF);
        editText3.setText(String.format(Locale.US, "%.1f", Constants.Agent1FGF));
        
    	// On Focus via inner class
    	editText3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
    	    public void onFocusChange(View v, boolean hasFocus) {    	    	
    	        if(hasFocus){
    	            // code to execute when EditText gets focus
    	        	editText3.setText("");
    	        }
    	        else{
    	            // code to execute when EditText loses focus
    	        	Calculate();
    	        	editText3.setText(String.format(Locale.US, "%.1f", Constants.Agent1FGF));
    	        }
    	    }
    	});
    	
    	// On Back Key via anonymous innerclass; any other key recalculates
    	editText3.setOnKeyListener(new View.OnKeyListener() {
    	    @Override
    	    public boolean onKey(View v, int keyCode, KeyEvent event) {
    	    	if (event.getAction()==KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) 
    	            {
    	            	// Return         			
	           			Calculate();
	           			Return();
    	                return true;
    	            }     	    	
    	    	else
    	    	{
    	    		Calculate();
    	    		return false;
    	    	}           	
    	    }
    	});
    	
    	/*************************   Agent 2 FGF EditText Events   *************************/
        
        editText4 = (EditText) findViewById(R.id.agent2FGF);
        editText4.setText(String.format(Locale.US, "%.1f", Constants.Agent2FGF));
        
    	// On Focus via inner class
    	editText4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
    	    public void onFocusChange(View v, boolean hasFocus) {    	    	
    	        if(hasFocus){
    	            // code to execute when EditText gets focus
    	        	editText4.setText("");
    	        }
    	        else{
    	            // code to execute when EditText loses focus
    	        	Calculate();
    	        	editText4.setText(String.format(Locale.US, "%.1f", Constants.Agent2FGF));
    	        }
    	    }
    	});
    	
    	// On Back Key via anonymous innerclass; any other key recalculates
    	editText4.setOnKeyListener(new View.OnKeyListener() {
    	    @Override
    	    public boolean onKey(View v, int keyCode, KeyEvent event) {
    	    	if (event.getAction()==KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) 
    	            {
    	            	// Return         			
	           			Calculate();
	           			Return();
    	                return true;
    	            }     	    	
    	    	else
    	    	{
    	    		Calculate();
    	    		return false;
    	    	}           	
    	    }
    	});
        
        /*************************   Agent 1 Exposure Time EditText Events   *************************/
        
        editText5 = (EditText) findViewById(R.id.agent1Time);
        // Exposure time is shown as a whole number, so a fractional time stored in Constants is
        // rounded on display and re-parsed as rounded.
        editText5.setText(String.format(Locale.US, "%.0f", Constants.Agent1Time));
        
    	// On Focus via inner class
    	editText5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
    	    public void onFocusChange(View v, boolean hasFocus) {    	    	
    	        if(hasFocus){
    	            // code to execute when EditText gets focus
    	        	editText5.setText("");
    	        }
    	        else{
    	            // code to execute when EditText loses focus
    	        	Calculate();
    	        	editText5.setText(String.format(Locale.US, "%.0f", Constants.Agent1Time));
    	        }
    	    }
    	});
    	
    	// On Back Key via anonymous innerclass; any other key recalculates
    	editText5.setOnKeyListener(new View.OnKeyListener() {
    	    @Override
    	    public boolean onKey(View v, int keyCode, KeyEvent event) {
    	    	if (event.getAction()==KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) 
    	            {
    	            	// Return         			
	           			Calculate();
	           			Return();
    	                return true;
    	            }     	    	
    	    	else
    	    	{
    	    		Calculate();
    	    		return false;
    	    	}           	
    	    }
    	});
    	
    	/*************************   Agent 2 Exposure Time EditText Events   *************************/
        
        editText6 = (EditText) findViewById(R.id.agent2Time);
        editText6.setText(String.format(Locale.US, "%.0f", Constants.Agent2Time));
        
    	// On Focus via inner class
    	editText6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
    	    public void onFocusChange(View v, boolean hasFocus) {    	    	
    	        if(hasFocus){
    	            // code to execute when EditText gets focus
    	        	editText6.setText("");
    	        }
    	        else{
    	            // code to execute when EditText loses focus
    	        	Calculate();
    	        	editText6.setText(String.format(Locale.US, "%.0f", Constants.Agent2Time));
    	        }
    	    }
    	});
    	
    	// On Back Key via anonymous innerclass; any other key recalculates
    	editText6.setOnKeyListener(new View.OnKeyListener() {
    	    @Override
    	    public boolean onKey(View v, int keyCode, KeyEvent event) {
    	    	if (event.getAction()==KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) 
    	            {
    	            	// Return         			
	           			Calculate();
	           			Return();
    	                return true;
    	            }     	    	
    	    	else
    	    	{
    	    		Calculate();
    	    		return false;
    	    	}           	
    	    }
    	});
        
        // On Calculate
        Calculate();
               
	}
	
	/**
	 * Parses all six inputs, stores them in Constants, then derives and displays every output.
	 * Order matters: MW/(2412·D) must be computed before cost per phase and cost per minute use
	 * it, and cost per phase before cost per MAC hour.
	 */
	private void Calculate()
	{
		float agent1Conc = editText1.getText().length() == 0 ? Constants.Agent1Concentration : 0;		
		// An empty field keeps the stored value; non-numeric text falls back to 0 rather than
		// throwing, so it zeroes every cost that multiplies by it.
		try {agent1Conc = Float.parseFloat(editText1.getText().toString());} catch (NumberFormatException e) {}
		
		float agent2Conc = editText2.getText().length() == 0 ? Constants.Agent2Concentration : 0;		
		try {agent2Conc = Float.parseFloat(editText2.getText().toString());} catch (NumberFormatException e) {}
		
		float agent1FGF = editText3.getText().length() == 0 ? Constants.Agent1FGF : 0;		
		try {agent1FGF = Float.parseFloat(editText3.getText().toString());} catch (NumberFormatException e) {}
		
		float agent2FGF = editText4.getText().length() == 0 ? Constants.Agent2FGF : 0;		
		try {agent2FGF = Float.parseFloat(editText4.getText().toString());} catch (NumberFormatException e) {}	
		
		float agent1Time = editText5.getText().length() == 0 ? Constants.Agent1Time : 0;		
		try {agent1Time = Float.parseFloat(editText5.getText().toString());} catch (NumberFormatException e) {}
		
		float agent2Time = editText6.getText().length() == 0 ? Constants.Agent2Time : 0;		
		try {agent2Time = Float.parseFloat(editText6.getText().toString());} catch (NumberFormatException e) {}
		
		// update Constants
		Constants.Agent1Concentration = agent1Conc;
		Constants.Agent1FGF = agent1FGF;
		Constants.Agent1Time = agent1Time;
		Constants.Agent2Concentration = agent2Conc;
		Constants.Agent2FGF = agent2FGF;
		Constants.Agent2Time = agent2Time;
				
		// set value of molar weight over 2412 x Density
		TextView agent1MW2412D = (TextView) findViewById(R.id.agent1MW2412D);
		TextView agent2MW2412D = (TextView) findViewById(R.id.agent2MW2412D);
		// Density 0 would give Infinity here, since float division does not throw. Example with
		// defaults: 200.06 / (2412 × 1.52) ≈ 0.055.
		Constants.Agent1MW2412DValue = Constants.Agent1MWValue / (2412 * Constants.Agent1Density);
		Constants.Agent2MW2412DValue = Constants.Agent2MWValue / (2412 * Constants.Agent2Density);
		agent1MW2412D.setText(String.format("%.3f", Constants.Agent1MW2412DValue));		
		agent2MW2412D.setText(String.format("%.3f", Constants.Agent2MW2412DValue));
		
		// cost per mL
		TextView agent1CostPerML = (TextView) findViewById(R.id.agent1CostPerML);
		TextView agent2CostPerML = (TextView) findViewById(R.id.agent2CostPerML);
		agent1CostPerML.setText(String.format("%.3f", Constants.Agent1PerML));	
		agent2CostPerML.setText(String.format("%.3f", Constants.Agent2PerML));	
		
		// cost per phase
		Constants.Agent1CostPerPhase = (Constants.Agent1Concentration * Constants.Agent1FGF * Constants.Agent1Time *  Constants.Agent1MW2412DValue * Constants.Agent1PerML);
		Constants.Agent2CostPerPhase = (Constants.Agent2Concentration * Constants.Agent2FGF * Constants.Agent2Time *  Constants.Agent2MW2412DValue * Constants.Agent2PerML);
		TextView agent1CostPerPhase = (TextView) findViewById(R.id.agent1CostPerPhase);
		TextView agent2CostPerPhase = (TextView) findViewById(R.id.agent2CostPerPhase);	
		agent1CostPerPhase.setText(String.format("%.2f", Constants.Agent1CostPerPhase));
		agent2CostPerPhase.setText(String.format("%.2f", Constants.Agent2CostPerPhase));	
		
		// MAC hour exposure
		Constants.Agent1MACHourExposure = (Constants.Agent1Concentration / (((110f - Constants.N2OPercent) / 110f) * 2.05f) * (Constants.Agent1Time/60f));
		Constants.Agent2MACHourExposure = (Constants.Agent2Concentration / (((110f - Constants.N2OPercent) / 110f) * 6.0f) * (Constants.Agent2Time/60f));
		TextView agent1MACHrExposure = (TextView) findViewById(R.id.agent1MACHrExposure);
		TextView agent2MACHrExposure = (TextView) findViewById(R.id.agent2MACHrExposure);
		agent1MACHrExposure.setText(String.format("%.1f", Constants.Agent1MACHourExposure));	
		agent2MACHrExposure.setText(String.format("%.1f", Constants.Agent2MACHourExposure));
		
		// Cost Per MAC Hour
		if(Constants.Agent1MACHourExposure == 0)
		{
			Constants.Agent1CostPerMacHour = 0;
		}
		else
		{
			Constants.Agent1CostPerMacHour = Constants.Agent1CostPerPhase / Constants.Agent1MACHourExposure;
		}
		if(Constants.Agent2MACHourExposure == 0)
		{
			Constants.Agent2CostPerMacHour = 0;
		}
		else
		{
			Constants.Agent2CostPerMacHour = Constants.Agent2CostPerPhase / Constants.Agent2MACHourExposure;
		}
		TextView agent1CostPerMACHr = (TextView) findViewById(R.id.agent1CostPerMACHr);
		TextView agent2CostPerMACHr = (TextView) findViewById(R.id.agent2CostPerMACHr);		
		agent1CostPerMACHr.setText(String.format("%.2f", Constants.Agent1CostPerMacHour));
		agent2CostPerMACHr.setText(String.format("%.2f", Constants.Agent2CostPerMacHour));
				
		// cost per minute
		Constants.Agent1CostPerMin = (Constants.Agent1Concentration * Constants.Agent1FGF * Constants.Agent1MW2412DValue * Constants.Agent1PerML);
		Constants.Agent2CostPerMin = (Constants.Agent2Concentration * Constants.Agent2FGF * Constants.Agent2MW2412DValue * Constants.Agent2PerML);
		TextView agent1CostPerMin = (TextView) findViewById(R.id.agent1CostPerMin);
		TextView agent2CostPerMin = (TextView) findViewById(R.id.agent2CostPerMin);
		agent1CostPerMin.setText(String.format("%.3f", Constants.Agent1CostPerMin));
		agent2CostPerMin.setText(String.format("%.3f", Constants.Agent2CostPerMin));
	}
	
	/**
	 * Starts MainActivity anew and finishes this one, rather than popping back, so MainActivity is
	 * recreated each time.
	 */
	private void Return()
	{
		Intent intent = new Intent(getBaseContext(), MainActivity.class);         		
		startActivity(intent);
		finish();   
	}
}
