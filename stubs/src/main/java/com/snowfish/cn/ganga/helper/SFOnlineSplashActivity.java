/*
 * Stand-in for the YiJie channel SDK's splash screen; the SDK is not rebuilt here. It shows a plain
 * view in getBackgroundColor(), then calls onSplashStop() once the main looper runs.
 */
package com.snowfish.cn.ganga.helper;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public abstract class SFOnlineSplashActivity extends Activity {

	public abstract int getBackgroundColor();

	public abstract void onSplashStop();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = new View(this);
		view.setBackgroundColor(getBackgroundColor());
		setContentView(view);
		view.post(new Runnable() {
			@Override
			public void run() {
				onSplashStop();
			}
		});
	}
}
