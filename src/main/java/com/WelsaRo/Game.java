/*
 * Game screen that takes the stage number from the launching intent and passes it to the Game_pen
 * view. It then waits for the view's setting callback, which reads the score and opens the Setting
 * screen with it before closing this one.
 */
package com.WelsaRo;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

public class Game extends BaseActivity {
	
	private int stage_number = 1;

	private int stage_clear = 0;

	/**
	 * アクティビティの生成
	 * @param savedInstanceState 保存されたインスタンス状態
	 */
	public void onCreate(Bundle savedInstanceState) {

		//遷移先のステージ設定
		Intent intent = getIntent();
		Bundle exBundle = intent.getExtras();
		// getExtras() returns null when the intent has no extras, so this line then throws.
		stage_number = exBundle.getInt("Stage_Number");

		super.onCreate(savedInstanceState);

		setContentView(R.layout.game);
		Game_pen infov = (Game_pen) findViewById(R.id.play_view);
		infov.getStage(stage_number); //ステージ番号を渡す。
		infov.setOnSettingListener(onSettingListener);
	}
	
	/**
	 * ボタン押下時に呼び出される
	 * @param event イベント
	 * @return イベントを処理したか否か
	 */
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (event.getKeyCode()) {
				case KeyEvent.KEYCODE_BACK:
					// Consuming the back key press keeps the player from leaving the game this
					// way.
					return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}

	/**
	 * アクティビティの破棄
	 */
	protected void onDestroy() {
		super.onDestroy();

		Game_pen infov = (Game_pen) findViewById(R.id.play_view);
		infov.destroyBITMAP(); //各ビットマップを開放する。
	}

	
	//--------------------------------------------------------------------------------------
	/*
	 * 各ボタン押下時の処理
	 */
	//--------------------------------------------------------------------------------------
	
	private Game_pen.OnSettingListener onSettingListener = new Game_pen.OnSettingListener() {
		
		/**
		 * TOPクリック
		 */
		public void onSetting() {
			Game_pen infoView = (Game_pen) findViewById(R.id.play_view);
			
			stage_clear = infoView.getScore();

			//タイトル画面へ戻る
			Intent intent = new Intent(Game.this , Setting.class);
			intent.putExtra("SCORE",stage_clear);
			startActivityForResult(intent , 0);
			// Closing the game screen after starting Setting removes it from the back stack.
			finish();
		}
		
	};

}
