/*
 * Shows saved colors as list rows, each with a swatch, a name and a remove button. The constructor
 * splits each pipe-joined entry and fills three parallel lists: the color as a decimal int string,
 * the name and the type. getView and getCount read those lists by index. Tapping a row returns its
 * color and type to the hosting ViewSavedActivity, and a long press asks that activity to show
 * color details. The remove button deletes the row from the SavedColors database and from the
 * lists.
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
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.my.mom.calls.that.color.activity.ViewSavedActivity;

import java.util.ArrayList;
import java.util.List;

public class SavedColorAdapter extends ArrayAdapter<String>{
	public SavedColorAdapter(Context context, List<String> objects) {
		super(context, R.layout.item_saved_color, objects);
		// Each entry is "name|type|red|green|blue"
		for (int s=0; s < objects.size(); s++) {
			// Field initializers such as glue and the three lists run right after super(...)
			// returns, so they are ready here. glue is an escaped regex because split takes a
			// pattern, and a bare | would match the empty string between every character.
			String[] temp = objects.get(s).split(glue);
			String c_name = temp[0];
			// An entry with fewer than five fields throws ArrayIndexOutOfBoundsException, and a
			// non-numeric field throws NumberFormatException, so either one fails construction.
			int c_type = Integer.parseInt(temp[1]);
			int c_red = Integer.parseInt(temp[2]);
			int c_green = Integer.parseInt(temp[3]);
			int c_blue = Integer.parseInt(temp[4]);
			
			// Stored as the packed, fully opaque ARGB int written in decimal; for example red 255,
			// green 0, blue 0 gives Color.rgb = 0xFFFF0000, stored as "-65536".
			savedColors.add(""+Color.rgb(c_red, c_green, c_blue));
			savedNames.add(c_name);
			savedTypes.add(c_type);
		}
		mContext = context;
	}

	private View color;
	private RelativeLayout item;
	private TextView name;
	private Context mContext;
	private Button remove;
	List<String> objects;
	SavedColorAdapter mAdapter = this;
	/**
	 * savedColors, savedNames and savedTypes are parallel: index i of each describes the same row,
	 * so they must be added to and removed from together.
	 */
	List<String> savedColors = new ArrayList<String>();
	List<String> savedNames = new ArrayList<String>();
	List<Integer> savedTypes = new ArrayList<Integer>();
    String glue = "\\|";
	 
	public View getView(int position, View convertView, ViewGroup parent) {
			 
	  LayoutInflater mInflater = (LayoutInflater) mContext
	        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	  // A new row view is inflated on each call and convertView is not reused, so tags and
	  // listeners are set afresh every time.
	  View mView = mInflater.inflate(R.layout.item_saved_color, null);

	  String colorstring = savedColors.get(position);
	  String namestring = savedNames.get(position);
	  int c_type = savedTypes.get(position);
	  
	  color = mView.findViewById(R.id.color);
	  item = (RelativeLayout) mView.findViewById(R.id.item);
	  // The row position rides on the view tag so the click listener can look up the matching
	  // type.
	  item.setTag(new Integer(position));
	  item.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Integer pos = (Integer) v.getTag();

				Intent intent = new Intent();
				View lilpic = v.findViewById(R.id.color);
				
				// The color is read back from the background set by setBackgroundColor below.
				// The context must be a ViewSavedActivity or the cast throws.
				intent.putExtra("CLICKED_COLOR", ((ColorDrawable)lilpic.getBackground()).getColor());
				// The caller receives CLICKED_COLOR as an int and CLICKED_COLOR_TYPE as the stored
				// type code.
				intent.putExtra("CLICKED_COLOR_TYPE", savedTypes.get(pos));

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
				// Consumed, so the release delivers no click that would close the list and the
				// dialog.
				return true;
			}
	  });
	  remove = (Button) mView.findViewById(R.id.removecolor);
	  remove.setTag(new Integer(position));
	  remove.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Integer pos = (Integer) v.getTag();
				TinyDB tinydb = new TinyDB(getContext());
				SavedColors mDbHelper = new SavedColors(getContext());
				
				// delete matches on name, the table's primary key, and returns the number of rows
				// removed; zero means nothing matched.
				int deleted = mDbHelper.delete(savedNames.get(pos));
				if (deleted != 0) {
					Toast.makeText(getContext(), "'" + savedNames.get(position) + "' removed from saved colors", Toast.LENGTH_SHORT).show();
					savedColors.remove(position);
					savedNames.remove(position);
					savedTypes.remove(position);
					// Once the lists shrink, getCount drops by one and the refresh redraws the
					// remaining rows at shifted positions.
					mAdapter.notifyDataSetChanged();
				} else {
					Toast.makeText(getContext(), "Failed to remove '" + savedNames.get(position) + "'...", Toast.LENGTH_LONG).show();
				}

			}
	  });
	  name = (TextView) mView.findViewById(R.id.colorname);

	  int new_color = 0;
	  try {
		  // Strings from the constructor are decimal numbers such as "-65536". parseColor rejects
		  // these because they neither start with '#' nor name a color, so the catch branch parses
		  // them with Integer.parseInt.
		  int temp =  Color.parseColor(colorstring);
		  // On the parseColor path the alpha is discarded and forced to opaque.
		  new_color = Color.rgb(Color.red(temp), Color.green(temp), Color.blue(temp));
	  } catch (IllegalArgumentException e) {
		  new_color = Integer.parseInt(colorstring);
	  }
   
	  color.setBackgroundColor(new_color);
	  name.setText(namestring);
		 
	  return mView;
	}
	
		
		
	@Override
	public int getCount() {
		// Counts the parsed names rather than the list given to the superclass, so removals from
		// savedNames change the row count.
		return this.savedNames.size();
	}
}
