package com.my.mom.calls.that.color;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.PopupMenu;
import android.widget.TextView;

import afzkl.development.colorpickerview.view.ColorPanelView;
import afzkl.development.colorpickerview.view.ColorPickerView;

import com.my.mom.calls.that.color.activity.MainActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user does: launches MainActivity, clicks menu items that the menu holds,
 * touches views and hands results between activities.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	/** Reads the detailed and basic tables through an activity of the app. */
	static class Tables extends MainActivity {
		String[][] detailed = myMomCallsThat;
		String[][] basic = myDadCallsThat;
	}

	static final Tables TABLES = new Tables();

	static void idle() {
		shadowOf(getMainLooper()).idle();
	}

	static MainActivity launchMain() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		return main;
	}

	static int panelColor(Activity activity) {
		return ((ColorPanelView) activity.findViewById(R.id.color_panel)).getColor();
	}

	/** The main screen's picker, panel and name all show the colour. */
	static void assertShows(MainActivity main, int color, String name) {
		assertEquals(color, ((ColorPickerView) main.findViewById(R.id.color_picker_view)).getColor());
		assertEquals(color, panelColor(main));
		assertEquals(name, text(main, R.id.callthatcolor));
	}

	/** What the picker does with a touched colour */
	static void pick(MainActivity main, int color) {
		((ColorPickerView) main.findViewById(R.id.color_picker_view)).setColor(color, true);
	}

	static <T extends Activity> T launch(Class<T> type, Intent intent) {
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return activity;
	}

	/** Clicks a menu item after checking that the activity's options menu holds it. */
	static void clickMenu(Activity activity, int id) {
		Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
		activity.onCreateOptionsMenu(menu);
		assertNotNull(menu.findItem(id));
		shadowOf(activity).clickMenuItem(id);
		idle();
	}

	/** Gives the result that an activity finished with back to the one that started it. */
	static void handBack(Activity from, Activity to, Intent started) {
		shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
		idle();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static AlertDialog latestDialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	static String text(AlertDialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Touch down, hold past the long-press timeout, release. */
	static void longPress(View view) {
		touch(view, MotionEvent.ACTION_DOWN, 5, 5);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
		touch(view, MotionEvent.ACTION_UP, 5, 5);
		idle();
	}

	/** The first row of a table whose hex is the colour, as the strict less-than finds it. */
	static String firstNamed(String[][] table, int color) {
		for (String[] row : table) {
			if ((android.graphics.Color.parseColor(row[0]) & 0xFFFFFF) == (color & 0xFFFFFF)) {
				return row[1];
			}
		}
		return null;
	}
}
