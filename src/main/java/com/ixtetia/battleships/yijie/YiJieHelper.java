/*
 * Connects Lua game code to the SFOnlineHelper SDK for login, logout, payment, exit and role-data
 * reporting. Lua passes function handles as ints, which are kept in static fields, and passes data
 * as JSON strings. SDK calls are posted to the UI thread. Results return to Lua on the GL thread,
 * where one-shot handles are released. Every method works through the shared static Battleships
 * instance, so init must run first. Logout handling exists only after login has registered its
 * listener.
 */
package com.ixtetia.battleships.yijie;

import android.util.Log;
import android.widget.Toast;

import com.ixtetia.battleships.Battleships;
import com.snowfish.cn.ganga.helper.SFOnlineExitListener;
import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.snowfish.cn.ganga.helper.SFOnlineLoginListener;
import com.snowfish.cn.ganga.helper.SFOnlinePayResultListener;
import com.snowfish.cn.ganga.helper.SFOnlineUser;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class YiJieHelper {
    // 登录回调
    public static int loginCallback = 0;
    // 游戏退出回调
    public static int exitCallback = 0;
    // 没有退出SDK时由游戏自行处理退出的回调
    public static int gameExit = 0;
    /**
     * Used as the context for SDK calls and for posting work to the UI and GL threads. It is null
     * until init runs, so earlier calls that dereference it throw NullPointerException.
     */
    private static Battleships _instance;
    /**
     * 初始化
     */
    public static void init(Battleships instance) {
        _instance = instance;
    }

    /**
     * 登录
     */
    public static void login(int func) {
        // 设置登录监听
        SFOnlineHelper.setLoginListener(_instance, new SFOnlineLoginListener() {
            // 登录失败
            public void onLoginFailed(String error, Object customParams) {
                // On failure the player only sees a toast; loginCallback is neither called nor
                // released, so Lua is not notified.
                Toast.makeText(_instance, "登录失败：" + error, Toast.LENGTH_SHORT).show();
            }

            // 登录成功
            public void onLoginSuccess(SFOnlineUser user, Object customParams) {
                Log.e("quick","登陆成功");
                // 获取用户信息
                final JSONObject json = new JSONObject();
                // Builds the string Lua receives, e.g.
                // {"ret":0,"userId":...,"token":...,"channelId":...,"appId":...}, where ret 0
                // marks success. If a put throws, the Lua call is skipped entirely.
                try {
                    json.put("ret", 0);
                    json.put("userId", user.getChannelUserId()); //接入渠道的用户id
                    json.put("token", user.getToken());
                    json.put("channelId", user.getChannelId());
                    json.put("appId", user.getProductCode());
                    // The Lua state lives on the GL thread, so the callback is posted there. json
                    // is final so that the runnable can capture it.
                    _instance.runOnGLThread(new Runnable() {

                        @Override
                        public void run() {
                            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(loginCallback, json.toString());
                            // The handle is released after one use, so each login needs a fresh
                            // handle from Lua. The field still holds the old number afterwards.
                            Cocos2dxLuaJavaBridge.releaseLuaFunction(loginCallback);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLogout(Object customParams) {
                // On an SDK logout this calls the Lua global restartGame with "0" instead of any
                // stored handle.
                _instance.runOnGLThread(new Runnable() {

                    @Override
                    public void run() {
                        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("restartGame","0");
                    }
                });
                // 用户注销后触发，重启游戏
            }
        });
        // The listener reads this static field when the callback fires, not when it is registered.
        // The field is set before the SDK login is posted, so a success always sees the new
        // handle.
        loginCallback = func;
        // Calls from Lua arrive on the GL thread, so the SDK call is moved to the Android UI
        // thread.
        _instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SFOnlineHelper.login(_instance,
                        "login");
            }
        });
    }

    /**
     * The result of a logout reaches Lua through the onLogout listener set in login, which calls
     * restartGame rather than this handle.
     */
    public static void logout(int func) {
        loginCallback = func;
        _instance.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                SFOnlineHelper.logout(_instance, "logout");
            }
        });
    }

    /**
     * Expects JSON with goodsName, amount in yuan and extrasParams. A missing or non-numeric field
     * throws JSONException, which is printed, and no payment starts.
     */
    public static void pay(String info) {
        try {
            JSONObject json = new JSONObject(info);
            final String goodsName = json.getString("goodsName");
            final int amount = json.getInt("amount"); //元
            final String extrasParams = json.getString("extrasParams");
            _instance.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // The amount is converted from yuan to fen, e.g. 6 becomes 600.
                    SFOnlineHelper.pay(_instance,
                            amount * 100, //分
                            goodsName,
                            1,
                            extrasParams,
                            "",
                            new SFOnlinePayResultListener() {

                                // Payment results only show toasts; nothing is reported back to
                                // Lua.
                                public void onSuccess(String msg) {
                                    Toast.makeText(_instance, "支付成功", Toast.LENGTH_SHORT).show();
                                }

                                public void onFailed(String error) {
                                    Toast.makeText(_instance, "支付失败", Toast.LENGTH_SHORT).show();
                                }

                                public void onOderNo(String orderNo) {
                                    Toast.makeText(_instance, "订单号:" + orderNo, Toast.LENGTH_SHORT).show();
                                }
                            });
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * func runs when the SDK reports isExit true, and onFunc runs when no SDK exiter is provided.
     * Both are stored statically so the listener can reach them later.
     */
    public static void exit(int func, int onFunc) {
        exitCallback = func;
        gameExit = onFunc;
        _instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SFOnlineHelper.exit(_instance, new SFOnlineExitListener() {
                    //退出回调
                    public void onSDKExit(boolean isExit) {
                        // When isExit is false, no Lua function is called and exitCallback stays
                        // held.
                        if (isExit) {
                            _instance.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(exitCallback, "");
                                    Cocos2dxLuaJavaBridge.releaseLuaFunction(exitCallback);
                                    // The field is reset to 0 after release so it no longer names
                                    // a freed handle. gameExit follows the same pattern below.
                                    exitCallback = 0;
                                }
                            });
                        }
                    }

                    //没有配置退出SDK时触发
                    public void onNoExiterProvide() {
                        _instance.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(gameExit, "");
                                Cocos2dxLuaJavaBridge.releaseLuaFunction(gameExit);
                                gameExit = 0;
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Passes the key and JSON string to the SDK unchanged. setUserInfo uses the keys createrole,
     * levelup and enterServer.
     */
    public static void setData(String key, String info) {
        SFOnlineHelper.setData(_instance,key,info);
    }

    /**
     * Reads ten fields and renames them to the SDK's role keys. Any missing field throws before
     * anything is reported.
     */
    public static void setUserInfo(String info) {
        try {
            JSONObject json = new JSONObject(info);
            String _isCreateRole = json.getString("_isCreateRole");
            String serverID = json.getString("serverID");
            String serverName = json.getString("serverName");
            String gameRoleName = json.getString("gameRoleName");
            String gameRoleID = json.getString("gameRoleID");
            String gameUserLevel = json.getString("gameUserLevel");
            String vipLevel = json.getString("vipLevel");
            String gameBalance = json.getString("gameBalance");
            String partyName = json.getString("partyName");
            String roleCreateTime = json.getString("roleCreateTime");
            JSONObject roleInfo = new JSONObject();
            roleInfo.put("roleId", gameRoleID);
            roleInfo.put("roleName", gameRoleName);
            roleInfo.put("roleLevel", gameUserLevel);
            roleInfo.put("zoneId", serverID);
            roleInfo.put("zoneName", serverName);
            roleInfo.put("balance", gameBalance);
            roleInfo.put("vip", vipLevel);
            roleInfo.put("partyName", partyName);
            roleInfo.put("roleCTime", roleCreateTime);
            roleInfo.put("roleLevelMTime", roleCreateTime);
            // _isCreateRole selects the event: "1" reports createrole, "2" reports levelup, and
            // any other value, e.g. "0", reports enterServer.
            if (_isCreateRole.equals("1")) {
                Log.e("YIJIE","上报创建角色数据");
                setData("createrole",roleInfo.toString());
            } else if (_isCreateRole.equals("2")) {
                Log.e("YIJIE","上报角色升级数据");
                setData("levelup",roleInfo.toString());
            } else {
                Log.e("YIJIE","上报登录服务器数据");
                setData("enterServer",roleInfo.toString());
                // Only the enter-server branch also passes role data to the SDK directly.
                SFOnlineHelper.setRoleData(_instance,gameRoleID,gameRoleName,gameUserLevel,serverID,serverName);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
