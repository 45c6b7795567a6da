/*
 * Shows a disclaimer and, once the user agrees, moves on according to whether SQLHelper finds a
 * stored record. With a record it opens the main tabs on the calculator tab; without one it opens
 * registration. This screen then finishes, and any exception on the way is shown as a long toast
 * instead of propagating.
 */
package com.midalia.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class DisclaimerModalActivity extends Activity {
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.disclaimermodal);
        
        Button btnDisclaimerAgree = (Button)findViewById(R.id.btnDisclaimerAgree);
        btnDisclaimerAgree.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				try {
					goToNext();
					finish();
				}
				catch (Exception ex) {
					Toast.makeText(getBaseContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
				}
			}
        });
        
    }
    
    public void goToNext() {
    	if (isRegistered(this)) {
    		// go to calculator tab
    		Constants.TAB_INDEX = 1; 
    		// TAB_INDEX is set before this start because MainActivity reads it in onCreate to
    		// choose the opening tab.
    		Intent goToNextActivity = new Intent(this, MainActivity.class);
    		startActivity(goToNextActivity);
    	}
    	else {
    		// go to registration
    		Intent goToRegistration = new Intent(this, RegistrationActivity.class);
    		startActivity(goToRegistration);
    	}
    	
    }
    
    /** Check to see if a record exists */
    private boolean isRegistered(Context context) {
		// The helper is closed right after its single query, so no database handle outlives this
		// check.
		SQLHelper sqlHelper = new SQLHelper(context);
		boolean retval = sqlHelper.recordExists();
		sqlHelper.close();
		return retval;
    }
}
