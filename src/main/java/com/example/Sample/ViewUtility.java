package com.example.Sample;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 画面描画を行う補助となるメソッドをまとめたユーティリティクラス
 *
 */
public class ViewUtility {

	/**
	 * 倍率比を取得する
	 * @param con コンテキスト
	 * @return 倍率比
	 */
	public static float getScale(Context con) {
		DisplayMetrics metrics = con.getResources().getDisplayMetrics();
		// For example, a density of 1.5 turns 10dp into 15 pixels.
		return metrics.density;
	}
}
