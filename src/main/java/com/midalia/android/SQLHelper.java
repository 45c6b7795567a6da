/*
 * Stores registration rows in the "users" table of the local SQLite database agc.db. The
 * constructor opens the database for writing and compiles the insert statement once, so one
 * instance can insert repeatedly until close() is called. The nested open helper creates the table
 * on first use and drops and recreates it when DATABASE_VERSION changes. The query methods read
 * only the name column.
 */
package com.midalia.android;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public class SQLHelper {
	
	private static final String DATABASE_NAME = "agc.db";
    /**
     * Raising this number makes onUpgrade run, which deletes every stored row.
     */
    private static final int DATABASE_VERSION = 2;
    private static final String TABLE_NAME = "users";
    
    private Context context;
    private SQLiteDatabase db;
    
    private SQLiteStatement insertStmt;
    private static final String INSERT = "insert into " + TABLE_NAME + "(name, lastName, email, institution, title) values (?, ?, ?, ?, ?)";
    
    public SQLHelper(Context context) 
    {
        this.context = context;
        UsersSQLOpenHelper openHelper = new UsersSQLOpenHelper(this.context);
        this.db = openHelper.getWritableDatabase();
        // Compiled against this db, so it is usable only until close().
        this.insertStmt = this.db.compileStatement(INSERT);
    }
    
    public void close()
    {
    	this.db.close();
    }
    
    public long insert(String name, String lastName, String email, String institution, String title) 
    {
        this.insertStmt.bindString(1, name);
        this.insertStmt.bindString(2, lastName);
        this.insertStmt.bindString(3, email);
        this.insertStmt.bindString(4, institution);
        this.insertStmt.bindString(5, title);
        // Returns the new row's id from the INTEGER PRIMARY KEY column, or -1 if the insert fails.
        return this.insertStmt.executeInsert();
    }
    
    public void deleteAll() 
    {
        this.db.delete(TABLE_NAME, null, null);
    }
    
    /* return true if record exists */
    public boolean recordExists(String name, String type)
    {
    	boolean retval = false;
    	// Returns true when at least one row has exactly this name; moveToFirst is false for an
    	// empty result.
    	Cursor cursor = this.db.query(TABLE_NAME, new String[] { "name" }, "name=?", new String[] { name }, null, null, "name desc");
    	 
    	retval = cursor.moveToFirst();
    	
    	if (cursor != null && !cursor.isClosed()) {
    		cursor.close();
    	}
    	
    	return retval;
    }
    
    /* return true if table has any records */
    public boolean recordExists()
    {
    	boolean retval = false;
    	// Same check with no filter, so it is true once any row is stored, for example after one
    	// successful registration.
    	Cursor cursor = this.db.query(TABLE_NAME, new String[] { "name" }, null, null, null, null, "name desc");
    	
    	retval = cursor.moveToFirst();
    	
    	if (cursor != null && !cursor.isClosed()) {
    		cursor.close();
    	}
    	
    	return retval;
    }
    
    public List<String> selectAll() 
    {
        List<String> list = new ArrayList<String>();
        // Names come back sorted descending, so "Zoe" comes before "Adam"; an empty table gives an
        // empty list because moveToFirst fails and the loop is skipped.
        Cursor cursor = this.db.query(TABLE_NAME, new String[] { "name" }, null, null, null, null, "name desc");
        
        if (cursor.moveToFirst()) 
        {
            do 
            {
                list.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        
        if (cursor != null && !cursor.isClosed()) 
        {
            cursor.close();
        }
        
        return list;
    }
    
    private static class UsersSQLOpenHelper extends SQLiteOpenHelper
    {
        UsersSQLOpenHelper(Context context) 
        {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }
        
        @Override
        public void onCreate(SQLiteDatabase db) 
        {
            db.execSQL("CREATE TABLE " + TABLE_NAME + " (id INTEGER PRIMARY KEY, name TEXT, lastName TEXT, email TEXT, institution TEXT, title TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
        {
            // Replaces the table without copying old rows, so an upgrade loses all saved
            // registrations.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            onCreate(db);
        }
    }
}
