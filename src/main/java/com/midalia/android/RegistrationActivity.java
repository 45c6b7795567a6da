/*
 * Registers the user from a form. The click handler reads five text fields, requires a first name,
 * last name and email, and starts RegisterTask. The task sends the values to the remote client off
 * the UI thread, and only when the reply's "Result" flag is true does it write them to the local
 * users table through SQLHelper. Back on the UI thread, success opens MainActivity and closes this
 * screen, while a false flag or a caught exception is shown in a long toast.
 */
package com.midalia.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.midalia.android.lib.AGCAPIClient;

import org.json.JSONObject;

public class RegistrationActivity extends Activity {
	/**
	 * Set by RegisterTask.onPreExecute and null until the first registration attempt, which is why
	 * onDestroy checks it before dismissing.
	 */
	private ProgressDialog progressDialog;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	        
		super.onCreate(savedInstanceState);
        setContentView(R.layout.registration);
        
        Button btnRegister = (Button) findViewById(R.id.btnRegister);
        btnRegister.setOnClickListener(new View.OnClickListener() {
        
            public void onClick(View v) {
            	
            	try
            	{
	            	EditText textBox = (EditText) findViewById(R.id.registrationNameTextBox);
	            	String _name = textBox.getText().toString();
	            	textBox = (EditText) findViewById(R.id.registrationLastNameTextBox);
	            	String _lastName = textBox.getText().toString();
	            	textBox = (EditText) findViewById(R.id.registrationEmailTextBox);
	            	String _email = textBox.getText().toString();
	            	textBox = (EditText) findViewById(R.id.registrationInstitutionTextBox);
	            	String _institution = textBox.getText().toString();
	            	textBox = (EditText) findViewById(R.id.registrationTitleTextBox);
	            	String _title = textBox.getText().toString();
	            	
	            	// Institution and title may stay empty and are still sent, and a name of only
	            	// spaces passes because the length is not trimmed.
	            	if (_name.length() > 0 && _lastName.length() > 0 && _email.length() > 0)
	            	{
	            		RegisterTask registerTask = new RegisterTask();
	            		registerTask.execute(_name, _lastName, _email, _institution, _title);
	            	}
	            	else
	            	{
	            		Toast toast = Toast.makeText(RegistrationActivity.this.getBaseContext(), "Please enter first name, last name and email address", Toast.LENGTH_LONG);
	                    toast.show();
	            	}
            	}
	            catch(Exception e)
                {
                    // Catches failures while reading the form or starting the task, and shows the
                    // exception's own message.
                    Toast toast = Toast.makeText(RegistrationActivity.this.getBaseContext(), e.getMessage(), Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        });
	}
	
	/**
	 * Called from doInBackground, so the database open and insert run on the worker thread; the
	 * helper is closed right after its single insert.
	 */
	private void saveRegistration(String name, String lastName, String email, String institution, String title)
	{
		SQLHelper sqlHelper = new SQLHelper(this.getBaseContext());
		sqlHelper.insert(name, lastName, email, institution, title);
		sqlHelper.close();
	}
	 
	@Override
	protected void onDestroy() {
		// A request still running outlives this window, so its dialog is closed here and not left
		// to onPostExecute.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}
	
	public void goToNext()
    {
            // Paired with finish() in onPostExecute, so pressing back on the main screen does not
            // return here.
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
    }
	
	private class RegisterTask extends AsyncTask<String, Integer, Boolean>
	{
		private JSONObject json;
		private Exception error;
		
		@Override
		protected Boolean doInBackground(String... params) {
			Boolean retval = false;
			try
			{
				json = AGCAPIClient.Register(params[0], params[1], params[2], params[3], params[4]);
				
    			// getBoolean throws a JSONException when "Result" is missing or not a boolean, and
    			// the catch below records it as the error.
    			retval = json.getBoolean("Result");
    			
    			if( retval == true ){
    				saveRegistration(params[0], params[1], params[2], params[3], params[4]);
    			}
			}
			catch(Exception e)
			{
				// Kept rather than reported here, because toasts belong to the UI thread;
				// onPostExecute rethrows it there.
				error = e;
				retval = false;
			}
			return retval;
		}
		
		@Override
	    protected void onPreExecute() {
			// Shown on the UI thread before doInBackground starts; onPostExecute dismisses it on
			// every path, or onDestroy if this screen goes first.
			progressDialog = ProgressDialog.show(RegistrationActivity.this, "", "Processing...");
		}
		
		@Override
		protected void onPostExecute(Boolean result) {
			progressDialog.dismiss();
			String message = "";
            try
            {
            	if (error != null) {
            		// Rethrown only to reach the catch below, so a network or parse error shows
            		// its message instead of the generic failure text.
            		throw error;
            	}
            	if(result){
            		goToNext();
            		finish();
            	}
            	else
            	{
            		message = "Registration failed. Please check your information and try again.";
            		Toast toast = Toast.makeText(RegistrationActivity.this.getBaseContext(), message, Toast.LENGTH_LONG);
            		toast.show();
            	}
            }
            catch(Exception e)
            {
            	message = "An error occurred while processing your Registration: " + e.getMessage();
            	Toast toast = Toast.makeText(RegistrationActivity.this.getBaseContext(), message, Toast.LENGTH_LONG);
        		toast.show();
            }
		}
	}
}
