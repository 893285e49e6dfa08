/*
 * Adapts a list of Item objects to list rows, each showing the item's id, a dot and its question.
 * The list given to the constructor or to addMoreData is stored by reference, not copied, and
 * every row query reads from it.
 */
package com.interview;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.interview.model.Item;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Row ids are the items' getId values. From the home list DetailActivity uses them as 1-based
 * indexes into MainService.allItem.
 */
class ItemAdapter extends BaseAdapter {

	public List<Item> alls = new CopyOnWriteArrayList<Item>();
	public Context context;

	public ItemAdapter(Context con, List<Item> allItem) {
		// Replaces the default CopyOnWriteArrayList with the caller's list.
		this.alls = allItem;
		context = con;
	}

	public int getCount() {
		Log.d("getCount", alls.size() + "");
		return alls.size();
	}

	public Object getItem(int position) {
		return alls.get(position);
	}
	
	public void addMoreData(List<Item> moreItem){
		// Replaces the whole list rather than appending to it, so the caller must pass every row
		// to show.
		alls=moreItem;
		this.notifyDataSetChanged();
	}

	public long getItemId(int index) {
		return alls.get(index).getId();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		Log.d("listview", alls.size() + "");
		View statusView;
		TextView tv;
		// A recycled view is reused only when it has the text view this row needs; otherwise the
		// row layout is inflated fresh.
		if (convertView != null && convertView.findViewById(R.id.tvItemContent) != null) {
			Log.d("listview", "do getView " + position + " getOldTextView");
			statusView = convertView;
		} else {
			Log.d("listview", "do getView " + position + " getOldTextView");
			LayoutInflater inflater = LayoutInflater.from(this.context);
			statusView = inflater.inflate(R.layout.itemview, null);
		}
		
		 tv=(TextView)statusView.findViewById(R.id.tvItemContent);

		 tv.setText(alls.get(position).getId()+"."+alls.get(position).getQ());

		return statusView;

	}

}
