/*
 * Creates a "question" table with an autoincrement id, question and answer text and two
 * timestamps, and offers insert, update and delete on it. Each write opens the writable database
 * through SQLiteOpenHelper, and the insert and update also close it afterwards.
 */
package com.interview.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class CreateDbHelper extends SQLiteOpenHelper{
	private static String tableName="question";
	public CreateDbHelper(Context context,String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context,name,factory, version);
	}
	
	/**
	 * Uses the default cursor factory and schema version 1.
	 */
	public CreateDbHelper(Context context,String name){
		this(context,name,null,1);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		String createTableSQL="CREATE TABLE [question] ("+
			   "[_id] INTEGER PRIMARY KEY AUTOINCREMENT,"+ 
			   "[q] TEXT,"+
			   "[a] TEXT,"+
			   "[time_created] DATETIME,"+
			   "[last_modified] DATETIME"+
			   ");";
		try{
			// Dropping first lets creation succeed even when a table of that name already exists.
			db.execSQL("DROP TABLE if exists  [question]");
			db.execSQL(createTableSQL);
		}catch(SQLException ex){
			// The error is only logged, so a failed create leaves the database without the table.
			Log.e("tag", "exception" + ex);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	
	public void addItem(String q,String a){
		SQLiteDatabase db=this.getWritableDatabase();
		// Text is bound as parameters; both timestamps come from SQLite's datetime('now'), which
		// is UTC.
		String sql="INSERT INTO ["+tableName+"]([q],[a],[time_created],[last_modified]) values (?,?,datetime('now'),datetime('now'));";
		db.execSQL(sql, new Object[]{q, a});
		db.close();
	}
	public void Modifyquestion(int id,String q,String a){
		SQLiteDatabase db=this.getWritableDatabase();
		// time_created is left untouched, so only last_modified moves on each edit.
		String sql="UPDATE ["+tableName+"] SET [q]=?,[a] = ?,[last_modified] = datetime('now') where [_id] = "+id+";";
		db.execSQL(sql, new Object[]{q, a});
		db.close();
	}
	
	public void deleteItemByid(int id){
		SQLiteDatabase db=this.getWritableDatabase();
		String sql="DELETE FROM "+tableName+" WHERE _id = "+id+";";
		db.execSQL(sql);
	}
	
	public void deleteall(Context context){
		context.deleteDatabase(tableName);
	}
	
}
