/*
 * Launches the app the way the launcher would and prints the resulting screen: the activity's
 * class name and title, then the text of each TextView in its content tree, depth first.
 */
package com.WelsaRo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

//アプリを起動する（ランチャーと同じインテントでタイトル画面を開き、その表示を出力する）
//mvn test -Dtest=Start
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Activity activity = launch();
		System.out.println("[" + activity.getClass().getSimpleName() + "] " + activity.getTitle());
		print(activity.findViewById(android.R.id.content));
	}

	//マニフェストのランチャーのアクティビティを、ランチャーのインテントで開く
	static Activity launch() throws Exception {
		// Finds the launcher entry the manifest declares for this package and loads its activity
		// class by name, so no screen class is hard-coded here.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.WelsaRo");
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, launch).setup().get();
	}

	//画面上の文字を出力する
	private void print(View view) {
		// Buttons are TextViews too, so their labels are printed as well.
		if (view instanceof TextView) {
			System.out.println("  " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
