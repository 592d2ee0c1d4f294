/*
 * Tests the stage-selection screen through its views. Level buttons switch which stage table
 * shows, stage buttons start the game with a stage number, menu items and the link start outside
 * views, and the back key returns to the title. A returned SCORE ticks that stage's checkbox. The
 * chosen level and the ticks last, since a fresh instance opened with no intent still shows them;
 * id resolves layout ids by name so the tests can loop over the levels and stages.
 */
package com.WelsaRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

	/**
	 * Order matters: a level's index here is its level number in the stage-number formula, and
	 * checked lists names in this order.
	 */
	private static final String[] LEVELS = { "easy", "normal", "hard", "extra" };

	private Setting open(Intent intent) {
		return Robolectric.buildActivity(Setting.class, intent).setup().get();
	}

	static int id(String name) {
		try {
			// Reads the static R.id field by name; a missing name fails the test with that name as
			// the message.
			return R.id.class.getField(name).getInt(null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(name, e);
		}
	}

	//レベルボタン：そのレベルの表だけを表示し、次に開いた時もそのレベル
	@Test
	public void levelButtonShowsItsTableAndIsKept() {
		Setting setting = open(null);
		assertEquals(View.VISIBLE, setting.findViewById(R.id.easy_visibility).getVisibility());
		// The Hard button is found by its label anywhere under the back view.
		clickText(setting.findViewById(R.id.back), "Hard");
		for (String level : LEVELS) {
			assertEquals(level, level.equals("hard") ? View.VISIBLE : View.GONE,
					setting.findViewById(id(level + "_visibility")).getVisibility());
		}
		assertEquals("Hard", ((TextView) setting.findViewById(R.id.text_nanido)).getText().toString());

		Setting again = open(null);
		assertEquals("Hard", ((TextView) again.findViewById(R.id.text_nanido)).getText().toString());
		assertEquals(View.VISIBLE, again.findViewById(R.id.hard_visibility).getVisibility());
	}

	//ステージボタン：それぞれのステージ番号でゲームを開く
	@Test
	public void stageButtonsOpenGameWithTheirNumber() {
		Setting setting = open(null);
		for (int level = 0; level < 4; level++) {
			for (int n = 1; n <= 10; n++) {
				setting.findViewById(id(LEVELS[level] + "_stage" + n)).performClick();
				Intent started = shadowOf(setting).getNextStartedActivity();
				assertEquals(Game.class.getName(), started.getComponent().getClassName());
				// Stages 1-5 give level*5 + n (1-20) and stages 6-10 give 20 + level*5 + n - 5
				// (21-40); for example, hard stage 3 gives 13 and extra stage 10 gives 40.
				int expected = n <= 5 ? level * 5 + n : 20 + level * 5 + n - 5;
				assertEquals(LEVELS[level] + n, expected, started.getIntExtra("Stage_Number", 0));
			}
		}
		// Starting a game finishes the selection screen.
		assertTrue(setting.isFinishing());
	}

	//メニュー：終了、アプリ一覧、ホームページ
	@Test
	public void optionsMenu() {
		Setting setting = open(null);
		setting.openOptionsMenu();
		Menu menu = shadowOf(setting).getOptionsMenu();
		assertEquals(3, menu.size());
		menu.performIdentifierAction(R.id.menu_apk, 0);
		assertEquals("market://search?q=pub:Example-Studio",
				shadowOf(setting).getNextStartedActivity().getDataString());
		menu.performIdentifierAction(R.id.menu_hp, 0);
		assertEquals("http://www.game-studio.example/",
				shadowOf(setting).getNextStartedActivity().getDataString());
		//ストアのアプリがない端末でも、アプリ一覧で落ちない
		shadowOf(setting.getApplication()).checkActivities(true);
		menu.performIdentifierAction(R.id.menu_apk, 0);
		assertFalse(setting.isFinishing());
		menu.performIdentifierAction(R.id.menu_end, 0);
		assertTrue(setting.isFinishing());
	}

	//リンクボタン：ストアのアプリページへ
	@Test
	public void linkOpensMarketPage() {
		Setting setting = open(null);
		setting.findViewById(R.id.link_soulcastle).performClick();
		Intent started = shadowOf(setting).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("market://details?id=com.example.rocket_impact", started.getDataString());
	}

	//戻るボタン：タイトル画面へ
	@Test
	public void backKeyOpensTitle() {
		Setting setting = open(null);
		assertTrue(setting.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(Pen_tukami.class.getName(),
				shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
		assertTrue(setting.isFinishing());
	}

	//クリアしたステージ（21-40 も）のチェックが付き、次に開いた時も残る
	@Test
	public void clearedStageIsCheckedAndKept() {
		// Score 27 maps back to normal stage 7, the reverse of the stage-button formula; the
		// second open, with no intent, shows that the tick was stored.
		assertEquals("normal_stage7_check", checked(open(new Intent().putExtra("SCORE", 27))));
		assertEquals("normal_stage7_check", checked(open(null)));

		// A later score adds its tick without clearing the earlier one.
		assertEquals("easy_stage3_check normal_stage7_check",
				checked(open(new Intent().putExtra("SCORE", 3))));
		assertEquals("easy_stage3_check normal_stage7_check", checked(open(null)));
	}

	private String checked(Setting setting) {
		StringBuilder names = new StringBuilder();
		for (String level : LEVELS) {
			for (int n = 1; n <= 10; n++) {
				String name = level + "_stage" + n + "_check";
				if (((CheckBox) setting.findViewById(id(name))).isChecked()) {
					// Joins names with single spaces in level order, then stage order, and returns
					// an empty string when nothing is ticked.
					names.append(names.length() == 0 ? "" : " ").append(name);
				}
			}
		}
		return names.toString();
	}

	private static void clickText(View view, String text) {
		// Searches depth first and clicks every matching button, not only the first.
		if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
			view.performClick();
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				clickText(((ViewGroup) view).getChildAt(i), text);
			}
		}
	}
}
