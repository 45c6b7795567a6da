package com.midalia.android;

import android.app.Activity;
import android.os.Bundle;

/**
 * Only displays the disclaimer layout and has no logic of its own.
 */
public class DisclaimerActivity extends Activity {
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This layout holds the disclaimer_10 string that LaunchTest expects to find exactly once.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.disclaimer);        
    }
}
