/*
 * Shows one question, with its answer block revealed by the show button. onCreate takes the item
 * from MainService.searchlist when the "from" extra equals FROMSEARCH, and from
 * MainService.allItem otherwise. The home list puts no "from" extra, so getInt yields 0 and the
 * allItem path is taken. The return button finishes with RESULT_OK and hands back the intent that
 * started the screen, so the caller can read its extras.
 */
package com.interview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.interview.logic.IInterViewActivity;
import com.interview.logic.MainService;
import com.interview.model.Item;

/**
 * Shows one question and its answer. The "id" extra is a 1-based index: id 1 reads element 0. From
 * the home list it is the item id from ItemAdapter.getItemId; from search, the hit's position + 1.
 */
public class DetailActivity extends Activity implements
		IInterViewActivity, android.view.View.OnClickListener {

	public TextView qa;
	public TextView an;
	public Button returnBut;
	public Button showBut;
	private static final int FLING_MIN_DISTANCE = 100;
	private static final int FLING_MIN_VELOCITY = 200;
	public ViewFlipper viewFlipper;
	public LinearLayout line;
	public Intent intent;

	public GestureDetector detector;

	public int from;
	public static int FROMSEARCH = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.detail);
		qa = (TextView) findViewById(R.id.detail_qa);
		an = (TextView) findViewById(R.id.detail_an);
		returnBut = (Button) findViewById(R.id.detail_return);
		showBut = (Button) findViewById(R.id.showButton);
		line = (LinearLayout) findViewById(R.id.answerBlock);
		returnBut.setOnClickListener(this);
		showBut.setOnClickListener(this);

		intent = this.getIntent();
		int id = intent.getExtras().getInt("id");

		from = intent.getExtras().getInt("from");

		Item item;

		// Search results live in a separate list, indexed by the hit's position.
		if (from == FROMSEARCH)
			//从搜索条目过来的
			item = MainService.searchlist.get(id - 1);
		else
			item = MainService.allItem.get(id - 1);

		an.setText(item.getA());
		// The title carries the item's own id, not its list index: an item with id 7 and question
		// text Q shows "7.Q".
		qa.setText(item.getId() + "." + item.getQ());
	}

	public void updateViewFlipper() {

	}

	public void init() {

	}

	@Override
	public void refresh(Object... param) {

	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.showButton:
			// Only shows the block; nothing in this class hides it again.
			line.setVisibility(View.VISIBLE);
			break;
		case R.id.detail_return:
			// Passing the starting intent back returns its extras, such as the "nowpage" the home
			// list put, to the caller's onActivityResult.
			setResult(RESULT_OK, intent);
			if (from == FROMSEARCH)
				this.intent.setClass(DetailActivity.this,
						InterviewActivity.class);
			else
				this.intent.setClass(DetailActivity.this, SearchActivity.class);
			this.finish();
			break;
		default:
			break;
		}

	}
}
