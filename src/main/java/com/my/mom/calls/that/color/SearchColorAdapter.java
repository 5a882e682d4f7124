/*
 * Lists Color objects by name and swatch for SearchColorsActivity and narrows them with a name
 * filter. colorList is the list passed in and is what the rows display. arrayList is a snapshot of
 * all entries taken at construction, from which filter rebuilds colorList. Tapping a row returns
 * its color as the activity's result and finishes it, and a long press asks the activity to show
 * details.
 */
package com.my.mom.calls.that.color;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.my.mom.calls.that.color.activity.SearchColorsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchColorAdapter extends BaseAdapter {
	 
	// Declare Variables
	private Context mContext;
	LayoutInflater inflater;
	/**
	 * This is the same object as the caller's list, so filter clears and refills the caller's list
	 * in place.
	 */
	public List<Color> colorList = null;
	public ArrayList<Color> arrayList = new ArrayList<Color>();
	 
	public SearchColorAdapter(Context context, List<Color> colorlist) {
	    mContext = context;
	    this.colorList = colorlist;
	    inflater = LayoutInflater.from(mContext);
	    this.arrayList.addAll(colorList);
	}
	 
	/**
	 * Kept in a row's tag so a recycled row skips the findViewById lookups.
	 */
	public class ViewHolder {
	    TextView name;
	    View color;
	}
	 
	/**
	 * Returns its argument unchanged; it overloads getItem rather than overriding getItem(int).
	 */
	public String getItem(String i) {
		return i;
	}
	
	@Override
	public int getCount() {
	    return colorList.size();
	}
	
	@Override
	public Object getItem(int i) {
	    return colorList.get(i);
	}
	
	@Override
	public long getItemId(int i) {
	    return i;
	}
	 
	@Override
	public View getView(final int position, View view, ViewGroup parent) {
	    final ViewHolder holder;
	    // convertView is null when there is no row to recycle; otherwise its holder is reused, and
	    // only the contents and listeners below are reset.
	    if (view == null) {
	        holder = new ViewHolder();
	        view = inflater.inflate(R.layout.item_similar_color, null);
	        // Locate the views in the item layout
	        holder.name = (TextView) view.findViewById(R.id.colorname);
	        holder.color = view.findViewById(R.id.color);
	        view.setTag(holder);
	    } else {
	        holder = (ViewHolder) view.getTag();
	    }
	    // Set the results into the views
	    holder.name.setText(colorList.get(position).getName());
	    // getHex must return a string that parseColor accepts, such as "#RRGGBB", or this throws
	    // IllegalArgumentException.
	    holder.color.setBackgroundColor(android.graphics.Color.parseColor(colorList.get(position).getHex()));
	    // Listen for ListView Item Click
	    view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				//Send result
				Intent intent = new Intent();
				View lilpic = v.findViewById(R.id.color);
				
				// The color is read back from the swatch's ColorDrawable set above, and the cast
				// requires the context to be a SearchColorsActivity.
				intent.putExtra("CLICKED_COLOR", ((ColorDrawable)lilpic.getBackground()).getColor());
				((SearchColorsActivity)mContext).setResult(Activity.RESULT_OK, intent);
				((SearchColorsActivity)mContext).finish();			
			}
	    });
	    view.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				View lilpic = v.findViewById(R.id.color);
				TextView lilname = (TextView) v.findViewById(R.id.colorname);
				ColorDrawable swatch = ((ColorDrawable)lilpic.getBackground());
				((SearchColorsActivity)mContext).showColorInformation(swatch.getColor(), lilname.getText().toString());
				// Returning true consumes the long press so no click follows it.
				return true;
			}
	    });
	    return view;
	}
	 
	// Filters the list by color name
	public void filter(String charText) {
	    // Both sides are lowercased with the default locale, so matching ignores case; for example
	    // "BL" finds a color named "Sky Blue".
	    charText = charText.toLowerCase(Locale.getDefault());
	    colorList.clear();
	    // An empty query restores every entry from the snapshot.
	    if (charText.length() == 0) {
	        colorList.addAll(arrayList);
	    } 
	    else
	    {
	        for (Color color : arrayList) 
	        {
	            if (color.getName().toLowerCase(Locale.getDefault()).contains(charText)) 
	            {
	            	colorList.add(color);
	            }
	        }
	    }
	    notifyDataSetChanged();
	}
}
