/*
 * Repeatedly invalidates one view: start queues a delayed message, each handled message redraws
 * and queues the next, and stop removes the pending one to end the loop.
 */
package com.WelsaRo;

import android.os.Handler;
import android.os.Message;
import android.view.View;

//ビューを一定の間隔で再描画させるハンドラ
public class RedrawHandler extends Handler {

	private View view;//再描画するビュー
	private int delayTime;//再描画の間隔（ミリ秒）

	//コンストラクタ（frameRate は1秒間の描画回数）
	public RedrawHandler(View view, int frameRate) {
		this.view = view;
		// Integer division: a frameRate of 30 gives 33 ms, and zero throws ArithmeticException.
		this.delayTime = 1000 / frameRate;
	}

	//再描画開始
	public void start() {
		sendMessageDelayed(obtainMessage(0), delayTime);
	}

	//再描画停止
	public void stop() {
		removeMessages(0);
	}

	//再描画して次の描画を予約する
	@Override
	public void handleMessage(Message msg) {
		view.invalidate();
		sendMessageDelayed(obtainMessage(0), delayTime);
	}
}
