/*
 * Runs the account screens in Robolectric against the test server. Verification codes are read
 * from server.lastCode, so no real SMS is needed, and wrong picks a code that is sure to differ. A
 * session is confirmed two ways: through the token and account on BaseApplication, and through the
 * token the server stores in the user's JSON. follow waits for a screen to open the next one and
 * builds that next screen from the same intent, so extras such as the phone number carry along.
 * start builds a screen directly with just a phone extra.
 */
package com.hz.amk.login.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.hz.amk.AppTest;
import com.hz.amk.R;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.utils.SpUtils;
import com.hz.amk.mine.view.MineCenterActivity;
import com.hz.amk.mine.view.MineUseInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Register (three screens or one), log in, reset the password and log out, against the server.
 */
public class AccountJobsTest extends AppTest {

    /**
     * NEW is unregistered on the server, so its user JSON is null until a registration succeeds.
     * USER is seeded with password abc12345.
     */
    private static final String NEW = "13912345678";
    private static final String USER = "13800000001";

    /** Waits for the screen the activity opens and starts it with the same intent. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T follow(Activity from, Class<T> type) throws Exception {
        // opened returns the intent the activity started; building from it keeps its extras and
        // component.
        return Robolectric.buildActivity(type, opened(from, type)).setup().get();
    }

    private static <T extends Activity> T start(Class<T> type, String phone) {
        // The intent names no component; buildActivity sets it from type.
        return Robolectric.buildActivity(type, new Intent().putExtra("phone", phone)).setup().get();
    }

    private static void awaitToast(String text) throws Exception {
        // Polls the text of the most recent toast, so it passes as soon as a toast with exactly
        // this text is the latest one.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String token() {
        return BaseApplication.getInstance().getToken();
    }

    private static String wrong(String code) {
        // "0000" maps to "1111" and any other code to "0000", so the result never equals the real
        // code.
        return code.equals("0000") ? "1111" : "0000";
    }

    @Test
    public void registerNewNumberThroughCodeAndPassword() throws Exception {
        RegisterOrLoginActivity entry = Robolectric.buildActivity(RegisterOrLoginActivity.class).setup().get();
        // The login button stays disabled until a phone number has been entered.
        assertFalse(entry.loginBtn.isEnabled());
        entry.phoneEdt.setText(NEW);
        click(entry.loginBtn);
        RegisterCodeActivity code = follow(entry, RegisterCodeActivity.class);
        assertEquals(NEW, code.phoneTv.getText().toString());
        // The code screen asks for a code on its own when opened, and disables its button while
        // the countdown runs.
        waitFor(() -> !code.getCodeBtn.isEnabled());
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // Ten seconds into the countdown the label must read 50s or 49s, the pair allowing for
        // where a tick falls.
        assertTrue(code.getCodeBtn.getText().toString().matches("(49|50)s"));
        // Entering the right code moves on to the password screen without any button click.
        code.codeEdt.setText(server.lastCode(NEW));
        RegisterSetPwdActivity pwd = follow(code, RegisterSetPwdActivity.class);
        pwd.pwdEdt.setText("pass1234");
        click(pwd.sureBtn);
        follow(pwd, MainActivity.class);
        assertTrue(pwd.isFinishing());
        // A token present both on the app and in the server's record for NEW shows that the same
        // session was stored on each side.
        assertTrue(server.userJson(NEW).contains("\"token\":\"" + token() + "\""));
        assertEquals(NEW, BaseApplication.getInstance().getAccount());
    }

    @Test
    public void registerRefusesShortNumberWrongCodeWeakPasswordAndUnknownInvite() throws Exception {
        RegisterOrLoginActivity entry = Robolectric.buildActivity(RegisterOrLoginActivity.class).setup().get();
        entry.phoneEdt.setText("1391234567");
        click(entry.loginBtn);
        // A 10-digit number is refused on the entry screen itself. With no next screen to wait
        // for, the check goes through a fixed settle.
        settleAndAssertNothingOpened(entry, "请输入正确的手机号码");

        RegisterCodeActivity code = start(RegisterCodeActivity.class, NEW);
        // The server must have issued a code before a wrong one can be derived from it.
        waitFor(() -> server.lastCode(NEW) != null);
        code.codeEdt.setText(wrong(server.lastCode(NEW)));
        awaitToast("验证码不正确");
        assertNull(shadowOf(code).getNextStartedActivity());

        RegisterSetPwdActivity pwd = start(RegisterSetPwdActivity.class, NEW);
        pwd.pwdEdt.setText("12345678");
        click(pwd.sureBtn);
        // "12345678" is eight digits with no letter, so it fails the letters-and-digits rule.
        awaitToast("密码过于简单，应大于8位，包含字母与数字");
        pwd.pwdEdt.setText("pass1234");
        pwd.invitationEdt.setText("NOSUCH");
        click(pwd.sureBtn);
        awaitToast("邀请码错误");
        assertNull(shadowOf(pwd).getNextStartedActivity());
        assertNull(server.userJson(NEW));
        // None of the three refusals created the user or stored a token.
        assertEquals("", token());
    }

    private static void settleAndAssertNothingOpened(Activity activity, String toast) throws Exception {
        // The toast must equal the expected text exactly once the fixed wait ends, and the
        // activity must have started nothing.
        StartJobsTest.settle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void registerOnOneScreenWithInvite() throws Exception {
        RegisterActivity reg = start(RegisterActivity.class, NEW);
        waitFor(() -> !reg.getCodeBtn.isEnabled());
        reg.codeEdt.setText(wrong(server.lastCode(NEW)));
        // With the code filled but the password empty, the register button stays disabled.
        assertFalse(reg.loginBtn.isEnabled());
        reg.pwdEdt.setText("pass1234");
        reg.recomEdt.setText("AMK002");
        click(reg.loginBtn);
        // The valid invite AMK002 does not let a wrong code through.
        awaitToast("验证码不正确");
        reg.codeEdt.setText(server.lastCode(NEW));
        click(reg.loginBtn);
        follow(reg, MainActivity.class);
        // After the right code, the server records the invite code as invitedBy on the new user.
        assertTrue(server.userJson(NEW).contains("\"invitedBy\":\"AMK002\""));
        assertTrue(server.userJson(NEW).contains("\"token\":\"" + token() + "\""));
    }

    @Test
    public void registeredNumberLogsInWithItsPassword() throws Exception {
        RegisterOrLoginActivity entry = Robolectric.buildActivity(RegisterOrLoginActivity.class).setup().get();
        entry.phoneEdt.setText(USER);
        click(entry.loginBtn);
        // A registered number leads to the password screen instead of the code screen.
        LoginPwdActivity login = follow(entry, LoginPwdActivity.class);
        assertEquals(USER, login.phoneTv.getText().toString());
        login.pwdEdt.setText("wrong123");
        click(login.loginBtn);
        awaitToast("密码错误");
        assertEquals("", token());
        login.pwdEdt.setText("abc12345");
        click(login.loginBtn);
        follow(login, MainActivity.class);
        assertTrue(server.userJson(USER).contains("\"token\":\"" + token() + "\""));
        assertEquals(USER, BaseApplication.getInstance().getAccount());
    }

    @Test
    public void resetPasswordFromLoginScreen() throws Exception {
        LoginPwdActivity login = start(LoginPwdActivity.class, USER);
        click(login.findViewById(R.id.right_layout));
        ForgetPwdActivity forget = follow(login, ForgetPwdActivity.class);
        assertEquals(USER, forget.phoneTv.getText().toString());
        // Here the code must be requested with the button; this screen does not ask on opening as
        // the register screens do.
        click(forget.getCodeBtn);
        waitFor(() -> !forget.getCodeBtn.isEnabled());
        forget.codeEdt.setText(server.lastCode(USER));
        forget.pwdEdt.setText("new12345");
        click(forget.loginBtn);
        LoginPwdActivity again = follow(forget, LoginPwdActivity.class);
        assertEquals("设置新密码成功，请重新登录", ShadowToast.getTextOfLatestToast());
        again.pwdEdt.setText("abc12345");
        click(again.loginBtn);
        // After the reset the old password is refused; only new12345 logs in.
        awaitToast("密码错误");
        again.pwdEdt.setText("new12345");
        click(again.loginBtn);
        follow(again, MainActivity.class);
    }

    @Test
    public void changePasswordFromProfileNeedsCodeAndStrongPassword() throws Exception {
        login(USER, "abc12345");
        MineUseInfoActivity info = Robolectric.buildActivity(MineUseInfoActivity.class).setup().get();
        click(info.findViewById(R.id.login_pwd_ll));
        ForgetPwdActivity forget = follow(info, ForgetPwdActivity.class);
        forget.codeEdt.setText("1234");
        forget.pwdEdt.setText("new12345");
        click(forget.loginBtn);
        // A typed code is refused until a code has been requested from this screen.
        awaitToast("请先获取验证码");
        click(forget.getCodeBtn);
        waitFor(() -> server.lastCode(USER) != null);
        forget.pwdEdt.setText("short1");
        click(forget.loginBtn);
        // "short1" is six characters, below the length rule, and is refused before the code is
        // checked.
        awaitToast("密码应大于8位，包含字母与数字");
        forget.codeEdt.setText(wrong(server.lastCode(USER)));
        forget.pwdEdt.setText("new12345");
        click(forget.loginBtn);
        awaitToast("验证码不正确");
        assertNull(shadowOf(forget).getNextStartedActivity());
    }

    @Test
    public void logoutFromMineCenterShowsLoggedOutTab() throws Exception {
        login(USER, "abc12345");
        // Setting first_description to false keeps the first-run agreement dialog from covering
        // MainActivity.
        SpUtils.put(RuntimeEnvironment.getApplication(), "first_description", false);
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main.findViewById(R.id.bottomLy4));
        TextView name = main.mineFragment.getView().findViewById(R.id.mine_name_tv);
        // The phone number shows with its middle four digits masked: 13800000001 becomes
        // 138****0001.
        assertEquals("138****0001", name.getText().toString());
        click(main.mineFragment.getView().findViewById(R.id.mine_set_ll));
        // The main screen is moved to the background as when MineCenterActivity covers it. It is
        // later restarted and resumed, and that resume makes the tab show the logged-out state.
        controller.pause().stop();
        MineCenterActivity center = follow(main, MineCenterActivity.class);
        click(center.findViewById(R.id.exit_btn));
        assertTrue(center.isFinishing());
        assertFalse(BaseApplication.getInstance().isLogin());
        controller.restart().resume();
        assertEquals("登录/注册", name.getText().toString());
        click(main.mineFragment.getView().findViewById(R.id.mine_oil_order_ll));
        // Once logged out, the order row leads to the login entry screen instead of the orders.
        opened(main, RegisterOrLoginActivity.class);
    }
}
