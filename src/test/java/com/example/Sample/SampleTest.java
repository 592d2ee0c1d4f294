/*
 * Opens the base activity at hdpi density and checks that the scale helper returns exactly 1.5 and
 * that the volume keys control the music stream.
 */
package com.example.Sample;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.media.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SampleTest {

	//倍率比は画面の密度、音量キーは音楽の音量
	@Test
	@Config(qualifiers = "hdpi")
	public void scaleAndVolumeKeys() {
		Activity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		// A delta of 0 demands an exact match.
		assertEquals(1.5f, ViewUtility.getScale(activity), 0f);
		assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
	}
}
