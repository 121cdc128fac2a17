/*
 * Forwards game analytics events to the ReYunGame SDK. The game passes each event as a JSON
 * string; every setter reads its named keys and calls the matching SDK method. A missing key or
 * malformed JSON prints the JSONException and sends nothing. init starts the SDK with appId and
 * the sub-channel from AppHelper, so AppHelper.init must come first and init must precede the
 * setters.
 */
package com.ixtetia.battleships;

import android.app.Activity;

import com.reyun.sdk.ReYunGame;

import org.json.JSONException;
import org.json.JSONObject;

public class ReyunHelper {
	
	/**
	 * Passed as the key when the SDK is initialised.
	 */
	public static String appId = "YOUR_REYUN_APP_ID";
	
	public static Activity activity = null;
	
	public static void init(Activity activity) {
		ReyunHelper.activity = activity;
		
		String channel = AppHelper.getSubChannel();
		
		// 初始化热云SDK
		ReYunGame.initWithKeyAndChannelId(ReyunHelper.activity, appId, channel);
	}
	
	public static void exitSdk() {
		ReYunGame.exitSdk();
	}
	
	public static void setLoginWithAccountID(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			
			// Expects keys accountId, serverId, roleName and level; serverId is sent as the server
			// name.
			String accountId = obj.getString("accountId");
			
			String serverName = obj.getString("serverId");
			String roleName = obj.getString("roleName");

			int level = obj.getInt("level");
			
			// Gender is always UNKNOWN and the last argument always "-1" for every login.
			ReYunGame.setLoginWithAccountID(accountId, level, serverName, roleName, ReYunGame.Gender.UNKNOWN, "-1");
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public static void setRegisterWithAccountID(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			
			String accountId = obj.getString("accountId");
			// Expects accountType beside the accountId, serverId and roleName keys that login also
			// reads.
			String accountType = obj.getString("accountType");
			
			String serverName = obj.getString("serverId");
			String roleName = obj.getString("roleName");
			
			ReYunGame.setRegisterWithAccountID(accountId, accountType, ReYunGame.Gender.UNKNOWN, "-1", serverName, roleName);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public static void setPaymentStart(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			
			String transactionId = obj.getString("transactionId");
			String paymentType = obj.getString("paymentType");
			String currencyType = obj.getString("currencyType");
			// The amount is read as a double and narrowed to float, so any precision beyond a
			// float's is lost.
			float currencyAmount = (float)obj.getDouble("currencyAmount");
			
			ReYunGame.setPaymentStart(transactionId, paymentType, currencyType, currencyAmount);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public static void setPayment(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			
			String transactionId = obj.getString("transactionId");
			String paymentType = obj.getString("paymentType");
			String currencyType = obj.getString("currencyType");
			float currencyAmount = (float)obj.getDouble("currencyAmount");
			
			// Reads the same keys as setPaymentStart but sends them to setPayment.
			ReYunGame.setPayment(transactionId, paymentType, currencyType, currencyAmount);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public static void setEvent(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			
			String eventName = obj.getString("eventName");
			// Only eventName is read, and no extra data map is passed to the SDK.
			ReYunGame.setEvent(eventName, null);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public static void setEconomy(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			
			String itemName = obj.getString("itemName");
			int itemAmount = obj.getInt("itemAmount");
			
			// itemTotalPrice is narrowed to float, as the payment amounts are.
			float itemTotalPrice = (float)obj.getDouble("itemTotalPrice");
			ReYunGame.setEconomy(itemName, itemAmount, itemTotalPrice);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public static void setQuest(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			
			String questId = obj.getString("questId");
			String questType = obj.getString("questType");

			int status = obj.getInt("status");
			
			// status 0 selects a, 1 selects c, and -1 or any other value selects f; for example,
			// status 2 sends f.
			ReYunGame.QuestStatus questStatus = ReYunGame.QuestStatus.a;
			if (0 == status) {
				questStatus = ReYunGame.QuestStatus.a;
			} else if (1 == status) {
				questStatus = ReYunGame.QuestStatus.c;
			} else if (-1 == status) {
				questStatus = ReYunGame.QuestStatus.f;
			} else {
				questStatus = ReYunGame.QuestStatus.f;
			}
			
			ReYunGame.setQuest(questId, questStatus, questType);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
