/*
 * Runs a reaction game inside a custom view. After a touch starts the round, a pen waits a random
 * number of frames, then falls down the screen, and a second touch closes the hand and judges
 * where the pen is. All game state lives in fields shared by onDraw and onTouchEvent. onDraw both
 * paints and advances the state each time it runs, while onTouchEvent moves game_flg from 0
 * (waiting) to 1 (falling) to 2 (result), and a final touch stops the handler and notifies the
 * listener. The stage number set through getStage(int) picks the images, fall speed and hit
 * height; a host reads getScore and calls destroyBITMAP to free images and sounds.
 */
package com.WelsaRo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

//落ちてくるペンを掴むゲーム
public class Game_pen extends View {

	/**
	 * Notified when the player touches the result screen; if it stays null the round ends without
	 * any notification.
	 */
	private OnSettingListener onSettingListener; // リスナー

	/**
	 * Drives every branch: 1–5 and 21–25 use the easy pen, 6–10 and 26–30 normal, 11–15 and 31–35
	 * hard, 16–20 and 36–40 extra. Any other value draws no pen and leaves pen_speed unchanged.
	 */
	private int getStage = 0;//ステージ番号

	private int result_score = 0;//得点を入れる変数
	/**
	 * Set only on success, to the stage number itself; it stays 0 otherwise, so getScore returns 0
	 * until a round is won.
	 */
	private int stage_score = 0;//ステージ番号を得点にした値

	/**
	 * Becomes 1 when the pen starts falling, which switches the top hand image from closed to
	 * open; nothing in this class sets it back to 0.
	 */
	private int pen_slow = 0;

	/**
	 * Hit heights per difficulty, recomputed from penH on every draw while game_flg is 0. A
	 * smaller share of the pen height makes the span check in onTouchEvent harder to meet.
	 */
	private float penEH = 0;
	private int penNH = 0;
	private int penHH = 0;
	private int penExH = 0;

	/**
	 * Guard flags so the result sound and the falling sound each play at most once. Neither is
	 * cleared in this class, so they hold for the life of the view.
	 */
	private boolean sound = false;
	private boolean sound_ochiru = false;

	//サウンド
	int MSCNT = 5;
	/**
	 * Sound IDs from SoundPool.load: 0 failure, 1 success, 2 falling, 3 miss (played for both
	 * result 2 and result 3). Slot 4 is left at 0.
	 */
	int[] attack = new int[MSCNT];
	/**
	 * Created on the first onDraw, so it is null until the view has drawn once.
	 */
	SoundPool soundPool;

	//手（開）
	private Bitmap bmpHand_open = BitmapFactory.decodeResource(getResources(),
	        R.drawable.hand_open);
	//手（閉）
	private Bitmap bmpHand_close = BitmapFactory.decodeResource(getResources(),
	        R.drawable.hand_close);
	//手（開）トップ画像
	private Bitmap bmpHand_open_top = BitmapFactory.decodeResource(
	        getResources(), R.drawable.hand_open_top);
	//手（閉）トップ画像
	private Bitmap bmpHand_close_top = BitmapFactory.decodeResource(
	        getResources(), R.drawable.hand_close_top);
	//ペン（易）
	private Bitmap bmpPen_easy = BitmapFactory.decodeResource(getResources(),
	        R.drawable.pen_easy);
	//ペン（普）
	private Bitmap bmpPen_normal = BitmapFactory.decodeResource(getResources(),
	        R.drawable.pen_normal);
	//ペン（難）
	private Bitmap bmpPen_hard = BitmapFactory.decodeResource(getResources(),
	        R.drawable.pen_hard);
	//ペン（エキストラ）
	private Bitmap bmpPen_extra = BitmapFactory.decodeResource(getResources(),
	        R.drawable.pen_extra);
	//スタートテキスト
	private Bitmap bmpStart_text = BitmapFactory.decodeResource(getResources(),
	        R.drawable.start_text);
	//成功
	private Bitmap bmpSuccess = BitmapFactory.decodeResource(getResources(),
	        R.drawable.success);
	//失敗
	private Bitmap bmpFailure = BitmapFactory.decodeResource(getResources(),
	        R.drawable.failure);
	//画面上の手（開）
	private Bitmap bmpHand2_open = BitmapFactory.decodeResource(getResources(),
	        R.drawable.hand2_open);
	//画面上の手（閉）
	private Bitmap bmpHand2_close = BitmapFactory.decodeResource(
	        getResources(), R.drawable.hand2_close);
	//画面下の指の間の線
	private Bitmap bmpKoyubi_line = BitmapFactory.decodeResource(getResources(),
	        R.drawable.koyubi_line);
	//手（開）エキストラ
	private Bitmap bmpHand_open_Ex = BitmapFactory.decodeResource(
	        getResources(), R.drawable.hand_open_extra);
	//手（閉）エキストラ
	private Bitmap bmpHand_close_Ex = BitmapFactory.decodeResource(
	        getResources(), R.drawable.hand_close_extra);
	//失敗画面（易）
	private Bitmap bmpFailure_easy = BitmapFactory.decodeResource(
	        getResources(), R.drawable.failure_easy);
	//失敗画面（普）
	private Bitmap bmpFailure_normal = BitmapFactory.decodeResource(
	        getResources(), R.drawable.failure_normal);
	//失敗画面（難）
	private Bitmap bmpFailure_hard = BitmapFactory.decodeResource(
	        getResources(), R.drawable.failure_hard);
	//失敗画面（エキストラ）
	private Bitmap bmpFailure_extra = BitmapFactory.decodeResource(
	        getResources(), R.drawable.failure_extra);
	//手（閉）血
	private Bitmap bmpHand_close_b = BitmapFactory.decodeResource(
	        getResources(), R.drawable.hand_close_blood);
	//失敗画面（血）
	private Bitmap bmpFailure_b = BitmapFactory.decodeResource(getResources(),
	        R.drawable.failure_blood);
	//手（閉）エキストラ血
	private Bitmap bmpHand_close_b_Ex = BitmapFactory.decodeResource(
	        getResources(), R.drawable.hand_close_blood_extra);

	//各画像のW/H
	//スタートテキストのWIDTH HEIGHT
	int start_textW = bmpStart_text.getWidth();
	int start_textH = bmpStart_text.getHeight();
	//手（開）の画像
	int handW = bmpHand_open.getWidth();
	int handH = bmpHand_open.getHeight();
	//手（開）のトップ画像
	int handTW = bmpHand_open_top.getWidth();
	/**
	 * A quarter of the top hand image height, added to the hand's top edge in onTouchEvent to
	 * place the start of the catch window.
	 */
	int handTH = bmpHand_open_top.getHeight() / 4;
	//ペン（易）の画像
	int penW = bmpPen_easy.getWidth();
	/**
	 * Size of the easy pen, used to center and judge every pen variant, so all pen images are
	 * treated as this size.
	 */
	int penH = bmpPen_easy.getHeight();
	//成功
	int successW = bmpSuccess.getWidth();
	int successH = bmpSuccess.getHeight();
	//失敗
	int failureW = bmpFailure.getWidth();
	int failureH = bmpFailure.getHeight();
	//失敗 血
	int failureWb = bmpFailure_b.getWidth();
	int failureHb = bmpFailure_b.getHeight();
	//手2（開）
	int hand2W = bmpHand2_open.getWidth();
	int hand2H = bmpHand2_open.getHeight();
	//画面下の指の間の線
	int Koyubi_lineW = bmpKoyubi_line.getWidth();
	int Koyubi_lineH = bmpKoyubi_line.getHeight();

	/**
	 * Set in onSizeChanged and 0 until the first layout; every draw position is computed from
	 * them.
	 */
	int dispX;//現在のディスプレイの横幅
	int dispY;//現在のディスプレイの縦幅

	/**
	 * 0 waits for the first touch, 1 means the pen is waiting or falling, 2 shows the result. Only
	 * onTouchEvent and the fall-off check in onDraw change it.
	 */
	int game_flg = 0;//ゲームフラグ
	/**
	 * Frame counter, advanced once per onDraw in states 1 and 2. A touch that ends the round
	 * resets it to 0, so the result appears after 5 more draws.
	 */
	int time = 0;//時間
	/**
	 * Frames to wait before the pen starts falling, from 100 to 200 inclusive.
	 */
	int rdm_start = 0;//ランダム（ゲームスタート）
	/**
	 * Top of the pen in view pixels, increased by pen_speed on each falling frame; the pen is
	 * drawn 10 pixels lower than this value.
	 */
	int penY = 0;//ペンが動く座標

	/**
	 * Pixels added to penY per frame, chosen from the stage while game_flg is 0.
	 */
	int pen_speed = 0;//Y座標の増加
	final int pen_speed_stage1 = 30;//ゲームスピード
	final int pen_speed_stage2 = 40;//ゲームスピード
	final int pen_speed_stage3 = 50;//ゲームスピード
	final int pen_speed_stage4 = 60;//ゲームスピード
	final int pen_speed_stage5 = 70;//ゲームスピード
	final int pen_speed_stage6 = 80;//ゲームスピード
	final int pen_speed_stage7 = 90;//ゲームスピード
	final int pen_speed_stage8 = 100;//ゲームスピード
	final int pen_speed_stage9 = 110;//ゲームスピード
	final int pen_speed_stage10 = 120;//ゲームスピード
	/**
	 * Extra stages override the normal table: stages 16–20 get 50–90 and stages 36–40 get 100–140.
	 */
	final int extra_pen_speed_stage1 = 50;//ゲームスピード
	final int extra_pen_speed_stage2 = 60;//ゲームスピード
	final int extra_pen_speed_stage3 = 70;//ゲームスピード
	final int extra_pen_speed_stage4 = 80;//ゲームスピード
	final int extra_pen_speed_stage5 = 90;//ゲームスピード
	final int extra_pen_speed_stage6 = 100;//ゲームスピード
	final int extra_pen_speed_stage7 = 110;//ゲームスピード
	final int extra_pen_speed_stage8 = 120;//ゲームスピード
	final int extra_pen_speed_stage9 = 130;//ゲームスピード
	final int extra_pen_speed_stage10 = 140;//ゲームスピード

	//Y座標の当たり判定に使う計算
	int hand_top;//手トップ画像のY座標
	/**
	 * Hand and pen bounds are in view Y pixels, growing downward. They are recomputed on each
	 * ACTION_DOWN before the judgement reads them.
	 */
	int hand_bottom;//指の間の線のY座標
	float pen_bottomE;//ペンの底の座標（易）
	int pen_bottomN;//ペンの底の座標（普）
	int pen_bottomH;//ペンの底の座標（難）
	int pen_bottomExH;//ペンの底の座標（エキストラ）
	int pen_top;//ペンのY座標

	/**
	 * Set by onTouchEvent (0, 1 or 2) or by onDraw when the pen falls past the bottom (3). It
	 * selects the overlay and sound in state 2.
	 */
	int result = 0;//結果 0 失敗,1 成功,2 外れ,3 落下

	boolean bDrawable = false;//描画できるか

	/**
	 * Started once from the first onDraw and stopped when the result screen is touched. The game
	 * advances only as often as onDraw runs.
	 */
	RedrawHandler handler = new RedrawHandler(this, 40);

	//コンストラクタ
	public Game_pen(Context context) {
		super(context);
		// Only this constructor makes the view focusable; the XML constructors leave the default.
		setFocusable(true);
	}

	//コンストラクタ
	public Game_pen(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	//コンストラクタ
	public Game_pen(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	//画面サイズの取得
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		dispX = w;
		dispY = h;
	}

	//描画処理
	@Override
	protected synchronized void onDraw(Canvas canvas) {

		// The first draw does one-time setup: it builds the sound pool from the view's Context and
		// starts the handler.
		if (!bDrawable) {
			bDrawable = true;

			//サウンド準備
			soundPool = new SoundPool(MSCNT, AudioManager.STREAM_MUSIC, 0);
			attack[0] = soundPool.load(getContext(), R.raw.pen_dame, 1);
			attack[1] = soundPool.load(getContext(), R.raw.pen_hakusyu, 1);
			attack[2] = soundPool.load(getContext(), R.raw.pen_ochiru, 1);
			attack[3] = soundPool.load(getContext(), R.raw.pen_miss, 1);
			// Starting here means the game loop begins only after the first draw.
			handler.start();
		}

		//黒の背景
		canvas.drawColor(Color.BLACK);
		//画面上の手
		if (pen_slow == 0) {
			//画面上の手（閉）
			canvas.drawBitmap(bmpHand2_close, dispX / 2 - hand2W / 2, 0, null);
		} else {
			// The open top hand is drawn once pen_slow is 1, that is, once the pen has been
			// released.
			canvas.drawBitmap(bmpHand2_open, dispX / 2 - hand2W / 2, 0, null);
		}

		//結果表示時の画面描画
		if (game_flg == 2) {
			//手（トップ画像閉）
			canvas.drawBitmap(bmpHand_close_top, dispX / 2 - handW / 2, dispY
			        - handH, null);
			//ペン（易）
			if (getStage >= 1 && getStage <= 5 || getStage >= 21
			        && getStage <= 25) {
				// In the result state the pen is painted between the closed top image and the
				// closed hand, so the hand covers it and looks closed around the pen.
				canvas.drawBitmap(bmpPen_easy, dispX / 2 - penW / 2,
				        penY + 10, null);
			} else if (getStage >= 6 && getStage <= 10 || getStage >= 26
			        && getStage <= 30) {
				//ペン（普）
				canvas.drawBitmap(bmpPen_normal, dispX / 2 - penW / 2,
				        penY + 10, null);
			} else if (getStage >= 11 && getStage <= 15 || getStage >= 31
			        && getStage <= 35) {
				//ペン（難）
				canvas.drawBitmap(bmpPen_hard, dispX / 2 - penW / 2, penY + 10,
				        null);
			} else if (getStage >= 16 && getStage <= 20 || getStage >= 36
			        && getStage <= 40) {
				//ペン（エキストラ）
				canvas.drawBitmap(bmpPen_extra, dispX / 2 - penW / 2,
				        penY + 10, null);
			}
			//手（閉）エキストラ
			if (getStage >= 16 && getStage <= 20 || getStage >= 36
			        && getStage <= 40) {
				//手（閉）エキストラ
				canvas.drawBitmap(bmpHand_close_Ex, dispX / 2 - handW / 2,
				        dispY - handH,
				        null);
			} else {
				//手（閉）
				canvas.drawBitmap(bmpHand_close, dispX / 2 - handW / 2, dispY
				        - handH, null);
			}
			//ゲーム本体描画
		} else {
			//手（開）エキストラ
			if (getStage >= 16 && getStage <= 20 || getStage >= 36
			        && getStage <= 40) {
				//手（開）エキストラ
				canvas.drawBitmap(bmpHand_open_Ex, dispX / 2 - handW / 2, dispY
				        - handH,
				        null);
			} else {
				canvas.drawBitmap(bmpHand_open, dispX / 2 - handW / 2, dispY
				        - handH, null);
			}
			if (getStage >= 1 && getStage <= 5 || getStage >= 21
			        && getStage <= 25) {
				//ペン（易）
				canvas.drawBitmap(bmpPen_easy, dispX / 2 - penW / 2,
				        penY + 10, null);
			} else if (getStage >= 6 && getStage <= 10 || getStage >= 26
			        && getStage <= 30) {
				//ペン（普）
				canvas.drawBitmap(bmpPen_normal, dispX / 2 - penW / 2,
				        penY + 10, null);
			} else if (getStage >= 11 && getStage <= 15 || getStage >= 31
			        && getStage <= 35) {
				//ペン（難）
				canvas.drawBitmap(bmpPen_hard, dispX / 2 - penW / 2, penY + 10,
				        null);
			} else if (getStage >= 16 && getStage <= 20 || getStage >= 36
					&& getStage <= 40) {
				//ペン（エキストラ）
				canvas.drawBitmap(bmpPen_extra, dispX / 2 - penW / 2,
				        penY + 10, null);
			}
			// Drawn after the pen so the fingers overlap it as it passes. It is placed using handW
			// and handH rather than its own size.
			canvas.drawBitmap(bmpHand_open_top, dispX / 2 - handW / 2, dispY
			        - handH, null);
		}

		//ゲームの流れ制御（駄目処理もここ）
		if (game_flg == 0) {
			//スタート前の処理

			time = 0;
			// While waiting, every draw rerolls the delay and recomputes the heights and speed, so
			// the values used are those from the last frame before the touch. Math.random() is in
			// [0,1), so floor(x*101) is 0..100 and rdm_start is 100..200.
			result = 0;

			//スタート時間ランダム
			rdm_start = (int) Math.floor(Math.random() * 101) + 100;

			//難易度ごとのペンの当たり判定の高さ
			penEH = (float) (penH / 1.5);
			// Integer division for all but penEH: with penH 300 this gives penEH 200.0, penNH 150,
			// penHH 100 and penExH 60.
			penNH = (penH / 2);
			penHH = (penH / 3);
			penExH = (penH / 5);

			//ステージによってスピードをいじる
			if (getStage == 1 || getStage == 6 || getStage == 11
			        || getStage == 16) {
				// Stages in the same position within a block of five share a speed: stages 3, 8,
				// 13 and 18 all get 50 here.
				pen_speed = pen_speed_stage1;
			} else if (getStage == 2 || getStage == 7 || getStage == 12
			        || getStage == 17) {
				pen_speed = pen_speed_stage2;
			} else if (getStage == 3 || getStage == 8 || getStage == 13
			        || getStage == 18) {
				pen_speed = pen_speed_stage3;
			} else if (getStage == 4 || getStage == 9 || getStage == 14
			        || getStage == 19) {
				pen_speed = pen_speed_stage4;
			} else if (getStage == 5 || getStage == 10 || getStage == 15
			        || getStage == 20) {
				pen_speed = pen_speed_stage5;
			} else if (getStage == 21 || getStage == 26 || getStage == 31
			        || getStage == 36) {
				pen_speed = pen_speed_stage6;
			} else if (getStage == 22 || getStage == 27 || getStage == 32
			        || getStage == 37) {
				pen_speed = pen_speed_stage7;
			} else if (getStage == 23 || getStage == 28 || getStage == 33
			        || getStage == 38) {
				pen_speed = pen_speed_stage8;
			} else if (getStage == 24 || getStage == 29 || getStage == 34
			        || getStage == 39) {
				pen_speed = pen_speed_stage9;
			} else if (getStage == 25 || getStage == 30 || getStage == 35
			        || getStage == 40) {
				pen_speed = pen_speed_stage10;
			}

			//エキストラのステージ
			switch (getStage) {
			case 16:
				// Runs after the chain, so it wins for extra stages: stage 18 gets 50 above, then
				// 70 here.
				pen_speed = extra_pen_speed_stage1;
				break;
			case 17:
				pen_speed = extra_pen_speed_stage2;
				break;
			case 18:
				pen_speed = extra_pen_speed_stage3;
				break;
			case 19:
				pen_speed = extra_pen_speed_stage4;
				break;
			case 20:
				pen_speed = extra_pen_speed_stage5;
				break;
			case 36:
				pen_speed = extra_pen_speed_stage6;
				break;
			case 37:
				pen_speed = extra_pen_speed_stage7;
				break;
			case 38:
				pen_speed = extra_pen_speed_stage8;
				break;
			case 39:
				pen_speed = extra_pen_speed_stage9;
				break;
			case 40:
				pen_speed = extra_pen_speed_stage10;
				break;
			}

			//スタートテキスト
			canvas.drawBitmap(bmpStart_text, dispX / 2 - (start_textW / 2),
					dispY / 2 - (start_textH / 2), null);
		} else if (game_flg == 1) {
			//ゲーム時の処理

			time++;

			// Until the random delay passes the pen stays still; after that, each draw either
			// moves the pen or ends the round.
			if (time >= rdm_start) {
				//初めの待機時間過ぎた
				if ((dispY + 300) < penY) {
					// A pen top more than 300 pixels below the view bottom ends the round as a
					// drop. time is not reset, so it is already at least 100 and the drop overlay
					// shows from the next draw.
					game_flg = 2;
					result = 3;
				} else {
					if (pen_slow == 0) {
						pen_slow = 1;
					}
					penY += pen_speed;
					if (sound_ochiru == false) {
						// The falling sound plays on the first moving frame only.
						soundPool.play(attack[2], 1, 1, 0, 0, 1);
						sound_ochiru = true;
					}
				}
			}
		} else if (game_flg == 2) {
			time++;
			// The overlay waits 5 frames after a touch; the same threshold gates the final touch
			// in onTouchEvent.
			if (time >= 5) {
				switch (result) {
				case 0: //失敗
					canvas.drawBitmap(bmpFailure, dispX / 2 - failureW / 2,
							dispY / 2 - failureH / 2, null);
					if (sound == false) {
						soundPool.play(attack[0], 1, 1, 0, 0, 1);
						sound = true;
					}
					break;
				case 1: //成功
					canvas.drawBitmap(bmpSuccess, dispX / 2 - successW / 2,
							dispY / 2 - successH / 2, null);
					if (sound == false) {
						soundPool.play(attack[1], 1, 1, 0, 0, 1);
						sound = true;
					}
					//ステージ番号を得点にする
					if (getStage == 1) {
						// The chain maps each stage 1–40 to the same number, and the else copies
						// any other value, so stage_score always equals getStage after a success.
						stage_score = 1;
					} else if (getStage == 2) {
						stage_score = 2;
					} else if (getStage == 3) {
						stage_score = 3;
					} else if (getStage == 4) {
						stage_score = 4;
					} else if (getStage == 5) {
						stage_score = 5;
					} else if (getStage == 6) {
						stage_score = 6;
					} else if (getStage == 7) {
						stage_score = 7;
					} else if (getStage == 8) {
						stage_score = 8;
					} else if (getStage == 9) {
						stage_score = 9;
					} else if (getStage == 10) {
						stage_score = 10;
					} else if (getStage == 11) {
						stage_score = 11;
					} else if (getStage == 12) {
						stage_score = 12;
					} else if (getStage == 13) {
						stage_score = 13;
					} else if (getStage == 14) {
						stage_score = 14;
					} else if (getStage == 15) {
						stage_score = 15;
					} else if (getStage == 16) {
						stage_score = 16;
					} else if (getStage == 17) {
						stage_score = 17;
					} else if (getStage == 18) {
						stage_score = 18;
					} else if (getStage == 19) {
						stage_score = 19;
					} else if (getStage == 20) {
						stage_score = 20;
					} else if (getStage == 21) {
						stage_score = 21;
					} else if (getStage == 22) {
						stage_score = 22;
					} else if (getStage == 23) {
						stage_score = 23;
					} else if (getStage == 24) {
						stage_score = 24;
					} else if (getStage == 25) {
						stage_score = 25;
					} else if (getStage == 26) {
						stage_score = 26;
					} else if (getStage == 27) {
						stage_score = 27;
					} else if (getStage == 28) {
						stage_score = 28;
					} else if (getStage == 29) {
						stage_score = 29;
					} else if (getStage == 30) {
						stage_score = 30;
					} else if (getStage == 31) {
						stage_score = 31;
					} else if (getStage == 32) {
						stage_score = 32;
					} else if (getStage == 33) {
						stage_score = 33;
					} else if (getStage == 34) {
						stage_score = 34;
					} else if (getStage == 35) {
						stage_score = 35;
					} else if (getStage == 36) {
						stage_score = 36;
					} else if (getStage == 37) {
						stage_score = 37;
					} else if (getStage == 38) {
						stage_score = 38;
					} else if (getStage == 39) {
						stage_score = 39;
					} else if (getStage == 40) {
						stage_score = 40;
					} else {
						stage_score = getStage;
					}
					// Called on every success frame. Its return value is dropped here, but the
					// call copies stage_score into result_score.
					getScore();
					break;
				case 2: //駄目
					// Result 2 draws the blood overlay, then a blood-stained closed hand over the
					// closed hand painted earlier in onDraw; extra stages use the extra hand
					// image.
					if (getStage >= 16 && getStage <= 20 || getStage >= 36
							&& getStage <= 40) {
						canvas.drawBitmap(bmpFailure_b, dispX / 2 - failureWb
								/ 2, dispY / 2 - failureHb / 2, null);
						//手（閉）エキストラ血
						canvas.drawBitmap(bmpHand_close_b_Ex, dispX / 2
								- handW / 2, dispY
								- handH, null);
					} else {
						canvas.drawBitmap(bmpFailure_b, dispX / 2 - failureWb
								/ 2, dispY / 2 - failureHb / 2, null);
						canvas.drawBitmap(bmpHand_close_b, dispX / 2
								- handW / 2, dispY
								- handH, null);
					}

					if (sound == false) {
						soundPool.play(attack[3], 1, 1, 0, 0, 1);
						sound = true;
					}
					break;
				case 3: //落下
					// A drop stretches a per-difficulty image over the whole view by mapping the
					// full source rect onto 0,0–dispX,dispY.
					if (getStage >= 1 && getStage <= 5 || getStage >= 21
					&& getStage <= 25) {
						//失敗画面（易）
						android.graphics.Rect src = new android.graphics.Rect(0, 0,
								                                         bmpFailure_easy.getWidth(),
								                                         bmpFailure_easy.getHeight());
						android.graphics.Rect dst = new android.graphics.Rect(0, 0, dispX, dispY);
						Log.d("disp",dispX + ""+dispY);
						canvas.drawBitmap(bmpFailure_easy, src, dst, null);
						if (sound == false) {
							soundPool.play(attack[3], 1, 1, 0, 0, 1);
							sound = true;
						}
					} else if (getStage >= 6 && getStage <= 10 || getStage >= 26
					&& getStage <= 30) {
						//失敗画面（普）
						android.graphics.Rect src = new android.graphics.Rect(0, 0,
								                                         bmpFailure_normal.getWidth(),
								                                         bmpFailure_normal.getHeight());
						android.graphics.Rect dst = new android.graphics.Rect(0, 0, dispX, dispY);
						canvas.drawBitmap(bmpFailure_normal, src, dst, null);
						if (sound == false) {
							soundPool.play(attack[3], 1, 1, 0, 0, 1);
							sound = true;
						}
					} else if (getStage >= 11 && getStage <= 15 || getStage >= 31
					&& getStage <= 35) {
						//失敗画面（難）
						android.graphics.Rect src = new android.graphics.Rect(0, 0,
								                                         bmpFailure_hard.getWidth(),
								                                         bmpFailure_hard.getHeight());
						android.graphics.Rect dst = new android.graphics.Rect(0, 0, dispX, dispY);
						canvas.drawBitmap(bmpFailure_hard, src,dst, null);
						if (sound == false) {
							soundPool.play(attack[3], 1, 1, 0, 0, 1);
							sound = true;
						}
					} else if (getStage >= 16 && getStage <= 20 || getStage >= 36
					&& getStage <= 40) {
						//失敗画面（エキストラ）
						android.graphics.Rect src = new android.graphics.Rect(0, 0,
								                                         bmpFailure_extra.getWidth(),
								                                         bmpFailure_extra.getHeight());

						android.graphics.Rect dst = new android.graphics.Rect(0, 0, dispX, dispY);
						canvas.drawBitmap(bmpFailure_extra, src, dst, null);
						if (sound == false) {
							soundPool.play(attack[3], 1, 1, 0, 0, 1);
							sound = true;
						}
					}
				}
			}
		}
	}

	//ここでタッチの当たり判定を実行
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// ACTION_DOWN is always consumed; other actions go to View's default handling.
		boolean wasHandled = true;

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The judgement uses penY as the pen top, without the 10 pixel draw offset.
			pen_top = penY; //ペンのY座標

			//ステージごとのペンの下の座標
			if (getStage >= 1 && getStage <= 5 || getStage >= 21
			        && getStage <= 25) {
				//ペンの下の座標
				pen_bottomE = penEH + penY;
			} else if (getStage >= 6 && getStage <= 10 || getStage >= 26
			        && getStage <= 30) {
				pen_bottomN = penNH + penY;
			} else if (getStage >= 11 && getStage <= 15 || getStage >= 31
			        && getStage <= 35) {
				pen_bottomH = penHH + penY;
			} else if (getStage >= 16 && getStage <= 20 || getStage >= 36
			        && getStage <= 40) {
				pen_bottomExH = penExH + penY;
			}

			// Example: dispY 1000, handH 400 and handTH 50 give hand_top 650, so the window used
			// below starts at hand_top+28 = 678.
			hand_top = dispY - handH + handTH;//画面下 - 手の画像の高さ + トップ画像の指の底の位置
			// With Koyubi_lineH 100 this is 900, so the window ends at hand_bottom-10 = 890.
			hand_bottom = dispY - Koyubi_lineH;//画面下 - 指の間の画像の高さ
			// A touch in state 0 only starts the round; the bounds computed above are not used
			// then.
			if (game_flg == 0) {
				//よーい！ドン！
				game_flg = 1;
			} else if (game_flg == 1) {
				// Checks run in order and later ones overwrite earlier ones. The result starts at
				// 2 and becomes 1 if the pen top is inside the window or the pen spans it down
				// past pen_bottom. It becomes 0 if the pen is wholly above the window or its top
				// is already past it. Example with window 678–890, penH 300, easy stage: penY 700
				// gives 1; penY 500 gives pen_bottomE 700, so no test holds and the result stays
				// 2.
				if (getStage >= 1 && getStage <= 5 || getStage >= 21
				        && getStage <= 25) {
					//指に挟まっている（駄目）
					result = 2;
					//指の中に入ってる（成功）
					if (hand_top + 28 < pen_top && hand_bottom - 10 > pen_top) {
						result = 1;
					}
					//指の間に入ってる下も当たり判定に加えた（成功）
					if (hand_top + 28 > pen_top && hand_bottom - 10 < pen_bottomE) {
						result = 1;
					}
					//指がペンの範囲外（失敗）
					if (hand_top + 28 > pen_top + penH || (hand_bottom - 10) < pen_top) {
						result = 0;
					}
				} else if (getStage >= 6 && getStage <= 10 || getStage >= 26
				        && getStage <= 30) {
					// Same checks with inclusive bounds, so a pen top exactly on a window edge
					// still counts as inside.
					result = 2;
					if (hand_top + 28 <= pen_top && hand_bottom - 10 >= pen_top) {
						result = 1;
					}
					if (hand_top + 28 >= pen_top && hand_bottom - 10 <= pen_bottomN) {
						result = 1;
					}
					if (hand_top + 28 > pen_top + penH || (hand_bottom - 10) < pen_top) {
						result = 0;
					}
				} else if (getStage >= 11 && getStage <= 15 || getStage >= 31
				        && getStage <= 35) {
					result = 2;
					if (hand_top + 28 < pen_top && hand_bottom - 10 > pen_top) {
						result = 1;
					}
					if (hand_top + 28 > pen_top && hand_bottom - 10 < pen_bottomH) {
						result = 1;
					}
					if (hand_top + 28 > pen_top + penH || (hand_bottom - 10) < pen_top) {
						result = 0;
					}
				} else if (getStage >= 16 && getStage <= 20 || getStage >= 36
				        && getStage <= 40) {
					result = 2;
					if (hand_top + 28 < pen_top && hand_bottom - 10 > pen_top) {
						result = 1;
					}
					if (hand_top + 28 > pen_top && hand_bottom - 10 < pen_bottomExH) {
						result = 1;
					}
					if (hand_top + 28 > pen_top + penH || (hand_bottom - 10) < pen_top) {
						result = 0;
					}
				}
				// Any touch while falling ends the round, even before the pen has started moving.
				game_flg = 2;
				time = 0;
			} else if (game_flg == 2 && time >= 5) {
				// Only a touch after the overlay has appeared ends the game; the handler is
				// stopped before the listener runs.
				handler.stop();
				OnSettingEvent();
			}
			break;
		default:
			wasHandled = super.onTouchEvent(event);
			break;
		}
		return wasHandled;
	}

	//ビットマップ開放
	public void destroyBITMAP() {
		//サウンド
		if (soundPool != null) {
			// Releases the sounds and recycles the bitmaps. Call it only after drawing has
			// stopped, since onDraw draws these bitmaps and a recycled bitmap cannot be drawn.
			soundPool.release();
		}
		//手（開）
		if (bmpHand_open != null) {
			bmpHand_open.recycle();
		}
		//手（開）エキストラ
		if (bmpHand_open_Ex != null) {
			bmpHand_open_Ex.recycle();
		}
		//手（閉）
		if (bmpHand_close != null) {
			bmpHand_close.recycle();
		}
		//手（閉）エキストラ
		if (bmpHand_close_Ex != null) {
			bmpHand_close_Ex.recycle();
		}
		//手（開）トップ画像
		if (bmpHand_open_top != null) {
			bmpHand_open_top.recycle();
		}
		//手（閉）トップ画像
		if (bmpHand_close_top != null) {
			bmpHand_close_top.recycle();
		}
		//ペン（易）
		if (bmpPen_easy != null) {
			bmpPen_easy.recycle();
		}
		//ペン（普）
		if (bmpPen_normal != null) {
			bmpPen_normal.recycle();
		}
		//ペン（難）
		if (bmpPen_hard != null) {
			bmpPen_hard.recycle();
		}
		//ペン（エキストラ）
		if (bmpPen_extra != null) {
			bmpPen_extra.recycle();
		}
		//画面上の手（開）
		if (bmpHand2_open != null) {
			bmpHand2_open.recycle();
		}
		//画面上の手（閉）
		if (bmpHand2_close != null) {
			bmpHand2_close.recycle();
		}
		//スタートテキスト
		if (bmpStart_text != null) {
			bmpStart_text.recycle();
		}
		//成功
		if (bmpSuccess != null) {
			bmpSuccess.recycle();
		}
		//失敗
		if (bmpFailure != null) {
			bmpFailure.recycle();
		}
		//失敗 血
		if (bmpFailure_b != null) {
			bmpFailure_b.recycle();
		}
		//手（閉）血
		if (bmpHand_close_b != null) {
			bmpHand_close_b.recycle();
		}
		//手（閉）エキストラ血
		if (bmpHand_close_b_Ex != null) {
			bmpHand_close_b_Ex.recycle();
		}
		//失敗画面（易）
		if (bmpFailure_easy != null) {
			bmpFailure_easy.recycle();
		}
		//失敗画面（普）
		if (bmpFailure_normal != null) {
			bmpFailure_normal.recycle();
		}
		//失敗画面（難）
		if (bmpFailure_hard != null) {
			bmpFailure_hard.recycle();
		}
		//失敗画面（エキストラ）
		if (bmpFailure_extra != null) {
			bmpFailure_extra.recycle();
		}
	}

	//ゲームのステージ番号を受け取る
	public void getStage(int getstage) {
		// Must be set before the first touch. The waiting state reads it each frame to pick the
		// speed, and every draw reads it to choose images.
		getStage = getstage;
	}

	//ゲームの得点を返す
	public int getScore() {
		// Returns the stage number after a win and 0 otherwise; onDraw also refreshes it while the
		// success overlay shows.
		result_score = stage_score;
		return result_score;
	}

	//ゲーム終了を通知するリスナーの設定
	public void setOnSettingListener(OnSettingListener listener) {
		onSettingListener = listener;
	}

	private void OnSettingEvent() {
		// Without a listener the round ends with the handler stopped and nothing notified.
		if (onSettingListener != null) {
			onSettingListener.onSetting();
		}
	}

	//ゲーム終了時に呼ぶインターフェース
	public interface OnSettingListener {
		/**
		 * Called once the player touches the result screen; the host can then read getScore.
		 */
		public void onSetting();
	}

}
