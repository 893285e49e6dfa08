/*
 * Home screen that pages through the question list, 15 items at a time. Each page load queues
 * Task(0, param) on MainService with nowpage and pagesize. refresh then takes the loaded list from
 * its first argument, builds or updates the list adapter, recomputes the page count from
 * MainService.allItem and reveals the paging controls. nowpage is written to the "interview"
 * preferences on pause, stop and destroy, and read back in onCreate, so a later launch resumes on
 * the same page. Tapping a row opens DetailActivity for a result, and a RESULT_OK return reloads
 * the page it was opened from.
 */
package com.interview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.interview.logic.IInterViewActivity;
import com.interview.logic.MainService;
import com.interview.logic.Task;

import java.util.HashMap;
import java.util.List;

public class InterviewActivity extends Activity implements IInterViewActivity {
    /**
     * Zero-based page index; the page label shows nowpage + 1.
     */
    public int nowpage = 0;
    public int pagesize = 15;
    public ListView listView;
    public Button preBut;
    public Button nextBut;
    public TextView cpText;
    public TextView pagesText;
    /**
     * Stays 0 until the first refresh, and with 0 the next button's check nowpage < -1 always
     * fails.
     */
    public int totalpage = 0;

    public static final int REFRESH_ITEM = 1;

    public View process;

    public static final String PREFS_NAME = "interview";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        listView = (ListView) findViewById(R.id.freelook_listview);

        process = findViewById(R.id.progress);

        preBut = (Button) findViewById(R.id.main_pre);
        nextBut = (Button) findViewById(R.id.main_next);
        cpText = (TextView) findViewById(R.id.main_sp);
        pagesText = (TextView) findViewById(R.id.main_pages);
        // The paging controls stay hidden until refresh has data to show.
        preBut.setVisibility(View.GONE);
        nextBut.setVisibility(View.GONE);
        cpText.setVisibility(View.GONE);
        pagesText.setVisibility(View.GONE);
        MainService.allActivity.add(this);
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Falls back to page 0 when nothing has been saved yet.
        nowpage = settings.getInt("nowpage", 0);
        // Runs after nowpage is restored, so the first task asks for the saved page.
        init();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent in = new Intent();
                in.setClass(InterviewActivity.this, DetailActivity.class);
                Bundle bundle = new Bundle();
                // Sent along so it comes back in the result intent that onActivityResult reads.
                bundle.putInt("nowpage", nowpage);
                bundle.putInt("id", (int)id);
                in.putExtras(bundle);
                startActivityForResult(in, 0);
            }

        });

        nextBut.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Keeps nowpage within 0 to totalpage - 1; the increment comes before the Task is
                // built, so the task asks for the new page.
                if (nowpage < totalpage - 1) {
                    HashMap param = new HashMap();
                    nowpage++;
                    param.put("nowpage", nowpage);
                    param.put("pagesize", pagesize);
                    Task task = new Task(0, param);
                    MainService.newTask(task);
                }
            }

        });
        preBut.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (nowpage > 0) {
                    HashMap param = new HashMap();
                    nowpage--;
                    param.put("nowpage", nowpage);
                    param.put("pagesize", pagesize);
                    Task task = new Task(0, param);
                    MainService.newTask(task);
                }
            }

        });
    }

    public void saveData() {
        // 保存用户数据
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("nowpage", nowpage);
        // 提交数据
        editor.commit();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        saveData();
        MainService.allActivity.remove(this);
        // Ends the process when the screen closes for good, so saveData has to come first. A
        // configuration change recreates the screen instead.
        if (!isChangingConfigurations())
            android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    protected void onStop() {
        super.onStop();
        saveData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving on pause as well as on stop and destroy keeps the page even when the later
        // callbacks never run.
        saveData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The detail screen's return button gives RESULT_OK; leaving it with the back key gives
        // RESULT_CANCELED, which reloads nothing.
        switch (resultCode) {
        case RESULT_OK:
            // This local shadows the field, so the reload asks for the page that was sent to the
            // detail screen and the field nowpage keeps its value.
            int nowpage = data.getExtras().getInt("nowpage");

            HashMap param = new HashMap();
            param.put("context", this);
            param.put("nowpage", nowpage);
            param.put("pagesize", pagesize);
            Task task = new Task(0, param);
            MainService.newTask(task);
            break;

        default:
            break;
        }
    }

    public void init() {
        // Starts MainService before queueing the first load, and passes this screen as "context".
        Intent it = new Intent(this, MainService.class);
        startService(it);
        HashMap param = new HashMap();
        param.put("context", this);
        param.put("nowpage", nowpage);
        param.put("pagesize", pagesize);
        Task task = new Task(0, param);
        MainService.newTask(task);
    }

    public void refresh(Object... param) {
        process.setVisibility(View.GONE);
        // A new adapter is built on page 0 or when none exists yet; otherwise addMoreData replaces
        // the existing adapter's list with the new one.
        if (nowpage == 0 || listView.getAdapter() == null) {
            ItemAdapter ia = new ItemAdapter(this, (List) param[0]);
            Log.d("data ref", "data ok");
            ia.notifyDataSetChanged();
            listView.setAdapter(ia);
        } else {
            ((ItemAdapter) listView.getAdapter()).addMoreData((List) param[0]);
        }
        // The integer addition runs before the string concatenation, so page index 2 shows "3".
        cpText.setText(nowpage + 1 + "");
        // Ceiling division: 31 items give 31 / 15 = 2, plus 1 for the remainder, so 3 pages; 30
        // items give exactly 2; an empty list gives 0.
        totalpage = MainService.allItem.size() % pagesize == 0 ? MainService.allItem
                .size()
                / pagesize
                : MainService.allItem.size() / pagesize + 1;
        pagesText.setText(totalpage + "");
        preBut.setVisibility(View.VISIBLE);
        nextBut.setVisibility(View.VISIBLE);
        cpText.setVisibility(View.VISIBLE);
        pagesText.setVisibility(View.VISIBLE);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean returndata = false;
        // Consuming the back key stops the default finish and hands the key to
        // MainService.promptExit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returndata = true;
            MainService.promptExit(this);
        } else {
            returndata = super.onKeyDown(keyCode, event);
        }

        return returndata;
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 1 to 3 here are the cases matched in onMenuItemSelected.
        menu.add(1, 1, 0, R.string.search).setIcon(R.drawable.setting);
        menu.add(1, 2, 1, R.string.about).setIcon(R.drawable.switchuser);
        menu.add(1, 3, 2, R.string.exit).setIcon(R.drawable.menu_exit);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 响应点击事件
     */
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        switch (item.getItemId()) {
        case 1:
            Intent it = new Intent();
            it.setClass(this, SearchActivity.class);
            startActivity(it);
            break;
        case 2:
            AlertDialog.Builder dialog = new AlertDialog.Builder(this).setTitle("关于").setMessage(
                    "精选了java面试题及答案，方便找工作的朋友查看。祝求职胜利Y(^_^)Y").setPositiveButton(
                    "取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }

                    });
            dialog.show();
            break;
        case 3:
            MainService.exitApp(this);
            break;

        default:
            break;
        }
        return super.onMenuItemSelected(featureId, item);
    }
}
