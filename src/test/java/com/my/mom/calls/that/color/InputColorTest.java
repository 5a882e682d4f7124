package com.my.mom.calls.that.color;

import android.app.AlertDialog;
import android.widget.EditText;

import afzkl.development.colorpickerview.view.ColorPanelView;
import afzkl.development.colorpickerview.view.ColorPickerView;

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
		field(id).getText().clear();
		for (char key : text.toCharArray()) {
			field(id).getText().append(key);
		}
	}

	void mode(int radio) {
		dialog.findViewById(radio).performClick();
	}

	void ok() {
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	void assertTaken(int color, String name) {
		assertFalse(dialog.isShowing());
		assertEquals(color, ((ColorPickerView) main.findViewById(R.id.color_picker_view)).getColor());
		assertEquals(color, ((ColorPanelView) main.findViewById(R.id.color_panel)).getColor());
		assertEquals(name, text(main, R.id.callthatcolor));
	}

	void assertRefused(int id) {
		assertTrue(dialog.isShowing());
		assertTrue(field(id).getError() != null);
	}

	@Test
	public void hexInputSetsPickerPanelAndName() {
		type(R.id.input_hex, "87ceeb");
		ok();
		assertTaken(0xFF87CEEB, "Sky blue");
	}

	@Test
	public void rgbInputSetsPickerPanelAndName() {
		mode(R.id.radio_rgb);
		type(R.id.input_rgb_red, "255");
		type(R.id.input_rgb_green, "0");
		type(R.id.input_rgb_blue, "0");
		ok();
		assertTaken(0xFFFF0000, "Red");
	}

	@Test
	public void hslInputSetsPickerPanelAndName() {
		mode(R.id.radio_hsl);
		type(R.id.input_hsl_h, "120");
		type(R.id.input_hsl_s, "100");
		type(R.id.input_hsl_l, "50");
		ok();
		assertTaken(0xFF00FF00, "Electric green/Green (X11)");
	}

	@Test
	public void hue360IsHue0() {
		mode(R.id.radio_hsl);
		type(R.id.input_hsl_h, "360");
		type(R.id.input_hsl_s, "100");
		type(R.id.input_hsl_l, "50");
		ok();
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
		mode(R.id.radio_rgb);
		type(R.id.input_rgb_red, "300");
		type(R.id.input_rgb_green, "0");
		ok();
		assertRefused(R.id.input_rgb_red);
		assertRefused(R.id.input_rgb_blue);
		assertNull(field(R.id.input_rgb_green).getError());
	}

	@Test
	public void hueOutOfRangeIsRefused() {
		mode(R.id.radio_hsl);
		type(R.id.input_hsl_h, "400");
		type(R.id.input_hsl_s, "50.5");
		type(R.id.input_hsl_l, "50");
		ok();
		assertRefused(R.id.input_hsl_h);
		assertNull(field(R.id.input_hsl_s).getError());
	}
}
