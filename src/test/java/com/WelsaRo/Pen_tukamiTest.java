/*
 * Checks the launch path: the launcher opens the title screen, whose title ends with the version
 * text, and a touch on it opens the selection screen and closes the title.
 */
package com.WelsaRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Pen_tukamiTest {

	@Test
	public void launcherOpensTitleAndTouchOpensSetting() throws Exception {
		Activity title = Start.launch();
		assertEquals(Pen_tukami.class, title.getClass());
		assertTrue(String.valueOf(title.getTitle()), String.valueOf(title.getTitle()).endsWith("Ver.1.0"));

		long now = SystemClock.uptimeMillis();
		// A single down event at (10, 10) is enough to leave the title.
		title.getWindow().getDecorView().dispatchTouchEvent(
				MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertEquals(Setting.class.getName(),
				shadowOf(title).getNextStartedActivity().getComponent().getClassName());
		assertTrue(title.isFinishing());
	}
}
