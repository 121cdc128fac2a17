/*
 * Stand-in for the YiJie channel SDK's payment callbacks, which the game implements.
 */
package com.snowfish.cn.ganga.helper;

public interface SFOnlinePayResultListener {

	void onSuccess(String msg);

	void onFailed(String error);

	void onOderNo(String orderNo);
}
