/*
 * Shows every color of the first spectrum table in a searchable list. Each table row becomes a
 * Color built from its name and hex string, and every edit to the search box passes the lowercased
 * text to the adapter's filter. showColorInformation(int, String) opens the color information
 * dialog for a given color value and name.
 */
package com.my.mom.calls.that.color.activity;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import com.my.mom.calls.that.color.Color;
import com.my.mom.calls.that.color.R;
import com.my.mom.calls.that.color.SearchColorAdapter;
import com.my.mom.calls.that.color.fragment.ColorInformationFragment;
import com.my.mom.calls.that.color.fragment.InputColorDialogFragment;

import java.util.ArrayList;
import java.util.Locale;

public class SearchColorsActivity extends BaseActivity implements ColorInformationFragment.NoticeDialogListener {
    SearchColorAdapter adapter;
	Cursor cursor;
	Context context;
	ArrayList<Color> colorList = new ArrayList<Color>();
	Activity mActivity;
	private ListView list;
	private EditText search;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFormat(PixelFormat.RGBA_8888);
		setContentView(R.layout.activity_search_colors);
		mActivity = this;

		list = (ListView) findViewById(R.id.color_list);
		search = (EditText) findViewById(R.id.search);
		search.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {
				// Reads the whole field rather than the Editable argument. The adapter is assigned
				// later in onCreate, which works because edits can only arrive after onCreate
				// returns.
				String text = search.getText().toString().toLowerCase(Locale.getDefault());
				adapter.filter(text);
			}
		});

		for(int i = 0; i < myMomCallsThat.length; i++) {
			// Table rows hold the hex at index 0 and the name at index 1, while Color takes the
			// name first.
			colorList.add(new Color(myMomCallsThat[i][1], myMomCallsThat[i][0]));
		}

		adapter = new SearchColorAdapter(this, colorList);
		list.setAdapter(adapter);
	}

	/**
	 * Does nothing; this screen opens its dialog through the two-argument overload below.
	 */
	public void showColorInformation() { }

	@Override
	public void getInputDialogColor(InputColorDialogFragment dialog, int clicked) { }

	public void showColorInformation(int color, String name) {
		DialogFragment dialog = new ColorInformationFragment(color, name);
		dialog.show(mActivity.getFragmentManager(), "NoticeDialogFragment");
	}
}
