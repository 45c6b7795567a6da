package com.midalia.android;

import android.app.Activity;
import android.os.Bundle;

/**
 * Only displays the formulas layout and has no logic of its own.
 */
public class FormulasActivity extends Activity {
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.formulas);        
    }
}
