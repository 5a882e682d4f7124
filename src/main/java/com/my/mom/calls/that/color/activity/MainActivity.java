/*
 * Main color-naming screen: a color picker drives one panel, or two panels in compare mode. Each
 * change stores the RGB in shared fields and shows the nearest named color from the chosen
 * spectrum through calculateDifferences. The spectrum spinners switch between two name tables, and
 * each row holds a hex string at index 0 and a name at index 1. While comparing,
 * originalLastClicked records which panel is active, and picker changes, random picks, saves,
 * similar-color searches and returned results all go to that panel. The options menu starts the
 * search, saved, similar and camera screens with SAVED_COLOR so that onActivityResult can apply
 * the color they return.
 */
package com.my.mom.calls.that.color.activity;

import afzkl.development.colorpickerview.view.ColorPanelView;
import afzkl.development.colorpickerview.view.ColorPickerView;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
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
import com.my.mom.calls.that.color.fragment.ColorInformationFragment;
import com.my.mom.calls.that.color.fragment.InputColorDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Implements the picker's change callback and both dialog listeners. The shared state it reads and
 * writes (current RGB, spectra, closest indices, comparing, tinydb, db) is inherited from
 * BaseActivity rather than declared here.
 */
public class MainActivity extends BaseActivity implements ColorPickerView.OnColorChangedListener,
		View.OnClickListener, InputColorDialogFragment.NoticeDialogListener, ColorInformationFragment.NoticeDialogListener {
	private ColorPanelView mColorPanelView;
	private ColorPanelView mColorPanelViewCompare;
	private ColorPickerView mColorPickerView;
	private Activity mActivity;
	private SharedPreferences mPrefs;
	private Spinner mSpectrum;
	private Spinner mSpectrumCompare;
    private TextView callthatcolor;
    private TextView callthatcolorCompare;
    /**
     * Scratch reference to the active panel's table, set by the random and similar menu actions
     * before they index into it.
     */
    String[][] tempSpectrum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requests a 32-bit RGBA window surface so colors are drawn at full channel depth.
		getWindow().setFormat(PixelFormat.RGBA_8888);
		mActivity = this;
		mPrefs = mActivity.getApplicationContext().getSharedPreferences(
				getString(R.string.preference_file_key), Context.MODE_PRIVATE);

		// db receives saved colors from the save action, and tinydb passes the similar-colors list
		// to ViewSavedActivity.
		tinydb = new TinyDB(mActivity.getApplicationContext());
		db = new SavedColors(mActivity.getApplicationContext());
		init();
	}

	private void init() {
		setContentView(R.layout.activity_main);
		// The main layout always starts on the first table, which matches spinner position 0.
		colorSpectrum = myMomCallsThat;

        // Start with a random color from the spectrum unless a color is already set
        int initialColor;
		if(currRed == -1 && currGreen == -1 && currBlue == -1) {
            // Math.random() is in [0,1), so the index runs from 0 to length-1; with 120 rows and
            // 0.5 it picks row 60.
            int tempRandom = (int) (Math.random() * colorSpectrum.length);
            int temp = Color.parseColor(colorSpectrum[tempRandom][0]);
            // Color.rgb rebuilds the value with full alpha, so "#80FF0000" parses with alpha 0x80
            // but ends up as opaque 0xFFFF0000.
            initialColor = Color.rgb(Color.red(temp), Color.green(temp), Color.blue(temp));
        } else {
            initialColor = Color.rgb(currRed, currGreen, currBlue);
        }


		mColorPickerView = (ColorPickerView) findViewById(R.id.color_picker_view);
		mColorPanelView = (ColorPanelView) findViewById(R.id.color_panel);

		mSpectrum = (Spinner) findViewById(R.id.spectrumPicker);

		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.spectrum_list,
				android.R.layout.simple_spinner_item);

		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		mSpectrum.setAdapter(adapter); // Set the custom adapter to the spinner
		mSpectrum
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
											   final View view, int position, long id) {
						// Positions 0 and 1 map to the two tables; any other position keeps the
						// current table.
						if (position == 0) {
                            colorSpectrum = myMomCallsThat;
						} else if (position == 1) {
                            colorSpectrum = myDadCallsThat;
						}

                        originalLastClicked = true;
                        // Element 1 of the array returned by calculateDifferences is the text the
                        // label shows.
                        callthatcolor.setText(calculateDifferences(mSpectrum)[1]);
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		callthatcolor = (TextView) findViewById(R.id.callthatcolor);
		callthatcolor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showColorInformation();
			}
		});

		// The listener is attached before setColor so that the initial color, reported because of
		// the true flag, reaches onColorChanged and fills the current RGB and the label.
		mColorPickerView.setOnColorChangedListener(this);
		mColorPickerView.setColor(initialColor, true);
		mColorPanelView.setColor(initialColor);
	}

	/**
	 * Builds the compare layout. Both panels and the picker start from the main color, and each
	 * panel gets its own spinner, label and click handlers.
	 */
	private void initSecondary() {
		setContentView(R.layout.activity_compare);
		colorSpectrumCompare = myMomCallsThat;

		// Compare RGB starts as a copy of the main RGB, so the two panels begin equal.
		currRedCompare = currRed;
		currGreenCompare = currGreen;
		currBlueCompare = currBlue;
		int initialColor = Color.rgb(currRed, currGreen, currBlue);

		mColorPickerView = (ColorPickerView) findViewById(R.id.color_picker_view);
		mColorPanelView = (ColorPanelView) findViewById(R.id.color_panel);
		mColorPanelViewCompare = (ColorPanelView) findViewById(R.id.color_panel_compare);

		mSpectrum = (Spinner) findViewById(R.id.spectrumPicker);
		mSpectrumCompare = (Spinner) findViewById(R.id.spectrumPicker_compare);

		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.spectrum_list,
				android.R.layout.simple_spinner_item);

		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		mSpectrum.setAdapter(adapter);
		// One adapter serves both spinners because they list the same spectra.
		mSpectrumCompare.setAdapter(adapter);

		callthatcolor = (TextView) findViewById(R.id.callthatcolor);
		callthatcolor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showColorInformation();
			}
		});

		callthatcolorCompare = (TextView) findViewById(R.id.callthatcolor_compare);
		callthatcolorCompare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showColorCompareInformation();
			}
		});

		mSpectrum
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							final View view, int position, long id) {
						if (position == 0) {
                            colorSpectrum = myMomCallsThat;
						} else if (position == 1) {
                            colorSpectrum = myDadCallsThat;
						}
						// Changing the main spectrum also copies the picker's current color into
						// the main RGB before the name is recomputed.
						int tempColor = mColorPickerView.getColor();

                        updateCurrColors(tempColor);
                        originalLastClicked = true;
                        callthatcolor.setText(calculateDifferences(mSpectrum)[1]);
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		mSpectrumCompare
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							final View view, int position, long id) {
						if (position == 0) {
                            colorSpectrumCompare = myMomCallsThat;
						} else if (position == 1) {
                            colorSpectrumCompare = myDadCallsThat;
						}
						// The compare spectrum likewise takes the picker's color into the compare
						// RGB before naming it.
						int tempColor = mColorPickerView.getColor();

						updateCurrCompareColors(tempColor);
                        originalLastClicked = false;
                        callthatcolorCompare.setText(calculateDifferences(mSpectrumCompare)[1]);
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		// Tapping a panel makes it the active one and gives it the picker's color
		mColorPanelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                originalLastClicked = true;
				int tempColor = mColorPickerView.getColor();
				updateCurrColors(tempColor);
				mColorPanelView.setColor(mColorPickerView.getColor());
                callthatcolor.setText(calculateDifferences(mSpectrum)[1]);
			}
		});

		mColorPanelViewCompare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                originalLastClicked = false;
				updateCurrCompareColors(mColorPickerView.getColor());
				mColorPanelViewCompare.setColor(mColorPickerView.getColor());
                callthatcolorCompare.setText(calculateDifferences(mSpectrumCompare)[1]);
			}
		});

		// Long-pressing a panel copies its color to the other panel
		mColorPanelView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// The compare panel becomes the active one, so later picker moves go to it, and
				// the picker jumps to the copied color.
				updateCurrCompareColors(mColorPanelView.getColor());
                originalLastClicked = false;
                mColorPanelViewCompare.setColor(mColorPanelView.getColor());
                callthatcolorCompare.setText(calculateDifferences(mSpectrumCompare)[1]);
				mColorPickerView.setColor(mColorPanelView.getColor());
				return true;
			}
		});

		mColorPanelViewCompare
				.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						// This mirrors the long press above: the main panel receives the color and
						// becomes active.
						updateCurrColors(mColorPanelViewCompare.getColor());
                        originalLastClicked = true;
                        mColorPanelView.setColor(mColorPanelViewCompare.getColor());
                        callthatcolor.setText(calculateDifferences(mSpectrum)[1]);
                        mColorPickerView.setColor(mColorPanelViewCompare.getColor());
                        return true;
					}
				});

		mColorPickerView.setOnColorChangedListener(this);
		// All three views start with the same color; with the true flag the picker also reports it
		// to onColorChanged.
		mColorPickerView.setColor(initialColor, true);
		mColorPanelView.setColor(initialColor);
		mColorPanelViewCompare.setColor(initialColor);
	}

	@Override
	public void onColorChanged(int newColor) {
        // The condition reduces to !comparing || originalLastClicked. Outside compare mode every
        // change goes to the main panel; while comparing, it goes to whichever panel was tapped
        // last.
        if((comparing && originalLastClicked) || !comparing) {
            updateCurrColors(newColor);
            mColorPanelView.setColor(mColorPickerView.getColor());
            callthatcolor.setText(calculateDifferences(mSpectrum)[1]);
        } else if(comparing && !originalLastClicked) {
            updateCurrCompareColors(newColor);
            mColorPanelViewCompare.setColor(mColorPickerView.getColor());
            callthatcolorCompare.setText(calculateDifferences(mSpectrumCompare)[1]);
        }
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_search:
			Intent searchIntent = new Intent(this, SearchColorsActivity.class);
			// SAVED_COLOR is shared by search, saved, similar and image-view results.
			// onActivityResult reads the color picked from any of them.
			startActivityForResult(searchIntent, SAVED_COLOR);
			return true;
		case R.id.action_camera:
			// Without an output URI the camera returns only a small thumbnail, in the "data"
			// extra, handled under CAMERA.
			Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
			startActivityForResult(intent, CAMERA);
			return true;
		case R.id.action_random:
			// The random color comes from the active panel's table.
			if (comparing && !originalLastClicked) {
				tempSpectrum = colorSpectrumCompare;
			} else {
				tempSpectrum = colorSpectrum;
			}

			int tempRandom = (int) (Math.random() * tempSpectrum.length);
            int temp = Color.parseColor(tempSpectrum[tempRandom][0]);
			// Only the picker is set here. With the true flag it reports the color to
			// onColorChanged, which updates the active panel's RGB and name.
			mColorPickerView.setColor(temp, true);
			return true;
		case R.id.action_input:
			showInputColorDialog();
			return true;
		case R.id.action_feedback:
			// Opens a chooser of apps that handle a mailto: address, with the subject and body
			// filled in.
			Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
					"mailto","feedback@appmail.example", null));
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Android App Feedback");
			emailIntent.putExtra(Intent.EXTRA_TEXT, "Hello, wonderful developer!\n\nThough your app is currently great, I have a suggestion regarding a color name, UX feedback, a bug that's been bugging me (ha), etc.\n\nSincerely,\nAwesome App User");
			startActivity(Intent.createChooser(emailIntent, "Send email..."));
			return true;
		case R.id.action_save:
            long diditwork;
			// Saves the active panel's closest name, its spectrum position and its RGB. A return
			// of -1 from insert is treated as failure, for example when the color is already
			// saved.
			if (comparing && !originalLastClicked) {
				diditwork = db
						.insert(colorSpectrumCompare[closestColorCompare][1],
								mSpectrumCompare.getSelectedItemPosition(),
								currRedCompare, currGreenCompare,
								currBlueCompare);
			} else {
				diditwork = db.insert(colorSpectrum[closestColor][1],
                        mSpectrum.getSelectedItemPosition(), currRed,
                        currGreen, currBlue);
			}

			if (diditwork == -1) {
				Toast.makeText(mActivity.getApplicationContext(),
						"Saving the color failed... is it already saved?",
						Toast.LENGTH_LONG).show();
			} else {
                if (comparing && !originalLastClicked) {
                    Toast.makeText(mActivity.getApplicationContext(),
                            "\"" + colorSpectrumCompare[closestColorCompare][1] + "\" saved",
                            Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mActivity.getApplicationContext(), "\"" + colorSpectrum[closestColor][1] + "\" saved",
                            Toast.LENGTH_LONG).show();
                }
            }
			return true;
		case R.id.action_view_saved:
            Intent intent3 = new Intent(this, ViewSavedActivity.class);
            startActivityForResult(intent3, SAVED_COLOR);
            return true;
        case R.id.action_similar:
            int color;
            // The reference color is the active panel's RGB.
            if (comparing && !originalLastClicked) {
                color = Color.rgb(currRedCompare, currGreenCompare,
                        currBlueCompare);
            } else {
                color = Color.rgb(currRed, currGreen, currBlue);
            }

            // Keeps the 15 closest colors (hex, name, distance) found so far
            String[][] similarColors = new String[15][3];
            ArrayList<String> similar = new ArrayList<String>();
            // Once all 15 slots are full, farthest is the largest kept distance. Until then it
            // stays at Integer.MAX_VALUE, so every candidate above 1 is accepted.
            double farthest = Integer.MAX_VALUE;
            int tempColorInt;
            double diff;
            int tempCount = 0;
            // tempFarthest tracks the largest distance seen while the slots fill.
            double tempFarthest = 0;

            if (comparing && !originalLastClicked) {
                tempSpectrum = colorSpectrumCompare;
            } else {
                tempSpectrum = colorSpectrum;
            }

            for (int i = 0; i < tempSpectrum.length; i++) {
                tempColorInt = Color.parseColor(tempSpectrum[i][0]);

                // Distance is the sum of the channel differences, from 0 to 765; for example
                // (200,100,50) against (190,120,50) gives 10+20+0 = 30.
                diff = Math.abs(Color.red(color) - Color.red(tempColorInt)) +
                        Math.abs(Color.green(color) - Color.green(tempColorInt)) +
                        Math.abs(Color.blue(color) - Color.blue(tempColorInt));

                // Distances of 0 and 1 are skipped, so the color itself and near-identical entries
                // never appear.
                if (diff > 1 && diff < farthest) {
                    for(int j = 0; j < similarColors.length; j++) {
                        // While the slots fill, the first empty slot takes the candidate; filling
                        // the 15th sets farthest to the largest kept distance.
                        if (tempCount < similarColors.length && similarColors[j][2] == null) {
                            tempCount++;
                            similarColors[j][0] = tempSpectrum[i][0];
                            similarColors[j][1] = tempSpectrum[i][1];
                            // The distance is kept as a string such as "30.0" so the row fits the
                            // String[][] that is passed on.
                            similarColors[j][2] = "" + diff;

                            if(diff > tempFarthest)
                                tempFarthest = diff;
                            if(tempCount == similarColors.length)
                                farthest = tempFarthest;
                            break;
                        } else if(similarColors[j][2] != null && Double.parseDouble(similarColors[j][2]) == farthest) {
                            similarColors[j][0] = tempSpectrum[i][0];
                            similarColors[j][1] = tempSpectrum[i][1];
                            similarColors[j][2] = "" + diff;

                            tempFarthest = 0;
                            for (int k = 0; k < similarColors.length; k++) {
                                if (Double.parseDouble(similarColors[k][2]) > tempFarthest) {
                                    tempFarthest = Double.parseDouble(similarColors[k][2]);
                                }
                            }
                            farthest = tempFarthest;
                            break;
                        }
                    }
                }
            }

            // Orders entries nearest first by their distance strings, compared as numbers.
            Arrays.sort(similarColors, new Comparator<String[]>() {
                @Override
                public int compare(final String[] entry1, final String[] entry2) {
                    final String diff1 = entry1[2];
                    final String diff2 = entry2[2];
                    return Double.compare(Double.parseDouble(diff1), Double.parseDouble(diff2));
                }
            });

            // Flattens the sorted rows into hex, name and distance triples for TinyDB.
            for(int i = 0; i < similarColors.length; i++) {
                similar.addAll(Arrays.asList(similarColors[i]));
            }

            Intent i = new Intent(this, ViewSavedActivity.class);

            // The same results travel both as an extra and under "similar_colors" in TinyDB, and
            // the color picked there returns through SAVED_COLOR.
            i.putExtra("similar_colors", similarColors);
            tinydb.putList("similar_colors", similar);
            startActivityForResult(i, SAVED_COLOR);
            return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK are ignored.
		if (resultCode == RESULT_OK) {
			if (requestCode == SAVED_COLOR) {
				Bundle picked_color = data.getExtras();
				int clickedColor = picked_color.getInt("CLICKED_COLOR");
				// CLICKED_COLOR_TYPE is the spectrum index, matching spinner positions 0 and 1.
				final int type = picked_color.getInt("CLICKED_COLOR_TYPE");
				Bitmap imageBitmap = (Bitmap) picked_color.get("camera_image");

				// A returned camera image is forwarded to the image view. It carries no color, so
				// the current one stays.
				if(imageBitmap != null) {
					Intent i = new Intent(this, ImageViewActivity.class);

					i.putExtra("camera_image", imageBitmap);
					startActivityForResult(i, SAVED_COLOR);
					return;
				}

				// The returned color goes to the active panel.
				if(comparing && !originalLastClicked) {
					// setSelection is posted to the spinner's message queue so it runs after this
					// callback, while updateSpectrumCompare switches the table immediately.
					mSpectrumCompare.post(new Runnable() {
						@Override
						public void run() {
							mSpectrumCompare.setSelection(type);
						}
					});

					updateSpectrumCompare(type);
					currRedCompare = Color.red(clickedColor);
					currGreenCompare = Color.green(clickedColor);
					currBlueCompare = Color.blue(clickedColor);

					mColorPanelViewCompare.setColor(clickedColor);
					// The RGB is already stored above, so the picker only has to show the color.
					mColorPickerView.setColor(clickedColor);

					// The name is recomputed here because updateSpectrumCompare ran before the new
					// RGB was stored.
					callthatcolorCompare.setText(calculateDifferences(mSpectrumCompare)[1]);
				} else {
					mSpectrum.post(new Runnable() {
						@Override
						public void run() {
							mSpectrum.setSelection(type);
						}
					});
					updateSpectrum(type);

                    currRed = Color.red(clickedColor);
					currGreen = Color.green(clickedColor);
					currBlue = Color.blue(clickedColor);

					mColorPanelView.setColor(clickedColor);
					mColorPickerView.setColor(clickedColor);

                    // As in the compare branch, the name is refreshed after the new RGB is in
                    // place.
                    callthatcolor.setText(calculateDifferences(mSpectrum)[1]);
				}
			} else if(requestCode == CAMERA) {
				// The camera's thumbnail goes to ImageViewActivity, whose result comes back under
				// SAVED_COLOR.
				Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");

				Intent i = new Intent(this, ImageViewActivity.class);
				i.putExtra("camera_image", imageBitmap);
				startActivityForResult(i, SAVED_COLOR);
			} else if (requestCode == INPUT_DIALOG) {
				Bundle test = data.getExtras();
			}
		}
	}

	public void showInputColorDialog() {
		// Create an instance of the dialog fragment and show it
		DialogFragment dialog = new InputColorDialogFragment();
		dialog.show(mActivity.getFragmentManager(), "NoticeDialogFragment");
	}

	public void showColorInformation() {
        // When closestColor is -1, calculateDifferences is called first so the lookup below has an
        // index to use.
        if(closestColor == -1) {
            calculateDifferences(mSpectrum);
        }
		// The dialog receives the closest entry's hex string and name.
		DialogFragment dialog = new ColorInformationFragment(colorSpectrum[closestColor][0], colorSpectrum[closestColor][1]);
		dialog.show(mActivity.getFragmentManager(), "NoticeDialogFragment");
	}

	public void showColorCompareInformation() {
        // Same guard for the compare panel's index and table.
        if(closestColorCompare == -1) {
            calculateDifferences(mSpectrumCompare);
        }

        DialogFragment dialog = new ColorInformationFragment(colorSpectrumCompare[closestColorCompare][0],
				colorSpectrumCompare[closestColorCompare][1]);
		dialog.show(mActivity.getFragmentManager(), "NoticeDialogFragment");
	}

	@Override
	public void getInputDialogColor(InputColorDialogFragment dialog, int clicked) {
		// With the true flag the picker reports this color onward; the active panel's RGB and
		// swatch are also set directly below.
		mColorPickerView.setColor(clicked, true);
		if (comparing && !originalLastClicked) {
			currRedCompare = Color.red(clicked);
			currGreenCompare = Color.green(clicked);
			currBlueCompare = Color.blue(clicked);

			mColorPanelViewCompare.setColor(clicked);
		} else {
			currRed = Color.red(clicked);
			currGreen = Color.green(clicked);
			currBlue = Color.blue(clicked);

			mColorPanelView.setColor(clicked);
		}
	}

	/**
	 * Positions other than 0 or 1 keep the current table, and the label is refreshed either way.
	 */
	public void updateSpectrum(int spectrumType) {
		if (spectrumType == 0) {
			colorSpectrum = myMomCallsThat;
		} else if (spectrumType == 1) {
			colorSpectrum = myDadCallsThat;
		}

        callthatcolor.setText(calculateDifferences(mSpectrum)[1]);
	}

	public void updateSpectrumCompare(int spectrumType) {
		if (spectrumType == 0) {
			colorSpectrumCompare = myMomCallsThat;
		} else if (spectrumType == 1) {
			colorSpectrumCompare = myDadCallsThat;
		}

        callthatcolorCompare.setText(calculateDifferences(mSpectrumCompare)[1]);
	}

	/**
	 * Splits a packed ARGB int into its channels and discards alpha.
	 */
	public void updateCurrColors(int clicked) {
		updateCurrColors(Color.red(clicked), Color.green(clicked),
				Color.blue(clicked));
	}

	public void updateCurrColors(int red, int green, int blue) {
		currRed = red;
		currGreen = green;
		currBlue = blue;
	}

	/**
	 * Same split, applied to the compare panel's RGB.
	 */
	public void updateCurrCompareColors(int clicked) {
		updateCurrCompareColors(Color.red(clicked), Color.green(clicked),
				Color.blue(clicked));
	}

	public void updateCurrCompareColors(int red, int green, int blue) {
		currRedCompare = red;
		currGreenCompare = green;
		currBlueCompare = blue;
	}
}
