/*
 * Robolectric tests of the account flows: logging in and the automatic login on the next launch,
 * refused logins, saving a building while logged out, a rejected token sending the user back to
 * login, a new password by SMS code, and editing the profile. Each test drives real activities
 * through the fill and login helpers. It then lets the main looper and the server's answers run
 * before checking toasts, started intents, the current user and the server's tables.
 */
package com.welvatro.jyfcw;

import static com.welvatro.jyfcw.HomeTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welvatro.jyfcw.activity.GetPassword0Activity;
import com.welvatro.jyfcw.activity.LoginActivity;
import com.welvatro.jyfcw.activity.MyInforActivity;
import com.welvatro.jyfcw.activity.NewHouseInforActivity;
import com.welvatro.jyfcw.activity.MainActivity;
import com.welvatro.jyfcw.model.House;
import com.welvatro.jyfcw.model.SysInitInfo;
import com.welvatro.jyfcw.model.User;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import xtom.frame.XtomConfig;
import xtom.frame.util.Md5Util;

public class AccountTest extends AppTest {

	/**
	 * Runs before each test, so every screen that asks for the service base and page size finds
	 * them. AppTest's proxy setting routes requests for that base to the local server.
	 */
	@Before
	public void init() throws Exception {
		// what INIT answers (MainActivity asks it at the start)
		BaseApplication.getInstance().setSysInitInfo(new SysInitInfo(new JSONObject()
				.put("sys_web_service", "http://www.house-portal.example/index.php/webservice/index/").put("sys_pagesize", "10")));
	}

	/**
	 * Returns null while nobody is logged in, which the refused-login test asserts.
	 */
	static User user() {
		return BaseApplication.getInstance().getCurrentUser();
	}

	/** Types the values into the views with these ids and taps the last id (once the taps before are done). */
	static void fill(Activity a, int[] ids, String... values) {
		// Because waitFor idles the main looper for one 20 ms step before testing its condition,
		// an always-true condition gives exactly one such step.
		waitFor(() -> true);
		// Values pair with ids by position, and the extra last id is the one tapped. For example,
		// one id and no values types nothing and only taps that view.
		for (int i = 0; i < values.length; i++)
			((TextView) a.findViewById(ids[i])).setText(values[i]);
		a.findViewById(ids[ids.length - 1]).performClick();
	}

	/** Logs in on the login screen started with the intent (as ToLogin starts it). */
	static LoginActivity login(Intent intent, String phone, String password) {
		// Unlike the two-argument form, this one does not wait for the screen to finish, so
		// callers can check the toasts of a refused login.
		LoginActivity a = start(LoginActivity.class, intent);
		fill(a, new int[]{R.id.ev_username, R.id.ev_password, R.id.bt_login}, phone, password);
		return a;
	}

	static LoginActivity login(String phone, String password) {
		LoginActivity a = login(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), phone, password);
		// Only a login that succeeds finishes the screen. A refused one makes this wait time out
		// after 10 s.
		waitFor(a::isFinishing);
		return a;
	}

	@Test
	public void logsInAndTheNextStartLogsInByItself() throws Exception {
		login("13861600001", "123456");
		assertEquals("1", user().getId());
		// The relaunch must log in on its own, from what the login above left on the device, for
		// the user to come back.
		BaseApplication.getInstance().setUser(null); // the app is started again
		HomeTest.launch();
		waitFor(() -> user() != null);
		assertEquals("张伟", user().getNickname());
	}

	@Test
	public void loginRefusesEmptyFieldsAndAWrongPassword() {
		Intent it = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
		// The same intent starts a new LoginActivity for each of the three attempts.
		login(it, "13861600001", "");
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		login(it, "", "123456");
		assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
		LoginActivity a = login(it, "13861600001", "654321");
		// The empty-field toasts come straight after the tap, but the wrong password needs the
		// server's answer, so only this check waits.
		waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(a.isFinishing());
		assertNull(user());
	}

	@Test
	public void savingABuildingAsksALoggedOutUserToLogInAndReadsTheirSavedFlag() {
		// The fragment both seeds the saved row and, at the end, tells whether that row is still
		// in the table.
		String saved = "\"client_id\":\"1\",\"type\":\"1\",\"to_id\":\"1\"";
		// The user's save exists only on the server, so the building should show as saved once the
		// screen reads it as that user.
		server.table("loves").add(JsonParser.parseString("{\"id\":\"9\"," + saved + "}")); // saved on another phone
		Intent it = new Intent(RuntimeEnvironment.getApplication(), NewHouseInforActivity.class).putExtra("id", "1");
		NewHouseInforActivity b = start(NewHouseInforActivity.class, it);
		waitFor(() -> shows(b, "敔山湾壹号"));
		b.findViewById(R.id.ll_save).performClick();
		// next(b) is the login intent that the save tap started.
		LoginActivity l = login(next(b), "13861600001", "123456");
		waitFor(l::isFinishing);
		assertNull(nextStarted(l)); // back on the same screen, which reads the building again as the user
		// The private field infor is read by reflection. A loveflag of "1" is what the building
		// reads as once the server counts it as saved.
		waitFor(() -> "1".equals(ReflectionHelpers.<House>getField(b, "infor").getLoveflag()));
		// A second tap on a saved building removes the save. The wait ends once no row of loves
		// contains the fragment.
		b.findViewById(R.id.ll_save).performClick();
		waitFor(() -> !server.table("loves").toString().contains(saved));
	}

	@Test
	public void anInvalidTokenClosesTheScreensAndOpensLogin() throws Exception {
		Activity home = HomeTest.launch();
		login("13861600001", "123456");
		// Changing the token on the server makes the token the app holds out of date for its next
		// request.
		server.table("users").get(0).getAsJsonObject().addProperty("token", "logged-in-elsewhere");
		MyInforActivity m = start(MyInforActivity.class, new Intent(home, MyInforActivity.class));
		// The profile screen's first request is refused, and that refusal starts login.
		Intent it = next(m);
		assertEquals(LoginActivity.class.getName(), it.getComponent().getClassName());
		assertTrue(m.isFinishing() && home.isFinishing());
		LoginActivity l = login(it, "13861600001", "123456"); // nothing is left behind it: the home screen opens
		waitFor(l::isFinishing);
		// With no screen left behind it, login ends by starting the home activity.
		assertEquals(MainActivity.class.getName(), next(l).getComponent().getClassName());
	}

	@Test
	public void getsANewPasswordAndLogsInWithIt() {
		LoginActivity l = start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
		// The tap only records an intent, so the password screen is started by hand from it.
		l.findViewById(R.id.tv_forget).performClick();
		GetPassword0Activity g = start(GetPassword0Activity.class, next(l));
		fill(g, new int[]{R.id.tv_username, R.id.sendcode}, "13861600001");
		TextView send = g.findViewById(R.id.sendcode);
		// A disabled send button with a countdown label shows that the server accepted the code
		// request.
		waitFor(() -> !send.isEnabled() && send.getText().toString().startsWith("重新发送"));
		fill(g, new int[]{R.id.ev_code, R.id.ev_password, R.id.ev_repassword, R.id.tv_button},
				server.code("13861600001"), "abc123", "abc123");
		waitFor(g::isFinishing);
		// This login form waits for the screen to finish, so it passes only if the new password
		// works.
		login("13861600001", "abc123");
		assertEquals("1", user().getId());
	}

	@Test
	public void newPasswordRefusesAWrongCodeAndUnequalPasswords() {
		GetPassword0Activity g = start(GetPassword0Activity.class, new Intent(RuntimeEnvironment.getApplication(), GetPassword0Activity.class));
		int[] form = {R.id.tv_username, R.id.ev_code, R.id.ev_password, R.id.ev_repassword, R.id.tv_button};
		// Unequal passwords are refused on the phone, before any request is made.
		fill(g, form, "13861600001", "1234", "abc123", "abc124");
		assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
		fill(g, new int[]{R.id.sendcode});
		waitFor(() -> server.code("13861600001") != null);
		// The leading "x" makes the code wrong while keeping the field non-empty.
		fill(g, form, "13861600001", "x" + server.code("13861600001"), "abc123", "abc123");
		waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(g.isFinishing());
		// The stored value is still md5(DATAKEY + md5 of the old password), so the refused
		// attempts changed nothing on the server.
		assertEquals(Md5Util.getMd5(XtomConfig.DATAKEY + Md5Util.getMd5("123456")),
				server.table("users").get(0).getAsJsonObject().get("password").getAsString());
	}

	@Test
	public void editsTheProfile() throws Exception {
		Activity home = HomeTest.launch();
		login("13861600001", "123456");
		HomeTest.tapMenu(home, "我的资料");
		MyInforActivity m = start(MyInforActivity.class, next(home));
		TextView nickname = m.findViewById(R.id.ev_nickname);
		waitFor(() -> "张伟".equals(nickname.getText().toString()));
		assertEquals("13861600001", ((TextView) m.findViewById(R.id.tv_fy_telphone)).getText().toString());

		// The avatar tap starts the image picker, and its result is handed back through the shadow
		// below.
		m.findViewById(R.id.avatar).performClick();
		Intent pick = next(m);
		assertEquals(MultiImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
		File photo = File.createTempFile("avatar", ".jpg");
		photo.deleteOnExit();
		// A three-byte temporary file is the picked photo. It is deleted when the JVM exits.
		Files.write(photo.toPath(), new byte[]{1, 2, 3});
		// The result carries the picked paths as a string list under "select_result".
		shadowOf(m).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result",
				new ArrayList<>(Collections.singletonList(photo.getPath()))));
		waitFor(() -> shows(m, "头像已上传"));
		// The nickname and QQ fields are filled, then the save button is tapped.
		fill(m, new int[]{R.id.ev_nickname, R.id.tv_qq, R.id.tv_button}, "张大伟", "10001");
		waitFor(m::isFinishing);
		JsonObject u = server.table("users").get(0).getAsJsonObject();
		assertEquals("张大伟", u.get("nickname").getAsString());
		assertEquals("张大伟", user().getNickname()); // the app goes on as the saved user
		assertEquals("10001", u.get("qq").getAsString());
		// The server keeps the uploaded avatar under a path containing "/uploads/".
		assertTrue(u.get("avatar").getAsString().contains("/uploads/"));
	}
}
