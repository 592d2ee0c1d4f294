/*
 * Plays the game screen in tests. open enters it through a stage button, fallPast moves the pen by
 * drawing frames, touch taps the screen centre, and score ends the round and reads the points sent
 * back to the selection screen. The helpers share the game and pen fields, so open must come
 * first, and opening again replaces both.
 */
package com.WelsaRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	private Game game;
	private Game_pen pen;
	/**
	 * One canvas the same size as the pen's layout, reused for every frame that is drawn.
	 */
	private final Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));

	//ステージ選択画面のボタンからゲームを開き、480x800 の画面で最初の描画をする
	private void open(String stageButton) {
		Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
		setting.findViewById(SettingTest.id(stageButton)).performClick();
		Intent intent = shadowOf(setting).getNextStartedActivity();
		// The game gets the exact intent the stage button started, so it receives that button's
		// stage number.
		game = Robolectric.buildActivity(Game.class, intent).setup().get();
		pen = (Game_pen) game.findViewById(R.id.play_view);
		pen.layout(0, 0, 480, 800);
		pen.draw(canvas);
	}

	private void touch() {
		long now = SystemClock.uptimeMillis();
		pen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 240, 400, 0));
	}

	//ペンの上端が y を超えるまで落とす
	private void fallPast(int y) {
		// Each draw advances one frame. The loop stops once the pen's top passes y or game_flg is
		// no longer 1, and it fails after 400 frames so a stuck pen cannot loop forever.
		for (int frame = 0; pen.penY <= y && pen.game_flg == 1; frame++) {
			assertTrue(frame < 400);
			pen.draw(canvas);
		}
	}

	//結果を表示してタッチし、ステージ選択画面へ送られた得点を返す
	private int score() {
		for (int frame = 0; frame < 5; frame++) {
			pen.draw(canvas);
		}
		touch();
		Intent back = shadowOf(game).getNextStartedActivity();
		assertEquals(Setting.class.getName(), back.getComponent().getClassName());
		assertTrue(game.isFinishing());
		return back.getIntExtra("SCORE", -1);
	}

	//ペンを指の間で掴むとステージ番号が得点になる（結果が出る前のタッチで失われない）
	@Test
	public void catchReportsStageNumber() {
		open("normal_stage7");
		touch();
		// Button normal_stage7 carries stage number 27 (20 + 1*5 + 7 - 5, as in SettingTest), and
		// the score must echo it; the extra touch after the catch must not end the game early.
		fallPast(500 + 28);
		assertTrue(pen.penY < 800 - 40 - 10);
		touch();
		touch();
		assertFalse(game.isFinishing());
		assertEquals(27, score());
	}

	//早すぎ（失敗）、ペンを挟む（駄目）、落としたまま（落下）はどれも得点 0
	@Test
	public void otherOutcomesScoreZero() {
		open("easy_stage1");
		touch();
		touch();
		assertEquals(0, pen.result);
		assertEquals(0, score());

		open("easy_stage1");
		touch();
		fallPast(500 + 28 - 300);
		assertTrue(pen.penY < 500 + 28);
		touch();
		assertEquals(2, pen.result);
		assertEquals(0, score());

		open("extra_stage10");
		touch();
		// Past the bottom, the pen needs one more draw before game_flg becomes 2 and result
		// becomes 3.
		fallPast(800 + 300);
		pen.draw(canvas);
		assertEquals(2, pen.game_flg);
		assertEquals(3, pen.result);
		assertEquals(0, score());
	}

	//最初の描画から再描画が続き、結果をタッチすると止まる
	@Test
	public void redrawsUntilResultIsTouched() {
		open("hard_stage1");
		for (int i = 0; i < 3; i++) {
			shadowOf(pen).clearWasInvalidated();
			// Each 25 ms of main-looper time must bring another invalidate.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
			assertTrue(shadowOf(pen).wasInvalidated());
		}
		touch();
		touch();
		score();
		shadowOf(pen).clearWasInvalidated();
		// After the result is touched, 100 ms with no invalidate shows that the redraw loop has
		// stopped.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertFalse(shadowOf(pen).wasInvalidated());
	}

	//戻るボタンは無視する
	@Test
	public void backKeyIsSwallowed() {
		open("easy_stage1");
		assertTrue(game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(game.isFinishing());
	}
}
