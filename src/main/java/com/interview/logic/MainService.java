/*
 * Runs a background worker that takes queued Task objects one at a time, loads or pages the
 * question list or runs a search, and posts each result to the main thread. There a Handler finds
 * the target activity by class name and refreshes it. Tasks enter through the static newTask, and
 * the shared state is static: the activity registry, the cached allItem list and the search
 * results. Task 2 fills allItem from the database, so it must run before task 0 pages through it.
 */
package com.interview.logic;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.interview.InterviewActivity;
import com.interview.LogoActivity;
import com.interview.R;
import com.interview.SearchActivity;
import com.interview.db.InterViewDbHelper;
import com.interview.model.Item;

import java.util.ArrayList;
import java.util.List;

public class MainService extends Service implements Runnable{
	
	/**
	 * Searched by getActivityByName and finished by exitApp.
	 */
	public static List<Activity> allActivity= new ArrayList<Activity>();
	public static int lastActivityId;
	public static List<Item> allItem=new ArrayList<Item>();
	
	public Thread t=null;
	public boolean isrun=true;
	public static ArrayList<Task> allTask=new ArrayList<Task>();
	
	@Override
	public void onCreate() {
		super.onCreate();
		this.isrun=true;
		if (this.t == null){
			t=new Thread(this);
		}
		t.start();
	}
	@Override
	public void run() {
		while(isrun){
			Task lastTask=null;
			// The task is handled while holding the queue lock, so newTask blocks until it
			// finishes.
			synchronized (allTask) {
				if(allTask.size()>0){
						// Oldest task first; at most one task per pass, then a one-second sleep.
						lastTask=allTask.get(0);
						doTask(lastTask);			
				} 
			}
			Log.d("debug main Service", ".............");
			try {
				Thread.sleep(1000);
			} catch (Exception e) {
				
			}
		}		
	}
	public void doTask(Task task){
		Message mess=hand.obtainMessage();
		mess.what=task.getTaskID();
		int nowpage=0;
		if(task.getTaskParam().get("nowpage")!=null){
			nowpage=(Integer) task.getTaskParam().get("nowpage");
		}
		int pagesize=0;
		// pagesize is read only when a nowpage entry exists; both are unboxed Integers and default
		// to 0.
		if(task.getTaskParam().get("nowpage")!=null){
			pagesize=(Integer) task.getTaskParam().get("pagesize");
		}
		// For nowpage 2, pagesize 10 and 25 cached items: start is 20 and end is min(30, 25) = 25,
		// giving items 20 to 24.
		int end=(nowpage+1)*pagesize>allItem.size() ? allItem.size() : (nowpage+1)*pagesize;
		int start=nowpage*pagesize;
		switch (task.getTaskID()) {
		case 2:
			// An already filled cache is kept, but the message is still sent so the logo screen
			// completes.
			if(allItem.size()==0){
			InterViewDbHelper interViewDbHelper = (InterViewDbHelper)task.getTaskParam().get("interViewDbHelper");
			List<Item> alist=interViewDbHelper.getAllItem();
			allItem=alist;
			}
			break;
		case 0:
			List<Item> li=allItem.subList(start, end);
			mess.obj=li;
			break;
		case 3:
			InterViewDbHelper searchDbHelper = (InterViewDbHelper)task.getTaskParam().get("interViewDbHelper");
			searchlist=searchDbHelper.getItemForOffset(task.getTaskParam());
			mess.obj=searchlist;
		default:
			break;
		}
		// A message goes out for every task id, including ones with no case above.
		hand.sendMessage(mess);
		allTask.remove(task);

	}
	public static ArrayList<Item> searchlist=new ArrayList<Item>();
	public static void newTask(Task task){
		synchronized (allTask) {
			allTask.add(task);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		this.isrun=false;
		this.t=null;
	}
	
	/**
	 * Matches when name occurs anywhere in the full class name; the first registered match wins,
	 * and null means none.
	 */
	public static Activity getActivityByName(String name){
		for(Activity ac : allActivity){
			if(ac.getClass().getName().indexOf(name)>=0){
				return ac;
			}
		}
		return null;
	}
	
	public static void  exitApp(Context con){
		for(Activity ac : allActivity){
			ac.finish();
		}
		Intent it=new Intent(con, MainService.class);
		con.stopService(it);
	}
	public static void  promptExit(final Context con){
		LayoutInflater lf=LayoutInflater.from(con);
		View exitV=lf.inflate(R.layout.exitdialog, null);
		AlertDialog.Builder ab=new AlertDialog.Builder(con);
		ab.setView(exitV);
		ab.setPositiveButton(R.string.exit, new  DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				exitApp(con);
			}
		});
		ab.setNegativeButton(R.string.cancel, null);
		ab.show();
	}
		
	
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
	/**
	 * Created while the service is constructed on the main thread, so handleMessage runs there and
	 * may touch views.
	 */
	private Handler hand=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
					switch (msg.what) {
					case 0 :
						InterviewActivity in=(InterviewActivity) MainService.getActivityByName("Interview");
						in.refresh(msg.obj);
						break;
					case InterviewActivity.REFRESH_ITEM :
						InterviewActivity ins2=(InterviewActivity) MainService.getActivityByName("Interview");
						ins2.refresh(msg.obj);
						break;
					case 2:
						LogoActivity logo=(LogoActivity) MainService.getActivityByName("Logo");
						logo.commplete();
						break;
					case 3:
						SearchActivity sa=(SearchActivity) MainService.getActivityByName("Search");
						// The search screen may have closed before its results arrived.
						if(sa!=null)
							sa.refresh(msg.obj);
						break;
					default:
						break;
					}
		}		
	};
	
}
