/*
 * Tests the list screens that the main screen opens: saved colours, search over the detailed
 * table, and similar colours, which reuse ViewSavedActivity. Each test starts the list from the
 * captured intent and reads rows by position. It long-presses a row for the information dialog,
 * clicks a row and hands the finishing list's result back to the main screen by hand. It then
 * checks the picker, panel, name and table spinner there.
 */
package com.my.mom.calls.that.color;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.my.mom.calls.that.color.activity.MainActivity;
import com.my.mom.calls.that.color.activity.SearchColorsActivity;
import com.my.mom.calls.that.color.activity.ViewSavedActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ListScreensTest extends AppTestCase {

	static ListView list(Activity activity) {
		return (ListView) activity.findViewById(R.id.color_list);
	}

	/**
	 * The position indexes the laid-out child views, not the adapter, so it reaches only rows
	 * currently on screen.
	 */
	static View row(Activity activity, int position) {
		return list(activity).getChildAt(position);
	}

	static String rowName(Activity activity, int position) {
		return ((TextView) row(activity, position).findViewById(R.id.colorname)).getText().toString();
	}

	/** A real long press opens the colour information and leaves the list open. */
	static void assertLongPressShowsInformation(Activity activity, String name, String hex) {
		// A click on a row finishes the list, so the check that the activity is not finishing
		// shows the long press was not also taken as a click.
		longPress(row(activity, 0));
		assertTrue(latestDialog().isShowing());
		assertEquals(name, text(latestDialog(), R.id.value_name));
		assertEquals(hex, text(latestDialog(), R.id.value_hex));
		assertFalse(activity.isFinishing());
	}

	static void assertShows(MainActivity main, int color, String name, int table) {
		assertShows(main, color, name);
		// Spinner position 0 is the detailed table and 1 the basic one, matching the tables the
		// other tests read with them.
		assertEquals(table, ((Spinner) main.findViewById(R.id.spectrumPicker)).getSelectedItemPosition());
	}

	@Test
	public void savedColoursAreListedHandedBackAndRemoved() {
		MainActivity main = launchMain();
		// Sky blue is saved from the detailed table, then rgb(250,5,5) from the basic one, where
		// it is named Red; the list shows them in that order.
		pick(main, 0xFF87CEEB);
		clickMenu(main, R.id.action_save);
		((Spinner) main.findViewById(R.id.spectrumPicker)).setSelection(1);
		idle();
		pick(main, Color.rgb(250, 5, 5));
		clickMenu(main, R.id.action_save);

		clickMenu(main, R.id.action_view_saved);
		Intent started = shadowOf(main).getNextStartedActivity();
		ViewSavedActivity saved = launch(ViewSavedActivity.class, started);
		assertEquals(2, list(saved).getCount());
		assertEquals("Sky blue", rowName(saved, 0));
		assertEquals("Red", rowName(saved, 1));
		assertLongPressShowsInformation(saved, "Sky blue", "#87CEEB");

		row(saved, 1).performClick();
		assertTrue(saved.isFinishing());
		((Spinner) main.findViewById(R.id.spectrumPicker)).setSelection(0);
		idle();
		handBack(saved, main, started);
		assertShows(main, Color.rgb(250, 5, 5), "Red", 1);

		// The same intent starts a fresh list, which loads what is saved so far.
		ViewSavedActivity again = launch(ViewSavedActivity.class, started);
		row(again, 0).findViewById(R.id.removecolor).performClick();
		assertEquals("'Sky blue' removed from saved colors", ShadowToast.getTextOfLatestToast());
		// The toast comes at once; idling lets the list refresh before its count drops to 1, and
		// the database count shows the row left storage, not only the view.
		idle();
		assertEquals(1, list(again).getCount());
		assertEquals("Red", rowName(again, 0));
		Cursor left = new SavedColors(main).getAll();
		assertEquals(1, left.getCount());
		left.close();

		// Up shows on the action bar and closes the list
		assertTrue((again.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		// Home is the Up button's menu id.
		shadowOf(again).clickMenuItem(android.R.id.home);
		assertTrue(again.isFinishing());
	}

	@Test
	public void searchFiltersTheDetailedTableAndHandsTheColourBack() {
		MainActivity main = launchMain();
		clickMenu(main, R.id.action_search);
		Intent started = shadowOf(main).getNextStartedActivity();
		SearchColorsActivity search = launch(SearchColorsActivity.class, started);
		assertEquals(TABLES.detailed.length, list(search).getCount());

		TextView field = (TextView) search.findViewById(R.id.search);
		// Mixed case and a partial word check that the filter is a case-insensitive substring
		// match on the name.
		field.setText("SKY bl");
		idle();
		// The expected count is worked out from the table with the same lower-case contains rule,
		// so it follows the table rather than a fixed number.
		int matches = 0;
		for (String[] row : TABLES.detailed) {
			if (row[1].toLowerCase().contains("sky bl")) {
				matches++;
			}
		}
		assertEquals(matches, list(search).getCount());
		assertTrue(matches > 1);
		for (int i = 0; i < list(search).getChildCount(); i++) {
			assertTrue(rowName(search, i).toLowerCase().contains("sky bl"));
		}
		assertEquals("Dark sky blue", rowName(search, 0));
		assertLongPressShowsInformation(search, "Dark sky blue", "#8CBED6");

		// An empty filter brings back every row of the detailed table.
		field.setText("");
		idle();
		assertEquals(TABLES.detailed.length, list(search).getCount());
		field.setText("sky blue");
		idle();

		row(search, 0).performClick();
		assertTrue(search.isFinishing());
		handBack(search, main, started);
		// The search list hands back table 0, since it lists only the detailed table.
		assertShows(main, 0xFF8CBED6, "Dark sky blue", 0);
	}

	/** The channel sum distance of a hex from #87CEEB */
	static double fromSkyBlue(String hex) {
		// Sums the absolute channel differences from 135, 206 and 235; for #89CFF0 that is 2 + 1 +
		// 5 = 8.
		int c = Color.parseColor(hex);
		return Math.abs(135 - Color.red(c)) + Math.abs(206 - Color.green(c)) + Math.abs(235 - Color.blue(c));
	}

	@Test
	public void similarListsTheFifteenNearestNearestFirst() {
		MainActivity main = launchMain();
		pick(main, 0xFF87CEEB);
		clickMenu(main, R.id.action_similar);
		Intent started = shadowOf(main).getNextStartedActivity();
		ViewSavedActivity similar = launch(ViewSavedActivity.class, started);
		assertEquals(15, list(similar).getCount());

		// The similar list is stored flat in triples of hex, name and distance, so 15 rows give 45
		// entries, row i being at 3i, 3i + 1 and 3i + 2.
		ArrayList<String> stored = new TinyDB(main).getList("similar_colors");
		assertEquals(45, stored.size());
		double last = 0;
		for (int i = 0; i < 15; i++) {
			double distance = fromSkyBlue(stored.get(3 * i));
			// The stored distance must equal the channel sum exactly and exceed 1, which leaves
			// out the picked colour itself at 0 and neighbours at 1; distances never fall down the
			// list.
			assertEquals(distance, Double.parseDouble(stored.get(3 * i + 2)), 0);
			assertTrue(distance > 1 && distance >= last);
			last = distance;
		}
		// No row of the table left out is nearer than the farthest one listed
		for (String[] row : TABLES.detailed) {
			double distance = fromSkyBlue(row[0]);
			assertTrue(distance <= 1 || distance >= last || stored.contains(row[1]));
		}
		assertEquals(stored.get(1), rowName(similar, 0));
		// The stored hex is upper-cased to match the way the dialog shows it.
		assertLongPressShowsInformation(similar, stored.get(1), stored.get(0).toUpperCase());

		row(similar, 0).performClick();
		handBack(similar, main, started);
		assertShows(main, Color.parseColor(stored.get(0)), stored.get(1), 0);
	}
}
