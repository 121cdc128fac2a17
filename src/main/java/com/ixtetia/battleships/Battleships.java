package com.ixtetia.battleships;

import android.os.Bundle;

import com.ixtetia.battleships.yijie.YiJieHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity. It hands itself to every helper that the game's Lua scripts call.
 */
public class Battleships extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppHelper.init(this);
		DeviceHelper.init(this);
		DecompressHelper.init(this);
		NetHelper.init(this);
		XGPushHelper.init(this);
		// ReyunHelper reads the sub-channel through AppHelper, so it comes after it.
		ReyunHelper.init(this);
		YiJieHelper.init(this);
	}
}
