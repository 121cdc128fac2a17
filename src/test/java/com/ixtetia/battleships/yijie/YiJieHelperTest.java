/*
 * Tests YiJieHelper's link between Lua and the YiJie channel SDK, whose calls here are logged and
 * answered at once. Login hands the signed-in user to a Lua callback as JSON and then releases
 * that callback, and logout restarts the game through a global Lua function. pay converts the
 * amount to fen, exit without an SDK dialog answers Lua itself, and setUserInfo reports role data
 * by its kind.
 */
package com.ixtetia.battleships.yijie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixtetia.battleships.Battleships;
import com.ixtetia.battleships.Logs;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YiJieHelperTest {

	/**
	 * Role fields shared by the setUserInfo tests. The object is left open so each test can append
	 * its _isCreateRole value and the closing brace; every value is a string, including levels and
	 * the creation time.
	 */
	private static final String ROLE = "{\"serverID\":\"s1\",\"serverName\":\"East\",\"gameRoleName\":\"Ann\",\"gameRoleID\":\"r1\","
			+ "\"gameUserLevel\":\"3\",\"vipLevel\":\"0\",\"gameBalance\":\"10\",\"partyName\":\"Navy\",\"roleCreateTime\":\"1700000000\"";

	@Before
	public void setUp() {
		Robolectric.buildActivity(Battleships.class).setup();
		ShadowLog.clear();
	}

	@Test
	public void loginHandsTheSignedInUserToLuaOnceThenReleasesIt() throws Exception {
		YiJieHelper.login(3);
		List<String> lua = Logs.of("Cocos2dxLuaJavaBridge");
		assertEquals(2, lua.size());
		String prefix = "callLuaFunctionWithString 3 ";
		assertTrue(lua.get(0).startsWith(prefix));
		// The JSON handed to Lua is read back to check its fields: userId must be the channel user
		// id the SDK logged, token must be non-empty, and channelId and appId must be the user's
		// channel id and product code, which this SDK gives as the package name.
		JSONObject user = new JSONObject(lua.get(0).substring(prefix.length()));
		assertEquals(0, user.getInt("ret"));
		assertEquals("login " + user.getString("userId"), Logs.of("SFOnlineHelper").get(0));
		assertTrue(user.getString("token").length() > 0);
		assertEquals("guest", user.getString("channelId"));
		assertEquals("com.ixtetia.battleships", user.getString("appId"));
		// The Lua handler is released straight after its one call.
		assertEquals("releaseLuaFunction 3", lua.get(1));
	}

	@Test
	public void logoutRestartsTheGameThroughLua() {
		YiJieHelper.login(3);
		ShadowLog.clear();
		// The SDK's logout answer calls the global restartGame with 0 instead of a registered
		// handler, and logout also keeps its argument 4 as loginCallback.
		YiJieHelper.logout(4);
		assertEquals(Arrays.asList("callLuaGlobalFunctionWithString restartGame 0"), Logs.of("Cocos2dxLuaJavaBridge"));
		assertEquals(4, YiJieHelper.loginCallback);
	}

	@Test
	public void payAsksForFenAndShowsTheUnpaidAnswer() {
		YiJieHelper.pay("{\"goodsName\":\"Gold\",\"amount\":6,\"extrasParams\":\"order-1\"}");
		// An amount of 6 is expected as a unit price of 600, that is, amount × 100 in fen, with a
		// count of 1 and extrasParams as the callback info; the unpaid answer shows a failure
		// toast.
		assertEquals(Arrays.asList("pay 600 Gold 1 order-1"), Logs.of("SFOnlineHelper"));
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void payWithoutAnAmountStartsNoPayment() {
		// Without an amount, no pay call reaches the SDK.
		YiJieHelper.pay("{\"goodsName\":\"Gold\",\"extrasParams\":\"order-1\"}");
		assertTrue(Logs.of("SFOnlineHelper").isEmpty());
	}

	@Test
	public void withoutAnSdkExitDialogTheGameQuitsItself() {
		// With no exit dialog from the SDK, handler 9 is called with an empty string and then
		// released, and gameExit stays 0; the first argument 8 appears in no bridge call.
		YiJieHelper.exit(8, 9);
		assertEquals(Arrays.asList("callLuaFunctionWithString 9 ", "releaseLuaFunction 9"), Logs.of("Cocos2dxLuaJavaBridge"));
		assertEquals(0, YiJieHelper.gameExit);
	}

	@Test
	public void roleDataIsReportedByItsKind() throws Exception {
		// An _isCreateRole of 1 is reported as createrole, 2 as levelup and 0 as enterServer. Only
		// enterServer also sends setRoleData, which gives four SDK calls for three reports.
		YiJieHelper.setUserInfo(ROLE + ",\"_isCreateRole\":\"1\"}");
		YiJieHelper.setUserInfo(ROLE + ",\"_isCreateRole\":\"2\"}");
		YiJieHelper.setUserInfo(ROLE + ",\"_isCreateRole\":\"0\"}");
		List<String> sdk = Logs.of("SFOnlineHelper");
		assertEquals(4, sdk.size());
		assertTrue(sdk.get(0).startsWith("setData createrole {"));
		assertTrue(sdk.get(1).startsWith("setData levelup {"));
		assertTrue(sdk.get(2).startsWith("setData enterServer {"));
		assertEquals("setRoleData r1 Ann 3 s1 East", sdk.get(3));

		// The reported JSON renames keys: gameRoleID becomes roleId and serverName becomes
		// zoneName, while roleCreateTime is sent as roleLevelMTime.
		JSONObject role = new JSONObject(sdk.get(2).substring("setData enterServer ".length()));
		assertEquals("r1", role.getString("roleId"));
		assertEquals("East", role.getString("zoneName"));
		assertEquals("Navy", role.getString("partyName"));
		assertEquals("1700000000", role.getString("roleLevelMTime"));
	}

	@Test
	public void roleDataLackingAKeyReportsNothing() {
		// A role lacking most keys makes setUserInfo report nothing at all, not even its kind.
		YiJieHelper.setUserInfo("{\"_isCreateRole\":\"1\",\"serverID\":\"s1\"}");
		assertTrue(Logs.of("SFOnlineHelper").isEmpty());
	}
}
