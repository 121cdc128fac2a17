/*
 * Tests that ReyunHelper turns each JSON string from Lua into one ReYunGame call, whose logged
 * arguments show how the fields are converted. Counts stay ints, while prices and currency amounts
 * become floats; gender and age, which the JSON lacks, come out as UNKNOWN and -1. A missing field
 * stops the call entirely.
 */
package com.ixtetia.battleships;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ReyunHelperTest {

	@Before
	public void setUp() {
		Robolectric.buildActivity(Battleships.class).setup();
		// The activity's onCreate makes ReyunHelper log its init call, so the log is cleared to
		// keep that call out of each test's messages.
		ShadowLog.clear();
	}

	@Test
	public void eachJsonBecomesOneReYunCall() {
		ReyunHelper.setLoginWithAccountID("{\"accountId\":\"a1\",\"serverId\":\"s1\",\"roleName\":\"Ann\",\"level\":3}");
		ReyunHelper.setRegisterWithAccountID("{\"accountId\":\"a1\",\"accountType\":\"guest\",\"serverId\":\"s1\",\"roleName\":\"Ann\"}");
		// The event carries no extra map, so null is passed on.
		ReyunHelper.setEvent("{\"eventName\":\"tutorial\"}");
		ReyunHelper.setEconomy("{\"itemName\":\"shell\",\"itemAmount\":2,\"itemTotalPrice\":1.5}");
		// A currencyAmount of 6 reaches the SDK as the float 6.0, while 6.5 stays 6.5.
		ReyunHelper.setPaymentStart("{\"transactionId\":\"t1\",\"paymentType\":\"yijie\",\"currencyType\":\"CNY\",\"currencyAmount\":6}");
		ReyunHelper.setPayment("{\"transactionId\":\"t1\",\"paymentType\":\"yijie\",\"currencyType\":\"CNY\",\"currencyAmount\":6.5}");
		ReyunHelper.exitSdk();
		assertEquals(Arrays.asList(
				"setLoginWithAccountID a1 3 s1 Ann UNKNOWN -1",
				"setRegisterWithAccountID a1 guest UNKNOWN -1 s1 Ann",
				"setEvent tutorial null",
				"setEconomy shell 2 1.5",
				"setPaymentStart t1 yijie CNY 6.0",
				"setPayment t1 yijie CNY 6.5",
				"exitSdk"), Logs.of("ReYunGame"));
	}

	@Test
	public void questStatusZeroOneAndMinusOneMapAndOthersCountAsMinusOne() {
		// 7 is no known status and is expected to map to f, as -1 does.
		for (int status : new int[] { 0, 1, -1, 7 }) {
			ReyunHelper.setQuest("{\"questId\":\"q1\",\"questType\":\"main\",\"status\":" + status + "}");
		}
		assertEquals(Arrays.asList("setQuest q1 a main", "setQuest q1 c main", "setQuest q1 f main", "setQuest q1 f main"), Logs.of("ReYunGame"));
	}

	@Test
	public void aMissingFieldDropsTheCall() {
		ReyunHelper.setLoginWithAccountID("{\"accountId\":\"a1\",\"serverId\":\"s1\",\"roleName\":\"Ann\"}");
		ReyunHelper.setPayment("{\"transactionId\":\"t1\",\"paymentType\":\"yijie\",\"currencyType\":\"CNY\"}");
		assertEquals(0, Logs.of("ReYunGame").size());
	}
}
