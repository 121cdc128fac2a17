/*
 * Stand-in for the YiJie channel SDK's sign-in listener, which the game implements. It holds only
 * the callbacks that the SFOnlineHelper stand-in makes.
 */
package com.snowfish.cn.ganga.helper;

public interface SFOnlineLoginListener {

	void onLoginSuccess(SFOnlineUser user, Object customParams);

	void onLogout(Object customParams);
}
