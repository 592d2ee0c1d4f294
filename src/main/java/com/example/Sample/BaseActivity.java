/*
 * Common base screen that makes the hardware volume keys adjust the music stream while the
 * activity is in front.
 */
package com.example.Sample;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;

/**
 * アクティビティが共通で持つ機能を含むクラス
 */
public class BaseActivity extends Activity {
	
	/**
	 * アクティビティの生成
	 * @param savedInstanceState 保存されたインスタンス状態
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}
}
