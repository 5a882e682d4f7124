/*
 * Launches the app as the system would, by resolving the package's launch intent to its activity
 * class and running that activity through Robolectric's full setup. It then prints the colour name
 * on screen and draws the window's decor view into a bitmap saved as a PNG, with native graphics
 * mode rendering the pixels.
 */
package com.my.mom.calls.that.color;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would: the manifest's launcher entry, under Robolectric. Prints the
 * colour name it shows and saves a screenshot of its window to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class comes from the launch component by reflection, and the cast to an Activity
		// class is unchecked, hence the suppressed warning.
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		// Idling the main looper runs posted work, so the name and layout are settled before they
		// are read.
		shadowOf(getMainLooper()).idle();

		System.out.println("Colour name shown: " + ((TextView) activity.findViewById(R.id.callthatcolor)).getText());

		View window = activity.getWindow().getDecorView();
		Bitmap screenshot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(screenshot));
		// The path is relative to the working directory, and FileOutputStream throws if target
		// does not exist; try-with-resources closes the stream either way.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			// PNG is lossless, so the quality of 100 has no effect.
			screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/start.png");
	}
}
