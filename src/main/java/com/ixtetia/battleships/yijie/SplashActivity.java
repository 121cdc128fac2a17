/*
 * Shows a white splash screen through the SDK splash base class; when the splash stops, it starts
 * Battleships and finishes itself so Back does not return here.
 */
package com.ixtetia.battleships.yijie;

import android.content.Intent;
import android.graphics.Color;

import com.ixtetia.battleships.Battleships;
import com.snowfish.cn.ganga.helper.SFOnlineSplashActivity;

public class SplashActivity extends SFOnlineSplashActivity {

	@Override
	public int getBackgroundColor() {
		return Color.WHITE;
	}

	@Override
	public void onSplashStop() {
		startActivity(new Intent(this, Battleships.class));
		finish();
	}

}
