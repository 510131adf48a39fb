/*
 * Shows each listed app as a row with its name and icon; rows get no click handler here, so taps
 * are left to the list's item-click listener.
 */
package com.mobile.grammar.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.grammar.R;

import java.util.List;

public class MoreAppAdapter extends ArrayAdapter<AppObj> {

	private int resource;

	public MoreAppAdapter(Context context, int resource, List<AppObj> objects) {
		super(context, resource, objects);
		this.resource = resource;
	}

	/**
	 * Fills the given view in place (or a new one), so a visible row can be refreshed through it.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
		AppObj obj = getItem(position);
		((TextView)convertView.findViewById(R.id.item_name)).setText(obj.appName);
		((ImageView)convertView.findViewById(R.id.item_icon)).setImageBitmap(obj.appIcon);
		return convertView;
	}
}
