/*
 * Title screen that shows the main layout and, on the first finger-down anywhere, starts the
 * Setting activity and finishes itself so it is not left on the back stack.
 */
package com.WelsaRo;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

//タイトル画面
public class Pen_tukami extends BaseActivity {

	/**
	 * アクティビティの生成
	 * @param savedInstanceState 保存されたインスタンス状態
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
	}

	/**
	 * 画面タッチ時に呼び出される
	 * @param event イベント
	 * @return イベントを処理したか否か
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			//ステージ選択画面へ
			Intent intent = new Intent(Pen_tukami.this, Setting.class);
			startActivity(intent);
			finish();
			return true;
		}
		// Other actions go to the default handling.
		return super.onTouchEvent(event);
	}
}
