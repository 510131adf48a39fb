/*
 * Adapts a list of lessons for a list view: each row shows the lesson's name and, when tapped,
 * passes that lesson and its position to the listener given at construction.
 */
package com.mobile.grammar.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mobile.grammar.R;

import java.util.List;

public class LessonAdapter extends ArrayAdapter<Lesson> {

	public interface LessonListener {
		void click_play(Lesson obj, int index);
	}

	private int resource;
	private LessonListener listener;

	public LessonAdapter(Context context, int resource, List<Lesson> objects, LessonListener listener) {
		super(context, resource, objects);
		this.resource = resource;
		this.listener = listener;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Only a null convertView inflates the layout; a recycled row is reused and must already
		// contain item_name.
		if (convertView == null)
			convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
		final Lesson obj = getItem(position);
		((TextView)convertView.findViewById(R.id.item_name)).setText(obj.name);
		// A new listener is set on every bind, so a recycled row reports the lesson and position
		// it shows now, not the ones it was first built for.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				listener.click_play(obj, position);
			}
		});
		return convertView;
	}
}
