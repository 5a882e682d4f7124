/*
 * Shows colors as rows of swatch and name inside a ViewSavedActivity. The constructor takes the
 * color string and the name from each group of three entries and puts them into two parallel
 * lists. getView and getCount read those lists by index. Tapping a row returns its color as the
 * activity's result and finishes it, and a long press asks the activity to show details.
 */
package com.my.mom.calls.that.color;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.my.mom.calls.that.color.activity.ViewSavedActivity;

import java.util.ArrayList;
import java.util.List;

public class SimilarColorAdapter extends ArrayAdapter<String>{
	public SimilarColorAdapter(Context context, List<String> objects) {
		super(context, R.layout.item_similar_color, objects);
		// Entries come in groups of three: color, name, and a third unused value
		for (int s=0; s < objects.size(); s+=3) {
			// Only s and s+1 are read, so each start index must have at least one entry after it;
			// a final group of one would throw IndexOutOfBoundsException.
			savedColors.add(objects.get(s));
			savedNames.add(objects.get(s+1));
		}
		mContext = context;
	}

	private View color;
	private RelativeLayout item;
	private TextView name;
	private Context mContext;
	List<String> objects;
	List<String> savedColors = new ArrayList<String>();
	List<String> savedNames = new ArrayList<String>();
	 
	public View getView(int position, View convertView, ViewGroup parent) {
			 
	  LayoutInflater mInflater = (LayoutInflater) mContext
	        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	  // A new row is inflated on each call, so listeners are attached fresh every time.
	  View mView = mInflater.inflate(R.layout.item_similar_color, null);

	  String colorstring = savedColors.get(position);
	  String namestring = savedNames.get(position);
	  color = mView.findViewById(R.id.color);
	  item = (RelativeLayout) mView.findViewById(R.id.item);
	  item.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				View lilpic = v.findViewById(R.id.color);
				// Reads the opaque color set on the swatch below; the cast requires the context to
				// be a ViewSavedActivity.
				intent.putExtra("CLICKED_COLOR", ((ColorDrawable)lilpic.getBackground()).getColor());

				((ViewSavedActivity)mContext).setResult(Activity.RESULT_OK, intent);
				((ViewSavedActivity)mContext).finish();			
			}
	  });
	  item.setOnLongClickListener(new View.OnLongClickListener(){
			@Override
			public boolean onLongClick(View v) {
				View lilpic = v.findViewById(R.id.color);
				TextView lilname = (TextView) v.findViewById(R.id.colorname);
				ColorDrawable swatch = ((ColorDrawable)lilpic.getBackground());
				((ViewSavedActivity)mContext).showColorInformation(swatch.getColor(), lilname.getText().toString());
				return true;
			}
	  });
	  name = (TextView) mView.findViewById(R.id.colorname);

	  // The color string must be in a form parseColor accepts. Alpha is then dropped, so
	  // "#80FF0000" becomes 0xFFFF0000, opaque red.
	  int temp =  Color.parseColor(colorstring);
	  int new_color = Color.rgb(Color.red(temp), Color.green(temp), Color.blue(temp));
	  color.setBackgroundColor(new_color);
	  name.setText(namestring);
		 
	  return mView;
	}
	
	/**
	 * Returns its argument; it overloads getItem rather than overriding the superclass
	 * getItem(int).
	 */
	public String getItem(String position) {
		return position;
	}
		
	@Override
	public int getCount() {
		// Counts parsed names, one per group of three, rather than the raw list given to the
		// superclass; nine entries give three rows.
		return this.savedNames.size();
	}
}
