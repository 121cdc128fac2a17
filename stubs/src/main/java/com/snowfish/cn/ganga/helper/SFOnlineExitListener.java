/*
 * Stand-in for the YiJie channel SDK's exit listener, which the game implements. It holds only
 * the callbacks that the SFOnlineHelper stand-in makes.
 */
package com.snowfish.cn.ganga.helper;

public interface SFOnlineExitListener {

	void onNoExiterProvide();
}
