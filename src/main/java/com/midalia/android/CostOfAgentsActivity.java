/*
 * Lets the user edit two agent costs and an N2O percentage, stores them in the shared static
 * Constants fields, and derives per-mL prices from them. Each field is prefilled from Constants
 * and cleared when it gains focus. When it loses focus, an empty field gets its stored value back
 * and Calculate commits all three. The Return button, or the back key in any field, calls
 * Calculate and then Return, which opens MainActivity and closes this screen. Because the values
 * live in Constants, other screens, including the per-mL bar graph, read whatever Calculate last
 * stored.
 */
package com.midalia.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.text.NumberFormat;
import java.util.Locale;

public class CostOfAgentsActivity extends Activity {

	/**
	 * Bound in onCreate; like the other two fields, it is read and then rewritten by Calculate.
	 */
	EditText editText1;
	EditText editText2;
	EditText editText3;
	NumberFormat currency = NumberFormat.getCurrencyInstance();
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.costofagents);
        
        Button btnCostOfAgentsReturn = (Button)findViewById(R.id.btnCostOfAgentsReturn);
        // Any exception from Calculate or Return is caught and ignored, so the screen stays open
        // if either fails.
        btnCostOfAgentsReturn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				try {
					Calculate();
					Return();
				}
				catch (Exception ex) {
					
				}
			}
        });
        
        editText1 = (EditText)findViewById(R.id.costOfAgentsTextBox1);
        // Locale.US forces a dot as the decimal separator, so Float.parseFloat in Calculate can
        // read this text back whatever the device locale.
        editText1.setText(String.format(Locale.US, "%.2f",Constants.CostOfAgent1));
        editText1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			public void onFocusChange(View v, boolean hasFocus) {
		        // Clearing on focus lets the user type a new value without deleting the old one
		        // first.
		        if (hasFocus) {
		        	// clear on focus
		        	CostOfAgentsActivity.this.editText1.setText("");
		        }
		        else {
		        	// replace default
		        	if (CostOfAgentsActivity.this.editText1.getText().toString().length() == 0) {
		        		CostOfAgentsActivity.this.editText1.setText(String.format(Locale.US, "%.2f",Constants.CostOfAgent1));
		        	}
		        	CostOfAgentsActivity.this.Calculate();
		        }
			}
        });
        editText1.setOnKeyListener(new View.OnKeyListener() {

			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean result = false;
				// Only the key-down of the back key is handled, so one press commits and returns
				// once. Every other key returns false and is processed normally by the field.
				if (event.getAction()==KeyEvent.ACTION_DOWN)
				{
					switch (keyCode)
					{
					case  KeyEvent.KEYCODE_BACK:
						Calculate();
						Return();
						result = true;
						break;
					default:
						break;
					}
				}
				return result;
			}
        });
        
        // Same pattern as the first field, for agent 2's cost with two decimals.
        editText2 = (EditText)findViewById(R.id.costOfAgentsTextBox2);
        editText2.setText(String.format(Locale.US, "%.2f",Constants.CostOfAgent2));
        editText2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			public void onFocusChange(View v, boolean hasFocus) {
		        if (hasFocus) {
		        	// clear on focus
		        	CostOfAgentsActivity.this.editText2.setText("");
		        }
		        else {
		        	// replace default
		        	if (CostOfAgentsActivity.this.editText2.getText().toString().length() == 0) {
		        		CostOfAgentsActivity.this.editText2.setText(String.format(Locale.US, "%.2f",Constants.CostOfAgent2));
		        	}
		        	CostOfAgentsActivity.this.Calculate();
		        }
			}
        });
        editText2.setOnKeyListener(new View.OnKeyListener() {

			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean result = false;
				if (event.getAction()==KeyEvent.ACTION_DOWN)
				{
					switch (keyCode)
					{
					case  KeyEvent.KEYCODE_BACK:
						Calculate();
						Return();
						result = true;
						break;
					default:
						break;
					}
				}
				return result;
			}
        });
        
        // Unlike the two cost fields, the percentage is shown with one decimal, both here and when
        // Calculate rewrites it.
        editText3 = (EditText)findViewById(R.id.costOfAgentsTextBox3);
        editText3.setText(String.format(Locale.US, "%.1f",Constants.N2OPercent));
        editText3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			public void onFocusChange(View v, boolean hasFocus) {
		        if (hasFocus) {
		        	// clear on focus
		        	CostOfAgentsActivity.this.editText3.setText("");
		        }
		        else {
		        	// replace default
		        	if (CostOfAgentsActivity.this.editText3.getText().toString().length() == 0) {
		        		CostOfAgentsActivity.this.editText3.setText(String.format(Locale.US, "%.1f",Constants.N2OPercent));
		        	}
		        	CostOfAgentsActivity.this.Calculate();
		        }
			}
        });
        editText3.setOnKeyListener(new View.OnKeyListener() {

			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean result = false;
				if (event.getAction()==KeyEvent.ACTION_DOWN)
				{
					switch (keyCode)
					{
					case  KeyEvent.KEYCODE_BACK:
						Calculate();
						Return();
						result = true;
						break;
					default:
						break;
					}
				}
				return result;
			}
        });
        
    }
    
    /**
     * Parses all three fields into Constants and recomputes the per-mL prices. An empty field keeps
     * the previous value; other text that fails to parse becomes 0, and that 0 is stored.
     */
    private void Calculate() {
    	// The parse below overwrites this seed when it succeeds, so the seed only survives a
    	// NumberFormatException. For example, "12.5" gives 12.5, "" keeps the stored cost and
    	// "1,5" gives 0.
    	float costOfAgent1 = editText1.getText().length() == 0 ? Constants.CostOfAgent1 : 0;
    	try {
    		costOfAgent1 = Float.parseFloat(editText1.getText().toString());
    	}
    	catch (NumberFormatException ex) {
    		// use default
    	}
    	
    	float costOfAgent2 = editText2.getText().length() == 0 ? Constants.CostOfAgent2 : 0;
    	try {
    		costOfAgent2 = Float.parseFloat(editText2.getText().toString());
    	}
    	catch (NumberFormatException ex) {
    		// use default
    	}
    	
    	float n2oPercent = editText3.getText().length() == 0 ? Constants.N2OPercent : 0;
    	try {
    		n2oPercent = Float.parseFloat(editText3.getText().toString());
    	}
    	catch (NumberFormatException ex) {
    		// use default
    	}
    	
    	// These are written back before the derived prices because the divisions below read
    	// Constants, not the locals.
    	Constants.CostOfAgent1 = costOfAgent1;
    	Constants.CostOfAgent2 = costOfAgent2;
    	Constants.N2OPercent = n2oPercent;
    	
    	// Price per mL is cost divided by the agent's mL figure; a cost of 100 with Agent1ML of
    	// 250 gives 0.4.
    	Constants.Agent1PerML = Constants.CostOfAgent1/Constants.Agent1ML;
    	Constants.Agent2PerML = Constants.CostOfAgent2/Constants.Agent2ML;
    	
    	// Rewriting normalises what the user typed, so an entry of 7 shows as 7.00 and a rejected
    	// entry as 0.00.
    	editText1.setText(String.format(Locale.US, "%.2f", Constants.CostOfAgent1));
    	editText2.setText(String.format(Locale.US, "%.2f", Constants.CostOfAgent2));
    	editText3.setText(String.format(Locale.US, "%.1f", Constants.N2OPercent));
    	
    }
    
	/**
	 * Starts a new MainActivity, which opens on the tab in Constants.TAB_INDEX, then finishes this
	 * activity so it is not left on the back stack.
	 */
	private void Return() {
        Intent myIntent = new Intent(getBaseContext(), MainActivity.class);
        startActivity(myIntent);
        finish();
    }
}
