/*
 * Tests the main screen: the random colour it starts with and how a picked colour is named, by the
 * nearest channel sum in the table the spinner selects. It also covers the information dialog and
 * its copy buttons, the dialog coming back after recreation, the random and save menu items, and
 * the feedback email. Colours are set through the picker as a touch would set them, and names are
 * checked against TABLES, so most checks follow the tables' contents.
 */
package com.my.mom.calls.that.color;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.Spinner;

import afzkl.development.colorpickerview.view.ColorPickerView;

import com.my.mom.calls.that.color.activity.MainActivity;
import com.my.mom.calls.that.color.fragment.ColorInformationFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends AppTestCase {

	static void selectTable(MainActivity main, int position) {
		((Spinner) main.findViewById(R.id.spectrumPicker)).setSelection(position);
		// Idling lets the spinner's selection callback run, which renames the current colour
		// before the test reads it.
		idle();
	}

	@Test
	public void startShowsTheNameOfARandomDetailedColour() {
		MainActivity main = launchMain();
		String name = text(main, R.id.callthatcolor);
		// The starting colour must be an exact table row for firstNamed to find it. When two rows
		// share that hex, the first one's name is expected.
		assertNotNull(firstNamed(TABLES.detailed, panelColor(main)));
		assertEquals(firstNamed(TABLES.detailed, panelColor(main)), name);
		assertEquals(0, ((Spinner) main.findViewById(R.id.spectrumPicker)).getSelectedItemPosition());
	}

	@Test
	public void touchingThePickerNamesTheColour() {
		MainActivity main = launchMain();
		ColorPickerView picker = (ColorPickerView) main.findViewById(R.id.color_picker_view);
		// The picker's top-left corner gives #FF0000 here, named Red.
		touch(picker, MotionEvent.ACTION_DOWN, 0, 0);
		assertEquals(0xFFFF0000, panelColor(main));
		assertEquals("Red", text(main, R.id.callthatcolor));
	}

	@Test
	public void closestNameIsTheSmallestChannelSumAndTiesGoToTheFirstRow() {
		MainActivity main = launchMain();
		pick(main, Color.rgb(130, 205, 240));
		// Sky blue #87CEEB is 5+1+5 = 11 away, Baby blue #89CFF0 4+2+0 = 6
		assertEquals("Baby blue", text(main, R.id.callthatcolor));
		selectTable(main, 1);
		// Both names are in the basic table, so the tie is broken there.
		pick(main, Color.rgb(0, 255, 255));
		// Aqua and Cyan are both #00FFFF; Aqua stands first
		assertEquals("Aqua", text(main, R.id.callthatcolor));
	}

	@Test
	public void theSpinnerNamesTheSameColourFromTheOtherTable() {
		MainActivity main = launchMain();
		pick(main, 0xFF87CEEB);
		assertEquals("Sky blue", text(main, R.id.callthatcolor));
		// The same colour is renamed from the other table without being picked again, and
		// switching back restores the first name, so the colour is kept across table changes.
		selectTable(main, 1);
		assertEquals("Baby blue", text(main, R.id.callthatcolor));
		selectTable(main, 0);
		assertEquals("Sky blue", text(main, R.id.callthatcolor));
	}

	@Test
	public void tappingTheNameShowsTheInformationAndEachButtonCopies() {
		MainActivity main = launchMain();
		pick(main, 0xFF87CEEB);
		main.findViewById(R.id.callthatcolor).performClick();
		idle();
		AlertDialog dialog = latestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Sky blue", text(dialog, R.id.value_name));
		assertEquals("#87CEEB", text(dialog, R.id.value_hex));
		assertEquals("rgb(135,206,235)", text(dialog, R.id.value_rgb));
		// For #87CEEB the max is 235 and the min 135. Lightness (235 + 135) / 510 = 72.5%,
		// saturation 100 / (510 − 370) = 71.4%, and with blue as max the hue is 60 × (135 − 206) /
		// 100 + 240 = 197.4, shown as 197.
		assertEquals("hsl(197,71.4%,72.5%)", text(dialog, R.id.value_hsl));

		ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
		int[] buttons = {R.id.button_name, R.id.button_hex, R.id.button_rgb, R.id.button_hsl};
		// The hex button copies without the '#' that the dialog's field shows.
		String[] copied = {"Sky blue", "87CEEB", "rgb(135,206,235)", "hsl(197,71.4%,72.5%)"};
		for (int i = 0; i < buttons.length; i++) {
			dialog.findViewById(buttons[i]).performClick();
			assertEquals(copied[i], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
			assertEquals("Copied '" + copied[i] + "' to clipboard", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void theInformationOutlivesARotation() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		pick(controller.get(), 0xFF87CEEB);
		controller.get().findViewById(R.id.callthatcolor).performClick();
		idle();
		// recreate destroys and rebuilds the activity as a rotation does; the dialog is expected
		// to be showing again with the same name and hex.
		controller.recreate();
		idle();
		assertTrue(latestDialog().isShowing());
		assertEquals("Sky blue", text(latestDialog(), R.id.value_name));
		assertEquals("#87CEEB", text(latestDialog(), R.id.value_hex));
	}

	@Test
	public void aNegativeRawHueTakesAFullTurn() {
		MainActivity main = launchMain();
		// For #FF0080, red is max and green min with a spread of 255, so the raw hue is 60 × (0 −
		// 128) / 255 = −30.1; adding 360 gives 329.9, shown as 330. Lightness is 255 / 510 = 50%,
		// so saturation is 100%.
		new ColorInformationFragment(0xFFFF0080, "Rose")
				.show(main.getFragmentManager(), "info");
		idle();
		assertEquals("hsl(330,100.0%,50.0%)", text(latestDialog(), R.id.value_hsl));
	}

	@Test
	public void randomPicksARowOfTheActiveTable() {
		MainActivity main = launchMain();
		selectTable(main, 1);
		clickMenu(main, R.id.action_random);
		// The random colour must be an exact row of the basic table, the one selected.
		String name = firstNamed(TABLES.basic, panelColor(main));
		assertNotNull(name);
		assertEquals(name, text(main, R.id.callthatcolor));
	}

	@Test
	public void saveStoresTheNameTableAndChannelsOnce() {
		MainActivity main = launchMain();
		selectTable(main, 1);
		pick(main, Color.rgb(250, 5, 5));
		clickMenu(main, R.id.action_save);
		assertEquals("\"Red\" saved", ShadowToast.getTextOfLatestToast());
		Cursor saved = new SavedColors(main).getAll();
		assertTrue(saved.moveToFirst());
		assertEquals("Red", saved.getString(0));
		// Columns come back as name, table, red, green and blue; the table is 1 because the basic
		// table was selected.
		assertEquals(1, saved.getInt(1));
		assertEquals(250, saved.getInt(2));
		assertEquals(5, saved.getInt(3));
		assertEquals(5, saved.getInt(4));
		assertFalse(saved.moveToNext());
		saved.close();

		// A second save of the same colour gets the failure toast, and the cursor check above
		// found a single row.
		clickMenu(main, R.id.action_save);
		assertEquals("Saving the color failed... is it already saved?", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void feedbackOffersAnEmailToTheFeedbackAddress() {
		MainActivity main = launchMain();
		clickMenu(main, R.id.action_feedback);
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The email intent is read from inside the chooser through EXTRA_INTENT.
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, email.getAction());
		assertEquals("mailto", email.getData().getScheme());
		assertEquals("feedback@appmail.example", email.getData().getSchemeSpecificPart());
		assertEquals("Android App Feedback", email.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).startsWith("Hello, wonderful developer!"));
	}
}
