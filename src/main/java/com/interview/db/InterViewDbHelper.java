/*
 * Copies a prebuilt SQLite database out of a raw resource into the app's database directory the
 * first time, opens it, and reads question rows as Item objects. init must run before the queries,
 * because both query methods read the one connection it opens, and dispose closes that connection.
 * getAllItem loads every row, while getItemForOffset picks a paged or keyword query from a map of
 * string parameters.
 */
package com.interview.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;


import com.interview.model.Item;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InterViewDbHelper {
	/**
	 * Null until init opens the file; package-private and shared by all queries.
	 */
	SQLiteDatabase interViewDb;
	private static final String DATABASE_FILENAME = "question";
	
	/**
	 * id is the raw resource that holds the prebuilt database bytes.
	 */
	public void init(Context context , int id){
		try{
			File databaseFile = context.getDatabasePath(DATABASE_FILENAME);
			String databasePath = databaseFile.getParentFile().getAbsolutePath();
			// question.db在应用数据库目录中的名字
			String databaseFilename = databaseFile.getAbsolutePath(); 
			
			File dir = new File(databasePath);
			// mkdir creates only the last directory level, not missing parents.
			if (!dir.exists()){
				dir.mkdir();
			}
			
			if (!(new File(databaseFilename)).exists()){			
				// 读入question.db
				try (InputStream is = context.getResources().openRawResource(id);
						FileOutputStream fos = new FileOutputStream(databaseFilename + ".part")) {
					// Copies in 1 KB chunks until read reports no more bytes.
					byte[] buffer = new byte[1024];
					int count = 0;
					while ((count = is.read(buffer)) > 0){
						fos.write(buffer, 0, count);
					}
				
					fos.flush();
				}
				// A failed copy leaves no file under the real name, so the next start copies again.
				new File(databaseFilename + ".part").renameTo(new File(databaseFilename));
			}	
			// Any failure above is swallowed and leaves interViewDb null, so getAllItem and
			// getItemForOffset then return an empty list.
			interViewDb = SQLiteDatabase.openOrCreateDatabase(databaseFilename, null);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public List<Item> getAllItem(){
		ArrayList<Item> al=new ArrayList<Item>();
		String sql="select [_id],[q],[a] from question ;";
		if(interViewDb!=null){
			Cursor cursor = interViewDb.rawQuery(sql, null);
			Item item;
			while(cursor.moveToNext()){
				// Column indexes follow the select order: _id, q, a.
				int id = cursor.getInt(0);
				String q=cursor.getString(1);
				String a = cursor.getString(2);	
				item=new Item();
				item.setId(id);
				item.setQ(q);
				item.setA(a);
				al.add(item);
			}
			cursor.close();
		}
		else{
			 System.out.print("interView creat fail!!!!");
		}
		return al;
	}
	
	public ArrayList<Item> getItemForOffset(Map<String,Object> map){
		String pagesize=(String)map.get("pagesize");
		String start=(String)map.get("start");
		ArrayList<Item> al=new ArrayList<Item>();
		String sql=null;
		String[] args=null;
		// Both values are put into the SQL text as they stand, so they must be numeric strings;
		// for example pagesize "20" and start "40" return rows 41 to 60 ordered by _id.
		if(pagesize!=null&&start!=null){
			sql="select [_id],[q],[a] from question order by _id limit "+pagesize+" offset "+start+";";
	}		
		// A search screen that closed before its task ran has already disposed this helper.
		if(interViewDb==null||!interViewDb.isOpen()){
			return al;
		}
		String keyword=(String)map.get("keyword");
		// A keyword replaces the paged query entirely and is matched anywhere inside q; SQLite's
		// LIKE ignores ASCII case.
		if(keyword!=null ){
			sql="select  [_id],[q],[a]  from question where q like ?;";
			args=new String[]{"%"+keyword+"%"};
		}
		Cursor cursor = interViewDb.rawQuery(sql, args);
		Item item;
		while(cursor.moveToNext()){
			int id = cursor.getInt(0);
			String q=cursor.getString(1);
			String a = cursor.getString(2);	
			item=new Item();
			item.setId(id);
			item.setQ(q);
			item.setA(a);
			al.add(item);
		}
		cursor.close();
		return al;
	}
	public void dispose(){
		if(interViewDb!=null)
			interViewDb.close();
	}
	
}
