/*
 * Shows a bitmap passed in the launching intent in a zoomable TouchImageView and labels the
 * current color with its closest name from one of two name tables, chosen by a spinner. Changing
 * the spinner or calling updateColor recomputes the label through calculateDifferences, and
 * tapping the label opens a dialog for the entry at closestColor. The menu can take a new photo,
 * list up to 15 nearby named colors, or save the current color. A camera picture and a color
 * picked from the similar-colors screen are both handed back to the caller with RESULT_OK, and the
 * activity then finishes.
 */
package com.my.mom.calls.that.color.activity;

import afzkl.development.colorpickerview.view.ColorPanelView;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.my.mom.calls.that.color.R;
import com.my.mom.calls.that.color.SavedColors;
import com.my.mom.calls.that.color.TinyDB;
import com.my.mom.calls.that.color.TouchImageView;
import com.my.mom.calls.that.color.fragment.ColorInformationFragment;
import com.my.mom.calls.that.color.fragment.InputColorDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class ImageViewActivity extends BaseActivity implements ColorInformationFragment.NoticeDialogListener {

	protected Activity mActivity;
	protected Spinner mSpectrum;
	protected ColorPanelView mColorPanelView;

	TouchImageView img;
	/**
	 * Name table used by the most recent similar-colors search: the comparison table or the main
	 * one.
	 */
	String[][] tempSpectrum;
	protected TextView callthatcolor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera_view);

		mActivity = this;
		tinydb = new TinyDB(mActivity.getApplicationContext());
		db = new SavedColors(mActivity.getApplicationContext());

		mColorPanelView = (ColorPanelView) findViewById(R.id.color_panel);

		img = (TouchImageView) findViewById(R.id.image);
		// The bitmap is read from the "camera_image" extra, the same key this activity writes when
		// it returns a new photo.
		Bitmap bmp = (Bitmap) getIntent().getExtras().get("camera_image");
		img.setColorPanelView(mColorPanelView, bmp);
		img.setImageBitmap(bmp);
		img.setMaxZoom(20f);

		mSpectrum = (Spinner) findViewById(R.id.spectrumPicker);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
				R.array.spectrum_list, android.R.layout.simple_spinner_item);

		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mSpectrum.setAdapter(adapter);

		// Position 0 picks the mom table and position 1 the dad table; any other position keeps
		// the current table. The label is refreshed either way. It reads callthatcolor, which is
		// only assigned further down in onCreate.
		mSpectrum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				if (position == 0) {
					colorSpectrum = myMomCallsThat;

				} else if (position == 1) {
					colorSpectrum = myDadCallsThat;
				}

				callthatcolor.setText(calculateDifferences(mSpectrum)[1]);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		callthatcolor = (TextView) findViewById(R.id.callthatcolor);
		callthatcolor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				showColorInformation();

			}
		});
	}

	/**
	 * shows information about the current color in a dialog
	 */
	public void showColorInformation() {

		// if closestColor hasn't been calculated yet, do so
		if (closestColor == -1) {
			calculateDifferences(mSpectrum);
		}

		// Column 0 of a table entry is a color string and column 1 is its name; both go to the
		// dialog.
		DialogFragment dialog = new ColorInformationFragment(colorSpectrum[closestColor][0], colorSpectrum[closestColor][1]);
		dialog.show(mActivity.getFragmentManager(), "NoticeDialogFragment");

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.image, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean result = false;
		switch (item.getItemId()) {
			// The case order does not affect matching: the default branch only runs for ids that
			// match none of the three cases.
			case R.id.action_camera:

				Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// CAMERA is handled in onActivityResult as a new photo.
				startActivityForResult(takePictureIntent, CAMERA);

				result = super.onOptionsItemSelected(item);
				break;
			case R.id.action_similar:

				int compareVal;
				// When comparing is on and the original was not the last color clicked, both the
				// reference color and the table come from the comparison side.
				if (comparing && !originalLastClicked) {
					compareVal = Color.rgb(currRedCompare, currGreenCompare, currBlueCompare);
				} else {
					compareVal = Color.rgb(currRed, currGreen,
							currBlue);
				}

				// Each of the 15 rows holds color string, name and distance. The distance is
				// stored as text and parsed back for comparisons.
				int max = 15, granularity = 3;
				String[][] similarColors = new String[max][granularity];
				ArrayList<String> similar = new ArrayList<String>();

				double compareValue, prevFarthest=Integer.MAX_VALUE, currFarthest=0.0;
				int addCount=0;

				if (comparing && !originalLastClicked) {
					tempSpectrum = colorSpectrumCompare;
				} else {
					tempSpectrum = colorSpectrum;
				}

				//go through each color value looking for similar colors
				for (int x=0; x<tempSpectrum.length; x++) {

					compareValue = 0;
					int compareColor = Color.parseColor(tempSpectrum[x][0]);

					// Distance is the sum of absolute channel differences. Example: reference
					// (200,100,50) against (190,110,50) gives 10+10+0 = 20.
					compareValue += Math.abs(Color.red(compareVal) - Color.red(compareColor));
					compareValue += Math.abs(Color.green(compareVal) - Color.green(compareColor));
					compareValue += Math.abs(Color.blue(compareVal) - Color.blue(compareColor));

					//ignore the exact match (same color) and anything more different than the current farthest colors
					if (compareValue > 1 && compareValue < prevFarthest) {

						//put the values into next available slot
						for (int z = 0; z < similarColors.length; z++) {

							// Until all 15 rows are filled, prevFarthest stays at
							// Integer.MAX_VALUE, so every candidate with distance above 1 is
							// added. When the last row fills, prevFarthest becomes the largest
							// stored distance and acts as the bar to beat.
							if (addCount < similarColors.length && similarColors[z][2] == null) {
								addCount++;

								similarColors[z][0] = tempSpectrum[x][0];
								similarColors[z][1] = tempSpectrum[x][1];
								similarColors[z][2] = compareValue+"";

								if(compareValue > currFarthest){
									currFarthest = compareValue;
								}

								if(addCount == similarColors.length){
									prevFarthest = currFarthest;
								}

								break;
							}

							//otherwise if this value is equal to the farthest out, replace that and reset the currFarthest
							else if (similarColors[z][2] != null && (Double.parseDouble(similarColors[z][2]) == prevFarthest)) {
								similarColors[z][0] = tempSpectrum[x][0];
								similarColors[z][1] = tempSpectrum[x][1];
								similarColors[z][2] = compareValue + "";

								currFarthest = 0.0;
								for(int y=0; y<similarColors.length; y++) {
									if (Double.parseDouble(similarColors[y][2]) > currFarthest) {
										currFarthest = Double.parseDouble(similarColors[y][2]);
									}
								}

								prevFarthest = currFarthest;

								break;
							}

						}
					}

				}
				// Rows are sorted by ascending distance, so the nearest color comes first.
				Arrays.sort(similarColors, new Comparator<String[]>() {
					@Override
					public int compare(final String[] entry1, final String[] entry2) {

						String val1 = entry1[2];
						String val2 = entry2[2];
						return Double.compare(Double.parseDouble(val1), Double.parseDouble(val2));
					}
				});

				// The rows are flattened in order (color, name, distance, color, …) for TinyDB
				// storage, alongside the 2-D array passed as an extra.
				for(int i=0; i<similarColors.length; i++){
					similar.addAll(Arrays.asList(similarColors[i]));
				}

				Intent i = new Intent(this, ViewSavedActivity.class);
				i.putExtra("similar_colors", similarColors);
				tinydb.putList("similar_colors", similar);
				// SAVED_COLOR returns the clicked color, which is then forwarded to this
				// activity's caller.
				startActivityForResult(i, SAVED_COLOR);

				result = true;

				break;
			default:
				result = super.onOptionsItemSelected(item);
				break;

			case R.id.action_save:

				//add it to the saved table
				if (db.insert(colorSpectrum[closestColor][1], mSpectrum.getSelectedItemPosition(), currRed, currGreen, currBlue) == -1) {
					Toast.makeText(mActivity.getApplicationContext(),
							"Saving the color failed... is it already saved?", Toast.LENGTH_LONG).show();
				}

				else {
					Toast.makeText(mActivity.getApplicationContext(),
							"\""+colorSpectrum[closestColor][1]+"\" saved", Toast.LENGTH_LONG).show();
				}

				result = true;
				break;
		}

		return result;
	}

	/**
	 * Splits a packed color into the three current channels, then recomputes the closest name for
	 * the label.
	 */
	public void updateColor(int color) {
		currRed = Color.red(color);
		currGreen = Color.green(color);
		currBlue = Color.blue(color);

		callthatcolor.setText(calculateDifferences(mSpectrum)[1]);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			if (requestCode == SAVED_COLOR) {
				//get result from viewSaved
				Bundle extras = data.getExtras();

				Intent intent = new Intent();
				// The clicked color from the saved-colors screen is passed on under the same key,
				// and this activity closes.
				intent.putExtra("CLICKED_COLOR", extras.getInt("CLICKED_COLOR"));
				mActivity.setResult(RESULT_OK, intent);
				mActivity.finish();
			}

			else if(requestCode == INPUT_DIALOG){
				data.getExtras();
			}

			//camera pic just taken
			else if(requestCode == CAMERA){
				Bundle extras = data.getExtras();
				img = (TouchImageView) findViewById(R.id.image);
				Bitmap bmp = (Bitmap) extras.get("data");

				//hand the new picture back to the caller
				Intent i = getIntent();
				// The new photo is put back into the original intent under "camera_image" and
				// returned to the caller instead of being shown here.
				i.putExtra("camera_image", bmp);
				mActivity.setResult(RESULT_OK, i);
				mActivity.finish();
			}
		}
	}

	@Override
	public void getInputDialogColor(InputColorDialogFragment dialog, int color) {
		// Sets only the current channels; unlike updateColor, it does not refresh the label.
		currRed = Color.red(color);
		currGreen = Color.green(color);
		currBlue = Color.blue(color);

	}
}
