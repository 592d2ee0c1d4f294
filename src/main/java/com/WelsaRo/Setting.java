/*
 * Shows a stage-select screen with four difficulty tabs, each holding ten stage buttons and ten
 * completion check boxes, and starts Game with the chosen stage number. On every resume it loads
 * forty completion markers from the "pref" SharedPreferences file, merges in a stage number passed
 * through the launching Intent's "SCORE" extra, writes all forty back, and then ticks each box
 * whose marker holds its expected value. The visible tab is kept in the same file under "Level",
 * so changeLevel and the next resume show the same tab. The options menu offers exit and two
 * outside links, and Back leaves for Pen_tukami.
 */
package com.WelsaRo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

public class Setting extends BaseActivity{

	/**
	 * Assigned only in onResume, and changeLevel writes through it, so changeLevel must not run
	 * before the first onResume. In the shown code it is only reached from onResume itself or from
	 * tab clicks that happen while the screen is showing.
	 */
	private SharedPreferences mPref;					// プリファレンスのクラス
	
	/**
	 * Stage number read from the "SCORE" extra. It is 0 when the extra is missing, and 0 matches
	 * none of the marker checks, so nothing is marked in that case.
	 */
	private int stage_score;
	
	/**
	 * Completion markers for stages 1 to 20, loaded from "key1" to "key20". stage_scoreN holds N
	 * once stage N is cleared and 0 before that. For example, stage_score7 == 7 ticks
	 * normal_stage2_check.
	 */
	private int stage_score1,stage_score2,stage_score3,stage_score4,stage_score5,
	stage_score6,stage_score7,stage_score8,stage_score9,stage_score10,
	stage_score11,stage_score12,stage_score13,stage_score14,stage_score15,
	stage_score16,stage_score17,stage_score18,stage_score19,stage_score20;
	/**
	 * Completion markers for stages 21 to 40, loaded from "key1_add" to "key20_add".
	 * stage_scoreK_add holds K + 20 once that stage is cleared. For example, stage 33 gives
	 * stage_score13_add = 33, which ticks hard_stage8_check.
	 */
	private int stage_score1_add,stage_score2_add,stage_score3_add,stage_score4_add,stage_score5_add,
	stage_score6_add,stage_score7_add,stage_score8_add,stage_score9_add,stage_score10_add,
	stage_score11_add,stage_score12_add,stage_score13_add,stage_score14_add,stage_score15_add,
	stage_score16_add,stage_score17_add,stage_score18_add,stage_score19_add,stage_score20_add;
    /**
     * Root layout whose background changeLevel swaps for each difficulty. It is found in onCreate,
     * so it is already set when onResume calls changeLevel.
     */
    RelativeLayout BackLayout;
    /**
     * Difficulty tab being shown, one of EASY to EXTRA. changeLevel stores it under the "Level"
     * preference each time it changes.
     */
    private int mLevel;
    /**
     * Label that changeLevel fills with the difficulty name.
     */
    private TextView nanido;

	/**
	 * First five stage buttons of each tab. They launch fixed stage numbers: easy 1 to 5, normal 6
	 * to 10, hard 11 to 15 and extra 16 to 20.
	 */
	private Button easy_stage1_button;
	private Button easy_stage2_button;
	private Button easy_stage3_button;
	private Button easy_stage4_button;
	private Button easy_stage5_button;
	private Button normal_stage1_button;
	private Button normal_stage2_button;
	private Button normal_stage3_button;
	private Button normal_stage4_button;
	private Button normal_stage5_button;
	private Button hard_stage1_button;
	private Button hard_stage2_button;
	private Button hard_stage3_button;
	private Button hard_stage4_button;
	private Button hard_stage5_button;
	private Button extra_stage1_button;
	private Button extra_stage2_button;
	private Button extra_stage3_button;
	private Button extra_stage4_button;
	private Button extra_stage5_button;

	
	/**
	 * Stage buttons 6 to 10 of each tab, at indexes 0 to 4. Index i of tier t (easy 0 to extra 3)
	 * launches stage 21 + 5t + i. For example, hard_stage_add_button[2] gives 21 + 10 + 2 = 33.
	 */
	private Button easy_stage_add_button[] = new Button[5];
	private Button normal_stage_add_button[] = new Button[5];
	private Button hard_stage_add_button[] = new Button[5];
	private Button extra_stage_add_button[] = new Button[5];
	
	/**
	 * Image button that opens the store page of another app, through a market: URI.
	 */
	private ImageButton mLinkSoulCastle;
    
    /**
     * Difficulty codes. They are also the values stored under "Level" and the cases in
     * changeLevel, so a stored value outside 0 to 3 matches no case.
     */
    private static final int EASY   = 0;
    private static final int NORMAL = 1;
    private static final int HARD    = 2;
    private static final int EXTRA  = 3;


	
	/**
	 * Only inflates the layout and wires the store link. The stage buttons, check boxes and tab
	 * view are set up in onResume instead, so that setup runs again each time the activity returns
	 * to the foreground.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		BackLayout = (RelativeLayout)findViewById(R.id.back);
	    mLinkSoulCastle = (ImageButton)findViewById(R.id.link_soulcastle);
	    mLinkSoulCastle.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
				//　ストアのアプリページへ
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.rocket_impact"));
				// A market: URI has a handler only where a store app is installed. Without one,
				// startActivity throws ActivityNotFoundException, which is caught and logged so
				// the screen stays open.
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					// Google Play がない場合の処理
					e.printStackTrace();
				}
		    }
		});
	    

	}
	
	/**
	 * The order of steps matters here: load the markers, merge the SCORE extra, save them, tick
	 * the boxes, find the buttons, apply the stored tab, and attach the listeners. Listeners are
	 * attached again on each resume, and setOnClickListener replaces the one attached before, so
	 * each button keeps exactly one handler.
	 */
	@Override
	public void onResume() {
		super.onResume();
		
		//　プリファレンスのインスタンスを取得
		mPref = getSharedPreferences("pref", MODE_PRIVATE);
		//　キーの値(無ければ0)を取得
		stage_score1 = mPref.getInt("key1", 0);						
		// A key that has never been written reads as 0, meaning the stage is not cleared. This
		// holds on first launch, before anything is stored.
		stage_score2 = mPref.getInt("key2", 0);
		stage_score3 = mPref.getInt("key3", 0);
		stage_score4 = mPref.getInt("key4", 0);
		stage_score5 = mPref.getInt("key5",0);
		stage_score6 = mPref.getInt("key6", 0);
		stage_score7 = mPref.getInt("key7", 0);
		stage_score8 = mPref.getInt("key8", 0);
		stage_score9 = mPref.getInt("key9",0);
		stage_score10 = mPref.getInt("key10", 0);
		stage_score11 = mPref.getInt("key11",0);
		stage_score12 = mPref.getInt("key12",0);
		stage_score13 = mPref.getInt("key13",0);
		stage_score14 = mPref.getInt("key14",0);
		stage_score15 = mPref.getInt("key15",0);
		stage_score16 = mPref.getInt("key16",0);
		stage_score17 = mPref.getInt("key17",0);
		stage_score18 = mPref.getInt("key18",0);
		stage_score19 = mPref.getInt("key19",0);
		stage_score20 = mPref.getInt("key20",0);
		
		// The same scheme for the "_add" keys, which hold stages 21 to 40.
		stage_score1_add = mPref.getInt("key1_add", 0);						
		stage_score2_add = mPref.getInt("key2_add", 0);
		stage_score3_add = mPref.getInt("key3_add", 0);
		stage_score4_add = mPref.getInt("key4_add", 0);
		stage_score5_add = mPref.getInt("key5_add",0);
		stage_score6_add = mPref.getInt("key6_add", 0);
		stage_score7_add = mPref.getInt("key7_add", 0);
		stage_score8_add = mPref.getInt("key8_add", 0);
		stage_score9_add = mPref.getInt("key9_add",0);
		stage_score10_add = mPref.getInt("key10_add", 0);
		stage_score11_add = mPref.getInt("key11_add",0);
		stage_score12_add = mPref.getInt("key12_add",0);
		stage_score13_add = mPref.getInt("key13_add",0);
		stage_score14_add = mPref.getInt("key14_add",0);
		stage_score15_add = mPref.getInt("key15_add",0);
		stage_score16_add = mPref.getInt("key16_add",0);
		stage_score17_add = mPref.getInt("key17_add",0);
		stage_score18_add = mPref.getInt("key18_add",0);
		stage_score19_add = mPref.getInt("key19_add",0);
		stage_score20_add = mPref.getInt("key20_add",0);
		
	    // The last tab the player picked, or EASY when nothing has been stored yet.
	    mLevel = mPref.getInt("Level", EASY);
		
		// getIntent returns the Intent that started this activity, and onResume reads it again
		// each time. The same SCORE is therefore merged on every resume, which changes nothing
		// after the first time because setting a marker to its stage number gives the same value.
		Bundle extras = getIntent().getExtras();
		if(extras != null){
			// getInt falls back to 0 when "SCORE" is absent. Values of 0, below 0 or above 40
			// match none of the checks below and leave every marker as loaded.
			stage_score = extras.getInt("SCORE");
			// Each check can only set one marker to its stage number. None resets a marker to 0,
			// so a cleared stage stays cleared. Example: SCORE 12 sets stage_score12 = 12 and
			// leaves the other thirty-nine markers unchanged.
			if(stage_score == 1){
			stage_score1 = 1;
			}
			if(stage_score == 2){
			stage_score2 = 2;
			}
			if(stage_score == 3){
			stage_score3 = 3;
			}
			if(stage_score == 4){
			stage_score4 = 4;
			}
			if(stage_score == 5){
			stage_score5 = 5;
			}
			if(stage_score == 6){
			stage_score6 = 6;
			}
			if(stage_score == 7){
			stage_score7 = 7;
			}
			if(stage_score == 8){
			stage_score8 = 8;
			}
			if(stage_score == 9){
			stage_score9 = 9;
			}
			if(stage_score == 10){
			stage_score10 = 10;
			}
			if(stage_score == 11){
			stage_score11 = 11;
			}
			if(stage_score == 12){
			stage_score12 = 12;
			}
			if(stage_score == 13){
			stage_score13 = 13;
			}
			if(stage_score == 14){
			stage_score14 = 14;
			}
			if(stage_score == 15){
			stage_score15 = 15;
			}
			if(stage_score == 16){
			stage_score16 = 16;
			}
			if(stage_score == 17){
			stage_score17 = 17;
			}
			if(stage_score == 18){
			stage_score18 = 18;
			}
			if(stage_score == 19){
			stage_score19 = 19;
			}
			if(stage_score == 20){
			stage_score20 = 20;
			}
			// Scores 21 to 40 go to the _add marker numbered score minus 20. For example, SCORE 27
			// sets stage_score7_add = 27.
			if(stage_score == 21){
			stage_score1_add = 21;
			}
			if(stage_score == 22){
			stage_score2_add = 22;
			}
			if(stage_score == 23){
			stage_score3_add = 23;
			}
			if(stage_score == 24){
			stage_score4_add = 24;
			}
			if(stage_score == 25){
			stage_score5_add = 25;
			}
			if(stage_score == 26){
			stage_score6_add = 26;
			}
			if(stage_score == 27){
			stage_score7_add = 27;
			}
			if(stage_score == 28){
			stage_score8_add = 28;
			}
			if(stage_score == 29){
			stage_score9_add = 29;
			}
			if(stage_score == 30){
			stage_score10_add = 30;
			}
			if(stage_score == 31){
			stage_score11_add = 31;
			}
			if(stage_score == 32){
			stage_score12_add = 32;
			}
			if(stage_score == 33){
			stage_score13_add = 33;
			}
			if(stage_score == 34){
			stage_score14_add = 34;
			}
			if(stage_score == 35){
			stage_score15_add = 35;
			}
			if(stage_score == 36){
			stage_score16_add = 36;
			}
			if(stage_score == 37){
			stage_score17_add = 37;
			}
			if(stage_score == 38){
			stage_score18_add = 38;
			}
			if(stage_score == 39){
			stage_score19_add = 39;
			}
			if(stage_score == 40){
			stage_score20_add = 40;
			}
		}
		
		// All forty markers are written back, changed or not, so every key exists in the file
		// after the first resume.
		SharedPreferences.Editor e = mPref.edit();	//　プリファレンスの値編集開始
		e.putInt("key1", stage_score1);
		e.putInt("key2", stage_score2);
		e.putInt("key3", stage_score3);
		e.putInt("key4", stage_score4);
		e.putInt("key5", stage_score5);
		e.putInt("key6", stage_score6);
		e.putInt("key7", stage_score7);
		e.putInt("key8", stage_score8);
		e.putInt("key9", stage_score9);
		e.putInt("key10", stage_score10);
		e.putInt("key11", stage_score11);
		e.putInt("key12", stage_score12);
		e.putInt("key13", stage_score13);
		e.putInt("key14", stage_score14);
		e.putInt("key15", stage_score15);
		e.putInt("key16", stage_score16);
		e.putInt("key17", stage_score17);
		e.putInt("key18", stage_score18);
		e.putInt("key19", stage_score19);
		e.putInt("key20", stage_score20);
		
		e.putInt("key1_add", stage_score1_add);
		e.putInt("key2_add", stage_score2_add);
		e.putInt("key3_add", stage_score3_add);
		e.putInt("key4_add", stage_score4_add);
		e.putInt("key5_add", stage_score5_add);
		e.putInt("key6_add", stage_score6_add);
		e.putInt("key7_add", stage_score7_add);
		e.putInt("key8_add", stage_score8_add);
		e.putInt("key9_add", stage_score9_add);
		e.putInt("key10_add", stage_score10_add);
		e.putInt("key11_add", stage_score11_add);
		e.putInt("key12_add", stage_score12_add);
		e.putInt("key13_add", stage_score13_add);
		e.putInt("key14_add", stage_score14_add);
		e.putInt("key15_add", stage_score15_add);
		e.putInt("key16_add", stage_score16_add);
		e.putInt("key17_add", stage_score17_add);
		e.putInt("key18_add", stage_score18_add);
		e.putInt("key19_add", stage_score19_add);
		e.putInt("key20_add", stage_score20_add);
		  
		// commit writes to storage before returning. The markers are therefore saved before the
		// boxes below are ticked and before any stage can be started.
		e.commit();	
		
		// A box is ticked only when its marker equals that exact stage number. This block only
		// ever checks boxes and never unchecks them.
		if(stage_score1 == 1){
			CheckBox checkBox =(CheckBox)findViewById(R.id.easy_stage1_check);
			checkBox.setChecked(true);
			checkBox.invalidate();
		}
		if(stage_score2 == 2){
			CheckBox checkBox =(CheckBox)findViewById(R.id.easy_stage2_check);
			checkBox.setChecked(true);
			checkBox.invalidate();
		}
		if(stage_score3 == 3){
			CheckBox checkBox =(CheckBox)findViewById(R.id.easy_stage3_check);
			checkBox.setChecked(true);
			checkBox.invalidate();
		}
		if(stage_score4 == 4){
			CheckBox checkBox =(CheckBox)findViewById(R.id.easy_stage4_check);
			checkBox.setChecked(true);
			checkBox.invalidate();
		}
	    if(stage_score5 == 5){
			CheckBox checkBox =(CheckBox)findViewById(R.id.easy_stage5_check);
			checkBox.setChecked(true);
			checkBox.invalidate();
		  }

	    // The easy tab's boxes 6 to 10 follow stages 21 to 25, not stages 6 to 10. Those stages
	    // are shown on the normal tab.
	    if(stage_score1_add == 21){
			CheckBox checkBox =(CheckBox)findViewById(R.id.easy_stage6_check);
			checkBox.setChecked(true);
			checkBox.invalidate();
		 }
		 if(stage_score2_add == 22){
			CheckBox checkBox =(CheckBox)findViewById(R.id.easy_stage7_check);
			checkBox.setChecked(true);
			checkBox.invalidate();
		 }
		 if(stage_score3_add == 23){
			CheckBox checkBox =(CheckBox)findViewById(R.id.easy_stage8_check);
			checkBox.setChecked(true);
			checkBox.invalidate();
		 }
		 if(stage_score4_add == 24){
			CheckBox checkBox =(CheckBox)findViewById(R.id.easy_stage9_check);
			checkBox.setChecked(true);
			checkBox.invalidate();
		 }
		    
	    if(stage_score5_add == 25){
			CheckBox checkBox =(CheckBox)findViewById(R.id.easy_stage10_check);
			checkBox.setChecked(true);
			checkBox.invalidate();
		  }

	    // Normal tab: boxes 1 to 5 follow stages 6 to 10.
	    if(stage_score6 == 6){
			CheckBox checkBox =(CheckBox)findViewById(R.id.normal_stage1_check);
			checkBox.setChecked(true);
			checkBox.invalidate();
		  }
        if(stage_score7 == 7){
			CheckBox checkBox =(CheckBox)findViewById(R.id.normal_stage2_check);
			checkBox.setChecked(true);
			checkBox.invalidate();
		 }
	    if(stage_score8 == 8){
			CheckBox checkBox =(CheckBox)findViewById(R.id.normal_stage3_check);
			checkBox.setChecked(true);
			checkBox.invalidate();
		  }
	    if(stage_score9 == 9){
			CheckBox checkBox =(CheckBox)findViewById(R.id.normal_stage4_check);
			checkBox.setChecked(true);
			checkBox.invalidate();
		  }
	    if(stage_score10 == 10){
			CheckBox checkBox =(CheckBox)findViewById(R.id.normal_stage5_check);
			checkBox.setChecked(true);
			checkBox.invalidate();
		  }

	    // Normal tab: boxes 6 to 10 follow stages 26 to 30.
	    if(stage_score6_add == 26){
			CheckBox checkBox =(CheckBox)findViewById(R.id.normal_stage6_check);
			checkBox.setChecked(true);
			checkBox.invalidate();
		  }
	    if(stage_score7_add == 27){
			CheckBox checkBox =(CheckBox)findViewById(R.id.normal_stage7_check);
			checkBox.setChecked(true);
			checkBox.invalidate();
		 }
	    if(stage_score8_add == 28){
			CheckBox checkBox =(CheckBox)findViewById(R.id.normal_stage8_check);
			checkBox.setChecked(true);
			checkBox.invalidate();
			}
	    if(stage_score9_add == 29){
			CheckBox checkBox =(CheckBox)findViewById(R.id.normal_stage9_check);
			checkBox.setChecked(true);
			checkBox.invalidate();
			 }
	    if(stage_score10_add == 30){
			CheckBox checkBox =(CheckBox)findViewById(R.id.normal_stage10_check);
			checkBox.setChecked(true);
			checkBox.invalidate();
			}
		
	    // Hard tab: boxes 1 to 5 follow stages 11 to 15.
	    if(stage_score11 == 11){
			CheckBox checkBox =(CheckBox)findViewById(R.id.hard_stage1_check);
			checkBox.setChecked(true);
			checkBox.invalidate();
		  }
        if(stage_score12 == 12){
			CheckBox checkBox =(CheckBox)findViewById(R.id.hard_stage2_check);
			checkBox.setChecked(true);
			checkBox.invalidate();
			}
        if(stage_score13 == 13){
			CheckBox checkBox =(CheckBox)findViewById(R.id.hard_stage3_check);
			checkBox.setChecked(true);
			checkBox.invalidate();
		  }
        if(stage_score14 == 14){
			CheckBox checkBox =(CheckBox)findViewById(R.id.hard_stage4_check);
			checkBox.setChecked(true);
			checkBox.invalidate();
		  }
        if(stage_score15 == 15){
			CheckBox checkBox =(CheckBox)findViewById(R.id.hard_stage5_check);
			checkBox.setChecked(true);
			checkBox.invalidate();
		  }

	    // Hard tab: boxes 6 to 10 follow stages 31 to 35.
	    if(stage_score11_add == 31){
			CheckBox checkBox =(CheckBox)findViewById(R.id.hard_stage6_check);
			checkBox.setChecked(true);
			checkBox.invalidate();
		  }
        if(stage_score12_add == 32){
			CheckBox checkBox =(CheckBox)findViewById(R.id.hard_stage7_check);
			checkBox.setChecked(true);
			checkBox.invalidate();
		 }
        if(stage_score13_add == 33){
			CheckBox checkBox =(CheckBox)findViewById(R.id.hard_stage8_check);
			checkBox.setChecked(true);
			checkBox.invalidate();
			}
        if(stage_score14_add == 34){
			CheckBox checkBox =(CheckBox)findViewById(R.id.hard_stage9_check);
			checkBox.setChecked(true);
			checkBox.invalidate();
		 }
        if(stage_score15_add == 35){
			CheckBox checkBox =(CheckBox)findViewById(R.id.hard_stage10_check);
			checkBox.setChecked(true);
			checkBox.invalidate();
			}
		
		 // Extra tab: boxes 1 to 5 follow stages 16 to 20.
		 if(stage_score16 == 16){
				CheckBox checkBox =(CheckBox)findViewById(R.id.extra_stage1_check);
				checkBox.setChecked(true);
				checkBox.invalidate();
			  }
		        if( stage_score17 == 17){
				CheckBox checkBox =(CheckBox)findViewById(R.id.extra_stage2_check);
				checkBox.setChecked(true);
				checkBox.invalidate();
			 }
			        if(stage_score18 == 18){
				CheckBox checkBox =(CheckBox)findViewById(R.id.extra_stage3_check);
				checkBox.setChecked(true);
				checkBox.invalidate();
			  }
			        if(stage_score19 == 19){
				CheckBox checkBox =(CheckBox)findViewById(R.id.extra_stage4_check);
				checkBox.setChecked(true);
				checkBox.invalidate();
			   }
			        if(stage_score20 == 20){
				CheckBox checkBox =(CheckBox)findViewById(R.id.extra_stage5_check);
				checkBox.setChecked(true);
				checkBox.invalidate();

			   }
			 
	    // Extra tab: boxes 6 to 10 follow stages 36 to 40.
	    if(stage_score16_add == 36){
			CheckBox checkBox =(CheckBox)findViewById(R.id.extra_stage6_check);
			checkBox.setChecked(true);
			checkBox.invalidate();
		 }
	    if(stage_score17_add == 37){
			CheckBox checkBox =(CheckBox)findViewById(R.id.extra_stage7_check);
			checkBox.setChecked(true);
			checkBox.invalidate();
		}
	    if(stage_score18_add == 38){
			CheckBox checkBox =(CheckBox)findViewById(R.id.extra_stage8_check);
			checkBox.setChecked(true);
			checkBox.invalidate();
		 }
	    if(stage_score19_add == 39){
			CheckBox checkBox =(CheckBox)findViewById(R.id.extra_stage9_check);
			checkBox.setChecked(true);
			checkBox.invalidate();
		}
	    if(stage_score20_add == 40){
			CheckBox checkBox =(CheckBox)findViewById(R.id.extra_stage10_check);
			checkBox.setChecked(true);
			checkBox.invalidate();
		 }

		// These ids must exist in R.layout.setting. findViewById returns null otherwise, and the
		// setOnClickListener calls below would then throw.
		easy_stage1_button = (Button)findViewById(R.id.easy_stage1);
		easy_stage2_button = (Button)findViewById(R.id.easy_stage2);
		easy_stage3_button = (Button)findViewById(R.id.easy_stage3);
		easy_stage4_button = (Button)findViewById(R.id.easy_stage4);
		easy_stage5_button = (Button)findViewById(R.id.easy_stage5);

		// 追加分
		int[] easy_resource = { R.id.easy_stage6, R.id.easy_stage7,
				R.id.easy_stage8, R.id.easy_stage9, R.id.easy_stage10 };
		// The order of easy_resource sets the index-to-stage mapping. Index 0 is easy_stage6,
		// which the listeners below launch as stage 21.
		for (int intEasy = 0; intEasy < 5; intEasy++) {
			easy_stage_add_button[intEasy] = (Button) findViewById(easy_resource[intEasy]);
		}
	
		normal_stage1_button = (Button)findViewById(R.id.normal_stage1);
		normal_stage2_button = (Button)findViewById(R.id.normal_stage2);
		normal_stage3_button = (Button)findViewById(R.id.normal_stage3);
		normal_stage4_button = (Button)findViewById(R.id.normal_stage4);
		normal_stage5_button = (Button)findViewById(R.id.normal_stage5);
		
		int[] normal_resource = { R.id.normal_stage6, R.id.normal_stage7,
				R.id.normal_stage8, R.id.normal_stage9, R.id.normal_stage10 };
		// Same layout as the easy loop; index 0 is normal_stage6, launched as stage 26.
		for (int intNormal = 0; intNormal < 5; intNormal++) {
			normal_stage_add_button[intNormal] = (Button) findViewById(normal_resource[intNormal]);
		}
		
		hard_stage1_button = (Button)findViewById(R.id.hard_stage1);
		hard_stage2_button = (Button)findViewById(R.id.hard_stage2);
		hard_stage3_button = (Button)findViewById(R.id.hard_stage3);
		hard_stage4_button = (Button)findViewById(R.id.hard_stage4);
		hard_stage5_button = (Button)findViewById(R.id.hard_stage5);
		
		int[] hard_resource = { R.id.hard_stage6, R.id.hard_stage7,R.id.hard_stage8, R.id.hard_stage9, R.id.hard_stage10 };
		// Index 0 is hard_stage6, launched as stage 31.
		for (int intHard = 0; intHard < 5; intHard++) {
			hard_stage_add_button[intHard] = (Button) findViewById(hard_resource[intHard]);
        }
			
		extra_stage1_button = (Button)findViewById(R.id.extra_stage1);
		extra_stage2_button = (Button)findViewById(R.id.extra_stage2);
		extra_stage3_button = (Button)findViewById(R.id.extra_stage3);
		extra_stage4_button = (Button)findViewById(R.id.extra_stage4);
		extra_stage5_button = (Button)findViewById(R.id.extra_stage5);

		int[] extra_resource = { R.id.extra_stage6, R.id.extra_stage7,R.id.extra_stage8, R.id.extra_stage9, R.id.extra_stage10 };
		// Index 0 is extra_stage6, launched as stage 36.
		for (int intExtra = 0; intExtra < 5; intExtra++) {
			extra_stage_add_button[intExtra] = (Button) findViewById(extra_resource[intExtra]);
		}
		
        // nanido has to be found before changeLevel runs, because changeLevel sets its text.
        nanido = (TextView)findViewById(R.id.text_nanido);
        // Shows the stored tab again. This also writes the same "Level" value back through mPref,
        // which was set earlier in this method.
        changeLevel(mLevel);
	
		
		


	// Each base button puts its stage number in "Stage_Number" and starts Game. finish() then
	// removes this screen from the back stack, so pressing Back in Game does not return to this
	// instance.
	easy_stage1_button.setOnClickListener(new View.OnClickListener() {
		
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(Setting.this,Game.class);
			intent.putExtra("Stage_Number",1);
			startActivity(intent);
			finish();
		}
	});
	
	easy_stage2_button.setOnClickListener(new View.OnClickListener() {
		
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(Setting.this,Game.class);
			intent.putExtra("Stage_Number",2);
			startActivity(intent);
			finish();
		}
	});
	
	easy_stage3_button.setOnClickListener(new View.OnClickListener() {
		
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(Setting.this,Game.class);
			intent.putExtra("Stage_Number",3);
			startActivity(intent);
			finish();
		}
	});
	
	easy_stage4_button.setOnClickListener(new View.OnClickListener() {
		
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(Setting.this,Game.class);
			intent.putExtra("Stage_Number",4);
			startActivity(intent);
			finish();
		}
	});
	
	easy_stage5_button.setOnClickListener(new View.OnClickListener() {
		
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(Setting.this,Game.class);
			intent.putExtra("Stage_Number",5);
			startActivity(intent);
			finish();
		}
	});
	
	// The normal tab's base buttons continue the numbering at 6.
	normal_stage1_button.setOnClickListener(new View.OnClickListener() {
		
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(Setting.this,Game.class);
			intent.putExtra("Stage_Number",6);
			startActivity(intent);
			finish();
		}
	});
	
	normal_stage2_button.setOnClickListener(new View.OnClickListener() {
		
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(Setting.this,Game.class);
			intent.putExtra("Stage_Number",7);
			startActivity(intent);
			finish();
		}
	});

	normal_stage3_button.setOnClickListener(new View.OnClickListener() {
		
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(Setting.this,Game.class);
			intent.putExtra("Stage_Number",8);
			startActivity(intent);
			finish();
		}
	});
	normal_stage4_button.setOnClickListener(new View.OnClickListener() {
		
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(Setting.this,Game.class);
			intent.putExtra("Stage_Number",9);
			startActivity(intent);
			finish();
		}
	});
	
	
	normal_stage5_button.setOnClickListener(new View.OnClickListener() {
		
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(Setting.this,Game.class);
			intent.putExtra("Stage_Number",10);
			startActivity(intent);
			finish();
		}
	});
	
    // The hard tab's base buttons use stages 11 to 15.
    hard_stage1_button.setOnClickListener(new View.OnClickListener() {
		
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(Setting.this,Game.class);
			intent.putExtra("Stage_Number",11);
			startActivity(intent);
			finish();
		}
	});
	
	hard_stage2_button.setOnClickListener(new View.OnClickListener() {
		
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(Setting.this,Game.class);
			intent.putExtra("Stage_Number",12);
			startActivity(intent);
			finish();
		}
	});
	
	hard_stage3_button.setOnClickListener(new View.OnClickListener() {
		
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(Setting.this,Game.class);
			intent.putExtra("Stage_Number", 13);
			startActivity(intent);
			finish();
		}
	});
	
	hard_stage4_button.setOnClickListener(new View.OnClickListener() {
		
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(Setting.this,Game.class);
			intent.putExtra("Stage_Number", 14);
			startActivity(intent);
			finish();
		}
	});
	
	hard_stage5_button.setOnClickListener(new View.OnClickListener() {
		
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(Setting.this,Game.class);
			intent.putExtra("Stage_Number", 15);
			startActivity(intent);
			finish();
		}
	});
	
    // The extra tab's base buttons use stages 16 to 20.
    extra_stage1_button.setOnClickListener(new View.OnClickListener() {
		
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(Setting.this,Game.class);
			intent.putExtra("Stage_Number",16);
			startActivity(intent);
			finish();
		}
	});
	
	extra_stage2_button.setOnClickListener(new View.OnClickListener() {
		
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(Setting.this,Game.class);
			intent.putExtra("Stage_Number", 17);
			startActivity(intent);
			finish();
		}
	});
	
	extra_stage3_button.setOnClickListener(new View.OnClickListener() {
		
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(Setting.this,Game.class);
			intent.putExtra("Stage_Number",18);
			startActivity(intent);
			finish();
		}
	});
	
	extra_stage4_button.setOnClickListener(new View.OnClickListener() {
		
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(Setting.this,Game.class);
			intent.putExtra("Stage_Number",19);
			startActivity(intent);
			finish();
		}
	});
	
	extra_stage5_button.setOnClickListener(new View.OnClickListener() {
		
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(Setting.this,Game.class);
			intent.putExtra("Stage_Number",20);
			startActivity(intent);
			finish();
		}
	});
	
	// EASYラスト
	easy_stage_add_button[0].setOnClickListener(new View.OnClickListener() {
		// The additional easy row sends stages 21 to 25 through onBtnClick, which does the same as
		// the inline listeners above.
		@Override
		public void onClick(View v) {
			onBtnClick(21);
		}
	});
	easy_stage_add_button[1].setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onBtnClick(22);
		}
	});
	easy_stage_add_button[2].setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onBtnClick(23);
		}
	});
	easy_stage_add_button[3].setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onBtnClick(24);
		}
	});
	easy_stage_add_button[4].setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onBtnClick(25);
		}
	});

	// NORMALラスト
	normal_stage_add_button[0].setOnClickListener(new View.OnClickListener() {
		// The additional normal row sends stages 26 to 30.
		@Override
		public void onClick(View v) {
			onBtnClick(26);
		}
	});
	normal_stage_add_button[1].setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onBtnClick(27);
		}
	});
	normal_stage_add_button[2].setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onBtnClick(28);
		}
	});
	normal_stage_add_button[3].setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onBtnClick(29);
		}
	});
	normal_stage_add_button[4].setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onBtnClick(30);
		}
	});

	// HARDラスト
	hard_stage_add_button[0].setOnClickListener(new View.OnClickListener() {
		// The additional hard row sends stages 31 to 35.
		@Override
		public void onClick(View v) {
			onBtnClick(31);
		}
	});
	hard_stage_add_button[1].setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onBtnClick(32);
		}
	});
	hard_stage_add_button[2].setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onBtnClick(33);
		}
	});
	hard_stage_add_button[3].setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onBtnClick(34);
		}
	});
	hard_stage_add_button[4].setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onBtnClick(35);
		}
	});

	// EXTRAラスト
	extra_stage_add_button[0].setOnClickListener(new View.OnClickListener() {
		// The additional extra row sends stages 36 to 40.
		@Override
		public void onClick(View v) {
			onBtnClick(36);
		}
	});
	extra_stage_add_button[1].setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onBtnClick(37);
		}
	});
	extra_stage_add_button[2].setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onBtnClick(38);
		}
	});
	extra_stage_add_button[3].setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onBtnClick(39);
		}
	});
	extra_stage_add_button[4].setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onBtnClick(40);
		}
	});
	
	}
	/**
	 * Starts Game with btnNo as "Stage_Number" and finishes this screen. It passes the number
	 * through unchecked, and its callers give it only 21 to 40.
	 */
	private void onBtnClick(int btnNo) {
		Intent intent = new Intent(Setting.this, Game.class);
		intent.putExtra("Stage_Number", btnNo);
		startActivity(intent);
		finish();
	}
	
	/**
	 * Each tab handler is public, returns void and takes a single View, the form Android needs for
	 * handlers named in a layout's onClick attribute. Each one only calls changeLevel, so a tab
	 * switch is saved at once.
	 */
	public void onClickEasy(View v) {
		changeLevel(EASY);
	}

	public void onClickNormal(View v) {
		changeLevel(NORMAL);
	}

	public void onClickHard(View v) {
		changeLevel(HARD);
	}
	public void onClickExtra(View v) {
		changeLevel(EXTRA);
	}



	/**
	 * Hides all four tables, then shows the one for level and sets its background and label. For
	 * example, level 2 shows hard_visibility with back_hard and "Hard". An unknown level leaves
	 * all four tables hidden and the background and label as they were.
	 */
	private void changeLevel(int level){
		TableLayout easy = (TableLayout)findViewById(R.id.easy_visibility);
		TableLayout normal = (TableLayout)findViewById(R.id.normal_visibility);
		TableLayout hard = (TableLayout)findViewById(R.id.hard_visibility);
		TableLayout extra = (TableLayout)findViewById(R.id.extra_visibility);
		// Hiding all four first means that after a valid level exactly one table is visible,
		// whichever tab was showing before.
		easy.setVisibility(View.GONE);
		normal.setVisibility(View.GONE);
		hard.setVisibility(View.GONE);
		extra.setVisibility(View.GONE);
		
		
		switch(level){
		case EASY:
		      BackLayout.setBackgroundResource(R.drawable.back_easy);
		      easy.setVisibility(View.VISIBLE);
              nanido.setText("Easy");
		      break;
		case NORMAL:
		      BackLayout.setBackgroundResource(R.drawable.back_normal);
		      normal.setVisibility(View.VISIBLE);
		      nanido.setText("Normal");
		      break;
		case HARD:
		      BackLayout.setBackgroundResource(R.drawable.back_hard);
		      hard.setVisibility(View.VISIBLE);
		      nanido.setText("Hard");
		      break;
		case EXTRA:
		      BackLayout.setBackgroundResource(R.drawable.back_extra);
		      extra.setVisibility(View.VISIBLE);
		      nanido.setText("Extra");
		      break;
		}
		
		// mLevel and the preference are updated after the switch even when no case matched, so an
		// unknown value is also what the next resume reads.
		mLevel = level;
		
		// Needs mPref from onResume. commit saves the tab before this method returns.
		SharedPreferences.Editor e = mPref.edit();	//　プリファレンスの値編集開始
		e.putInt("Level", mLevel);
		e.commit();	
	}

	// メニューを作成
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Inflates R.menu.menu into the menu passed in. The value returned comes from the
		// superclass call that follows.
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.menu, menu);

		// 親のメソッドを呼び出す
		return super.onCreateOptionsMenu(menu);
	}

	// メニューが選択されたときの動作
	@Override
	public synchronized boolean onMenuItemSelected(int featureId, MenuItem item) {
		// 親のメソッドを呼び出す
		boolean result = super.onMenuItemSelected(featureId, item);
		// The method is synchronized on this activity. result is taken from the superclass before
		// the switch and returned as it is, whether or not an item below matched.
		Intent intent;
		// どのアイテムが選択されたか判断
		switch (item.getItemId()) {
		// 終了が選択された時
		case R.id.menu_end:
			// アクティビティを終了させる
			finish();
			// finish() ends only this activity and starts nothing in its place.
			break;

		// アプリ一覧
		case R.id.menu_apk:
			// A market: search URI. As with the store link, ActivityNotFoundException is caught
			// and logged when no store app is present.
			intent = new Intent(Intent.ACTION_VIEW,Uri.parse("market://search?q=pub:Example-Studio"));
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				// Google Play がない場合の処理
				e.printStackTrace();
			}
			break;

		// ホームページ
		case R.id.menu_hp:
			// Opens a web page with ACTION_VIEW in whatever app handles http URLs.
			intent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.game-studio.example/"));
			startActivity(intent);
			break;
		}
		// Returns the superclass result, not whether one of the cases above ran.
		return result;
	}
	/*--- 帰るボタン ---*/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // 帰るボタンの処理
        if (keyCode == KeyEvent.KEYCODE_BACK) {   
            // Back starts Pen_tukami and finishes this screen. Returning true consumes the event,
            // so the default Back handling does not also run.
            Intent intent = new Intent(Setting.this,Pen_tukami.class);
            startActivity(intent);
            finish();
	        return true;
        }
        // Every key other than Back keeps the superclass behaviour.
        return super.onKeyDown(keyCode, event);
    }	

}
