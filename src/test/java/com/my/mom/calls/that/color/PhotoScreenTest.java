/*
 * Tests the photo screen. A camera result is faked with a four-pixel bitmap, the main screen
 * passes it on as camera_image to ImageViewActivity, and TouchImageView picks the pixel under a
 * finger. Touch points are found by mapping photo coordinates through the view's current image
 * matrix, so they stay right at any zoom, and pinches are built from raw two-pointer MotionEvents.
 * Results travel back by hand, from the similar list to the photo screen and from the photo screen
 * to the main screen.
 */
package com.my.mom.calls.that.color;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.Spinner;

import com.my.mom.calls.that.color.activity.ImageViewActivity;
import com.my.mom.calls.that.color.activity.MainActivity;
import com.my.mom.calls.that.color.activity.ViewSavedActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PhotoScreenTest extends AppTestCase {
	/** A photo of four pixels in a row: red, blue, sky blue, black */
	static final int[] PIXELS = {0xFFFF0000, 0xFF0000FF, 0xFF87CEEB, 0xFF000000};

	MainActivity main;
	Bitmap photo;
	Intent opened;
	ImageViewActivity screen;
	TouchImageView image;

	/** Answers the camera request that a menu item started with a photo. */
	static Intent takePhoto(Activity activity, Bitmap photo) {
		// The request must be an image capture. The bitmap comes back in the data extra, the way a
		// camera returns its small picture.
		clickMenu(activity, R.id.action_camera);
		Intent request = shadowOf(activity).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		idle();
		return request;
	}

	@Before
	public void openThePhotoScreen() {
		main = launchMain();
		photo = Bitmap.createBitmap(PIXELS, 4, 1, Bitmap.Config.ARGB_8888);
		takePhoto(main, photo);
		opened = shadowOf(main).getNextStartedActivity();
		// assertSame checks that the main screen put the received bitmap object itself into the
		// intent it starts.
		assertSame(photo, opened.getExtras().get("camera_image"));
		screen = launch(ImageViewActivity.class, opened);
		image = (TouchImageView) screen.findViewById(R.id.image);
	}

	/** Where pixel (x, 0.5) of the photo shows on the view now */
	float[] onView(float x) {
		// y 0.5 is the middle of the single row, and x + 0.5 is the middle of pixel x.
		float[] point = {x, 0.5f};
		image.getImageMatrix().mapPoints(point);
		return point;
	}

	void touchPixel(float x) {
		float[] point = onView(x);
		touch(image, MotionEvent.ACTION_DOWN, point[0], point[1]);
		touch(image, MotionEvent.ACTION_UP, point[0], point[1]);
	}

	void pinch(float fromSpan, float toSpan) {
		float cx = image.getWidth() / 2f;
		float cy = image.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, cx - fromSpan / 2, cy, 0));
		// The second pointer, index 1, comes down fromSpan away from the first, which makes
		// TouchImageView start pinching and record that span.
		image.dispatchTouchEvent(twoFingers(now, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx, cy, fromSpan));
		// One move at toSpan scales by toSpan / fromSpan about the midpoint, which is the view
		// centre, clamped to the zoom limits.
		image.dispatchTouchEvent(twoFingers(now, MotionEvent.ACTION_MOVE, cx, cy, toSpan));
		// POINTER_UP still has two pointers, so it only records the span; the last UP picks
		// nothing since only down and move pick.
		image.dispatchTouchEvent(twoFingers(now, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx, cy, toSpan));
		image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, cx - toSpan / 2, cy, 0));
	}

	static MotionEvent twoFingers(long time, int action, float cx, float cy, float span) {
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
		for (int i = 0; i < 2; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = cx + (i == 0 ? -span / 2 : span / 2);
			coords[i].y = cy;
		}
		// Two pointers, then zero meta and button state, precision 1 on both axes, and zero
		// device, edge flags, source and flags.
		return MotionEvent.obtain(time, time, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	float zoom() {
		float[] values = new float[9];
		image.getImageMatrix().getValues(values);
		// MSCALE_X is view pixels per photo pixel. Times photo width over view width, it gives the
		// zoom over the fit whenever the fitted picture spans the full width.
		return values[Matrix.MSCALE_X] * photo.getWidth() / image.getWidth();
	}

	@Test
	public void touchingThePhotoNamesThePixelUnderTheFinger() {
		touchPixel(0.5f);
		assertEquals(0xFFFF0000, panelColor(screen));
		assertEquals("Red", text(screen, R.id.callthatcolor));
		touchPixel(2.5f);
		assertEquals(0xFF87CEEB, panelColor(screen));
		assertEquals("Sky blue", text(screen, R.id.callthatcolor));

		((Spinner) screen.findViewById(R.id.spectrumPicker)).setSelection(1);
		idle();
		assertEquals("Baby blue", text(screen, R.id.callthatcolor));
		screen.findViewById(R.id.callthatcolor).performClick();
		idle();
		assertEquals("#89CFF0", text(latestDialog(), R.id.value_hex));
	}

	@Test
	public void aTouchAfterZoomingTakesThePixelUnderTheFinger() {
		pinch(100, 200);
		// 100 to 200 doubles the scale, inside the limits.
		assertEquals(2f, zoom(), 0.001f);
		// 0.2 and 0.8 of the width lie on pixels 0.8 and 3.2 at 1x, on 1.3 and 2.7 at 2x
		touch(image, MotionEvent.ACTION_DOWN, image.getWidth() * 0.2f, image.getHeight() / 2f);
		assertEquals(0xFF0000FF, panelColor(screen));
		touch(image, MotionEvent.ACTION_MOVE, image.getWidth() * 0.8f, image.getHeight() / 2f);
		assertEquals(0xFF87CEEB, panelColor(screen));
	}

	@Test
	public void zoomStaysBetweenOneAndTwentyTimes() {
		// A 40× stretch stops at 20, and the 1/40 shrink from there stops at 1.
		pinch(10, 400);
		assertEquals(20f, zoom(), 0.001f);
		pinch(400, 10);
		assertEquals(1f, zoom(), 0.001f);
	}

	@Test
	public void aTouchOutsideThePictureTakesNothing() {
		touchPixel(0.5f);
		// Halfway across at y = 1 lies above the one-row picture, which the fit centres
		// vertically. The point maps outside the bitmap, so the earlier red stays.
		touch(image, MotionEvent.ACTION_DOWN, image.getWidth() / 2f, 1);
		assertEquals(0xFFFF0000, panelColor(screen));
		assertEquals("Red", text(screen, R.id.callthatcolor));
	}

	@Test
	public void savingFromThePhotoFillsTheSavedList() {
		touchPixel(2.5f);
		clickMenu(screen, R.id.action_save);
		assertEquals("\"Sky blue\" saved", ShadowToast.getTextOfLatestToast());
		// A fresh intent from the main screen starts the saved list, so the count shows the save
		// made on the photo screen reached the same storage.
		ViewSavedActivity saved = launch(ViewSavedActivity.class, new Intent(main, ViewSavedActivity.class));
		assertEquals(1, ((ListView) saved.findViewById(R.id.color_list)).getCount());
	}

	@Test
	public void aSimilarColourComesBackToTheMainScreen() {
		touchPixel(2.5f);
		clickMenu(screen, R.id.action_similar);
		Intent started = shadowOf(screen).getNextStartedActivity();
		ViewSavedActivity similar = launch(ViewSavedActivity.class, started);
		ListView list = (ListView) similar.findViewById(R.id.color_list);
		assertEquals(15, list.getCount());
		// Clicking the first similar row finishes the list with that colour for the photo screen.
		list.getChildAt(0).performClick();
		handBack(similar, screen, started);
		// The photo screen finishes as soon as the choice arrives, passing it on to the main
		// screen.
		assertTrue(screen.isFinishing());

		// The clicked first row's hex sits at index 0 of the stored triples and its name at index
		// 1.
		String first = new TinyDB(main).getList("similar_colors").get(0);
		handBack(screen, main, opened);
		assertEquals(android.graphics.Color.parseColor(first),
				panelColor(main));
		assertEquals(new TinyDB(main).getList("similar_colors").get(1), text(main, R.id.callthatcolor));
	}

	@Test
	public void retakingThePhotoOpensTheNewOneAndKeepsTheMainColour() {
		int mainColor = panelColor(main);
		String mainName = text(main, R.id.callthatcolor);
		Bitmap second = Bitmap.createBitmap(new int[] {0xFF00FF00}, 1, 1, Bitmap.Config.ARGB_8888);
		// Taking a new photo from the photo screen finishes it.
		takePhoto(screen, second);
		assertTrue(screen.isFinishing());
		handBack(screen, main, opened);

		// The main screen opens a new photo screen with the second bitmap, while its own colour
		// and name stay as they were.
		assertSame(second, shadowOf(main).getNextStartedActivity().getExtras().get("camera_image"));
		assertEquals(mainColor, panelColor(main));
		assertEquals(mainName, text(main, R.id.callthatcolor));
	}
}
