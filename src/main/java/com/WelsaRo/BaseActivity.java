/*
 * Base screen that, on creation, appends the app's installed version name to the activity's
 * existing title, so subclasses calling super.onCreate show it.
 */
package com.WelsaRo;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;

public class BaseActivity extends Activity {
	/**
	 * アクティビティの生成
	 * @param savedInstanceState 保存されたインスタンス状態
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String titlename=String.valueOf(getTitle());
		//バージョン設定
		String versionName="";
		PackageManager pm=getPackageManager();
		try {
			// If the package lookup fails, versionName stays empty and the title ends with "Ver."
			// alone.
			PackageInfo packageinfo=pm.getPackageInfo("com.WelsaRo", 0);
			versionName=packageinfo.versionName;
		} catch (NameNotFoundException e) {
			//バージョンが取得できない場合は空のまま
		}
		setTitle(titlename+"   Ver."+versionName);
	}
}
