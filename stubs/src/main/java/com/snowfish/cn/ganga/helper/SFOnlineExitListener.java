/*
 * Stand-in for the YiJie channel SDK's exit callbacks, which the game implements.
 */
package com.snowfish.cn.ganga.helper;

public interface SFOnlineExitListener {

	void onSDKExit(boolean isExit);

	void onNoExiterProvide();
}
