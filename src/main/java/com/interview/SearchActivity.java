/*
 * Keyword search over the questions, using its own InterViewDbHelper loaded from the raw question
 * resource. The search button queues Task(3, param) with the keyword and that helper. refresh
 * takes the hits from its first argument, shows a toast when there are none and lists them through
 * ItemAdapter. Tapping a hit opens DetailActivity for a result, and a RESULT_OK return rebuilds
 * the list from MainService.searchlist.
 */
package com.interview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.interview.db.InterViewDbHelper;
import com.interview.logic.IInterViewActivity;
import com.interview.logic.MainService;
import com.interview.logic.Task;
import com.interview.model.Item;

import java.util.HashMap;
import java.util.List;

public class SearchActivity extends Activity implements IInterViewActivity {
	public InterViewDbHelper interViewDbHelper;
	public List<Item> searhlist;
	public ListView listView;

	public View process;

	public void init() {

	}

	public void refresh(Object... param) {

		// Hides the progress view whether or not anything was found.
		process.setVisibility(View.GONE);
		searhlist = (List) param[0];
		if (searhlist == null || searhlist.size() == 0) {
			Toast toast = Toast.makeText(getApplicationContext(),
					R.string.nodata, Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
		// An adapter is set even for an empty result, which clears the previous hits.
		ItemAdapter ia = new ItemAdapter(this, searhlist);
		Log.d("data ref", "data ok");
		listView.setAdapter(ia);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.search);
		final Button searchBut = (Button) findViewById(R.id.search_but);
		final EditText searchText = (EditText) findViewById(R.id.search_text);
		MainService.allActivity.add(this);
		listView = (ListView) findViewById(R.id.freelook_listview);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent in = new Intent();
				in.setClass(SearchActivity.this, DetailActivity.class);
				Bundle bundle = new Bundle();
				// Marks the origin so DetailActivity indexes MainService.searchlist, not allItem,
				// with id - 1: the hit's 1-based position in that list.
				bundle.putInt("from", DetailActivity.FROMSEARCH);
				bundle.putInt("id", position + 1);
				in.putExtras(bundle);
				startActivityForResult(in, 0);
			}

		});
		process = findViewById(R.id.progress);
		interViewDbHelper = new InterViewDbHelper();
		// Loaded here and disposed in onDestroy, so each search task gets a helper that lasts as
		// long as this screen.
		interViewDbHelper.init(this,R.raw.question);

		searchBut.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Only an exactly empty field is rejected; a keyword made of spaces is still
				// searched.
				if ("".equals(searchText.getText().toString())) {
					Toast toast = Toast.makeText(getApplicationContext(),
							R.string.searchword, Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				} else {
					HashMap param = new HashMap();
					param.put("keyword", searchText.getText().toString());
					param.put("interViewDbHelper", interViewDbHelper);
					Task task = new Task(3, param);
					MainService.newTask(task);
				}
			}

		});
	}

	protected void onDestroy() {
		super.onDestroy();
		interViewDbHelper.dispose();
		// Leaves MainService.allActivity, balancing the add in onCreate.
		MainService.allActivity.remove(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case RESULT_OK:
			// Rebuilding from MainService.searchlist keeps the rows in the same order that
			// DetailActivity indexes by position + 1.
			ItemAdapter ia = new ItemAdapter(this, MainService.searchlist);
			Log.d("data ref", "data ok");
			listView.setAdapter(ia);
			break;

		default:
			break;
		}
	}
}
