/*
 * Tests the colour input dialog opened from the main screen's menu. Each test chooses the hex, RGB
 * or HSL mode, types into the fields through their Editable so the input filters run, and presses
 * OK. It then checks one of two outcomes: the dialog closed and the main screen shows the colour
 * and its name, or the dialog stayed open with errors on the bad fields.
 */
package com.my.mom.calls.that.color;

import android.app.AlertDialog;
import android.widget.EditText;

import com.my.mom.calls.that.color.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class InputColorTest extends AppTestCase {
	MainActivity main;
	AlertDialog dialog;

	@Before
	public void openTheDialog() {
		// No radio is clicked here, so tests that type into the hex field straight away rely on
		// hex being the mode the dialog opens in.
		main = launchMain();
		clickMenu(main, R.id.action_input);
		dialog = latestDialog();
		assertTrue(dialog.isShowing());
	}

	EditText field(int id) {
		return (EditText) dialog.findViewById(id);
	}

	/** Types key by key through the field's Editable, so its filters apply as to a keyboard. */
	void type(int id, String text) {
		// Clearing first makes each call replace the text rather than add to it.
		field(id).getText().clear();
		for (char key : text.toCharArray()) {
			// One char at a time lets a filter drop single keys: in the hex test, '#' and the
			// seventh digit of "#87CEEB1" never get in.
			field(id).getText().append(key);
		}
	}

	static final int[] RGB = {R.id.input_rgb_red, R.id.input_rgb_green, R.id.input_rgb_blue};
	static final int[] HSL = {R.id.input_hsl_h, R.id.input_hsl_s, R.id.input_hsl_l};

	/** Chooses a mode, types into its first fields and presses OK. */
	void enter(int radio, int[] fields, String... values) {
		dialog.findViewById(radio).performClick();
		for (int i = 0; i < values.length; i++) {
			type(fields[i], values[i]);
		}
		ok();
	}

	void ok() {
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	void assertTaken(int color, String name) {
		assertFalse(dialog.isShowing());
		assertShows(main, color, name);
	}

	void assertRefused(int id) {
		assertTrue(dialog.isShowing());
		assertTrue(field(id).getError() != null);
	}

	@Test
	public void hexInputSetsPickerPanelAndName() {
		enter(R.id.radio_hex, new int[] {R.id.input_hex}, "87ceeb");
		assertTaken(0xFF87CEEB, "Sky blue");
	}

	@Test
	public void rgbInputSetsPickerPanelAndName() {
		enter(R.id.radio_rgb, RGB, "255", "0", "0");
		assertTaken(0xFFFF0000, "Red");
	}

	@Test
	public void hslInputSetsPickerPanelAndName() {
		enter(R.id.radio_hsl, HSL, "120", "100", "50");
		assertTaken(0xFF00FF00, "Electric green/Green (X11)");
	}

	@Test
	public void hue360IsHue0() {
		// Hue 360 wraps round to 0, which at full saturation and half lightness is pure red.
		enter(R.id.radio_hsl, HSL, "360", "100", "50");
		assertTaken(0xFFFF0000, "Red");
	}

	@Test
	public void emptyOrShortHexIsRefused() {
		ok();
		assertRefused(R.id.input_hex);
		type(R.id.input_hex, "87CEE");
		ok();
		assertRefused(R.id.input_hex);
	}

	@Test
	public void theHexFieldTakesOnlySixHexDigits() {
		type(R.id.input_hex, "GGGGGG");
		assertEquals("", field(R.id.input_hex).getText().toString());
		type(R.id.input_hex, "#87CEEB1");
		assertEquals("87CEEB", field(R.id.input_hex).getText().toString());
	}

	@Test
	public void rgbOutOfRangeOrEmptyIsRefused() {
		// Only red and green are typed. Red's 300 is past 255 and blue stays empty, so both get
		// errors, while the in-range green gets none.
		enter(R.id.radio_rgb, RGB, "300", "0");
		assertRefused(R.id.input_rgb_red);
		assertRefused(R.id.input_rgb_blue);
		assertNull(field(R.id.input_rgb_green).getError());
	}

	@Test
	public void hueOutOfRangeIsRefused() {
		// Saturation 50.5 draws no error, so the HSL fields take fractions; only the hue of 400 is
		// refused.
		enter(R.id.radio_hsl, HSL, "400", "50.5", "50");
		assertRefused(R.id.input_hsl_h);
		assertNull(field(R.id.input_hsl_s).getError());
	}
}
