/*
 * Stand-in for the ReYun analytics SDK; nothing is sent anywhere. Each call writes its event and
 * arguments to the log, separated by spaces.
 */
package com.reyun.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.Map;

public class ReYunGame {

	public enum Gender { UNKNOWN }

	public enum QuestStatus { a, c, f }

	private static void log(Object... values) {
		Log.i("ReYunGame", TextUtils.join(" ", values));
	}

	public static void initWithKeyAndChannelId(Context context, String appId, String channelId) {
		log("init", appId, channelId);
	}

	public static void exitSdk() {
		log("exitSdk");
	}

	public static void setLoginWithAccountID(String accountId, int level, String serverId, String roleName, Gender gender, String age) {
		log("setLoginWithAccountID", accountId, level, serverId, roleName, gender, age);
	}

	public static void setRegisterWithAccountID(String accountId, String accountType, Gender gender, String age, String serverId, String roleName) {
		log("setRegisterWithAccountID", accountId, accountType, gender, age, serverId, roleName);
	}

	public static void setEvent(String eventName, Map<String, String> extra) {
		log("setEvent", eventName, extra);
	}

	public static void setEconomy(String itemName, int itemAmount, float itemTotalPrice) {
		log("setEconomy", itemName, itemAmount, itemTotalPrice);
	}

	public static void setQuest(String questId, QuestStatus questStatus, String questType) {
		log("setQuest", questId, questStatus, questType);
	}

	public static void setPaymentStart(String transactionId, String paymentType, String currencyType, float currencyAmount) {
		log("setPaymentStart", transactionId, paymentType, currencyType, currencyAmount);
	}

	public static void setPayment(String transactionId, String paymentType, String currencyType, float currencyAmount) {
		log("setPayment", transactionId, paymentType, currencyType, currencyAmount);
	}
}
