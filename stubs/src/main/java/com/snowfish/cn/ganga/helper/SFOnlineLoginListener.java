/*
 * Stand-in for the YiJie channel SDK's sign-in callbacks, which the game implements.
 */
package com.snowfish.cn.ganga.helper;

public interface SFOnlineLoginListener {

	void onLoginFailed(String error, Object customParams);

	void onLoginSuccess(SFOnlineUser user, Object customParams);

	void onLogout(Object customParams);
}
