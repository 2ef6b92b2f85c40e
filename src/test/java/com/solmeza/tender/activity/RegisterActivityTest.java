/*
 * Drives RegisterActivity against the test server. It covers the full register-then-login path,
 * the name check on focus loss, each field rule, the code button with its countdown, the
 * show-password boxes, and the code button of DealLoginActivity. The type and click helpers are
 * also used by NumberMsgActivityTest. Most negative cases compare request counts before and after,
 * to show that nothing was sent.
 */
package com.solmeza.tender.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.solmeza.tender.R;
import com.solmeza.tender.Stand;
import com.solmeza.tender.stub.TenderServer;
import com.solmeza.tender.utils.SpUtils;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private TenderServer server;
    private RegisterActivity activity;

    @Before
    public void setUp() throws Exception {
        server = Stand.server();
        activity = Robolectric.setupActivity(RegisterActivity.class);
    }

    /**
     * Sets the text directly, which fires the field's text watchers as typing would.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A ButterKnife click; its debouncing waits for the main looper before the next one. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Parameters follow the form's field order: account, password, repeated password, contact,
     * phone and code.
     */
    private void fill(String account, String password, String again, String linkman, String phone, String code) {
        type(activity, R.id.et_login_account, account);
        type(activity, R.id.et_password, password);
        type(activity, R.id.et_reset_password, again);
        type(activity, R.id.et_linkman_name, linkman);
        type(activity, R.id.et_your_phone, phone);
        type(activity, R.id.et_verify_num, code);
    }

    @Test
    public void aNewAccountRegistersAndCanThenLogIn() throws Exception {
        // Register stays disabled until the cb_password box is checked.
        assertFalse(activity.findViewById(R.id.btn_register).isEnabled());
        ((CheckBox) activity.findViewById(R.id.cb_password)).setChecked(true);
        assertTrue(activity.findViewById(R.id.btn_register).isEnabled());
        type(activity, R.id.et_your_phone, "13912345678");
        // Asks for a code first; server.code exposes the code generated for that number, and that
        // code is then typed into the form.
        click(activity, R.id.cd_verufy_num);
        Stand.until(() -> server.code("13912345678") != null);
        // settle lets the send-code answer be handled before the form is filled.
        Stand.settle();
        fill("lisi", "abcdef", "abcdef", "李四", "13912345678", server.code("13912345678"));
        click(activity, R.id.btn_register);
        // Success finishes the screen, stores the phone under lkPhone and starts LoginActivity.
        Stand.until(() -> activity.isFinishing());
        assertEquals("13912345678", SpUtils.getSp(activity, "lkPhone"));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Logging in with the new pair shows that the account now exists on the server.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.et_login_account, "lisi");
        type(login, R.id.et_password, "abcdef");
        login.findViewById(R.id.btn_login).performClick();
        Stand.until(() -> login.isFinishing());
        assertEquals("success", SpUtils.getSp(login, "isLogin"));
    }

    @Test
    public void aTakenNameToastsOnFocusLossAndDisablesRegister() throws Exception {
        ((CheckBox) activity.findViewById(R.id.cb_password)).setChecked(true);
        type(activity, R.id.et_login_account, "zhangsan");
        // Focus moves from the account field to the contact field; losing focus triggers the check
        // on the name.
        activity.findViewById(R.id.et_login_account).requestFocus();
        activity.findViewById(R.id.et_linkman_name).requestFocus();
        Stand.until(() -> "账号已存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A taken name disables register even though the box is checked.
        assertFalse(activity.findViewById(R.id.btn_register).isEnabled());
    }

    @Test
    public void eachFieldRuleToastsItsMessage() {
        // Columns are account, password, repeated password, contact, phone, code and the expected
        // toast. Each row breaks one field of an otherwise valid form: "abc" is under six
        // characters, "abcdeg" differs from "abcdef", and code "1" is wrong because no code was
        // requested.
        String[][] cases = {
                {"", "abcdef", "abcdef", "李四", "13912345678", "1", "用户名不能为空"},
                {"wangwu", "abc", "abc", "李四", "13912345678", "1", "密码不能为空且长度为6位以上"},
                {"wangwu", "abcdef", "abcdeg", "李四", "13912345678", "1", "两次输入密码不一致"},
                {"wangwu", "abcdef", "abcdef", "", "13912345678", "1", "联系人不能为空"},
                {"wangwu", "abcdef", "abcdef", "李四", "", "1", "手机号不能为空"},
                {"wangwu", "abcdef", "abcdef", "李四", "13912345678", "", "验证码不能为空"},
                {"wangwu", "abcdef", "abcdef", "李四", "13912345678", "1", "验证码不正确"},
        };
        int before = server.hits("/register/registe");
        for (String[] c : cases) {
            fill(c[0], c[1], c[2], c[3], c[4], c[5]);
            click(activity, R.id.btn_register);
            assertEquals(c[6], ShadowToast.getTextOfLatestToast());
        }
        // None of the rows reached the register path on the server.
        assertEquals(before, server.hits("/register/registe"));
    }

    @Test
    public void theCodeButtonChecksTheNumberThenAsksForACodeAndCountsDown() throws Exception {
        int before = server.hits("/register/appSendMessage");
        click(activity, R.id.cd_verufy_num);
        // The phone is empty first, then "2391234567", which fails because it starts with 2 and
        // has only ten digits.
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_your_phone, "2391234567");
        click(activity, R.id.cd_verufy_num);
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());
        // Neither attempt asked the server for a code.
        assertEquals(before, server.hits("/register/appSendMessage"));

        RegisterActivity fresh = Robolectric.setupActivity(RegisterActivity.class);
        type(fresh, R.id.et_your_phone, "13912345678");
        click(fresh, R.id.cd_verufy_num);
        Button countDown = fresh.findViewById(R.id.cd_verufy_num);
        // Disabled right after the click because the countdown has started.
        assertFalse(countDown.isEnabled());
        Stand.until(() -> server.hits("/register/appSendMessage") == before + 1);
        // idleFor advances the looper's clock, which drives the CountDownTimer: 30 s into the 60 s
        // count, the label still shows seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(countDown.getText().toString().endsWith("秒"));
        // 61 s in total passes the 60 s mark, so onFinish puts back the text and enables the
        // button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(countDown.isEnabled());
        assertEquals("获取验证码", countDown.getText().toString());
    }

    @Test
    public void theShowPasswordBoxesSwitchTheirFields() {
        EditText password = activity.findViewById(R.id.et_password);
        EditText again = activity.findViewById(R.id.et_reset_password);
        ((CheckBox) activity.findViewById(R.id.cb_show_hide_password)).setChecked(true);
        // Each box switches only its own field, and unchecking a box masks its field again.
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        ((CheckBox) activity.findViewById(R.id.cb_show_hide_reset_password)).setChecked(true);
        assertTrue(again.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        ((CheckBox) activity.findViewById(R.id.cb_show_hide_password)).setChecked(false);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void dealLoginsPhoneFieldEnablesTheCountdownAndItsButtonChecksTheNumber() {
        DealLoginActivity deal = Robolectric.setupActivity(DealLoginActivity.class);
        click(deal, R.id.cd_verufy_num);
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        // With an empty number the toast is shown and the button stays enabled.
        assertTrue(deal.findViewById(R.id.cd_verufy_num).isEnabled());
        type(deal, R.id.et_cell_phone, "12");
        click(deal, R.id.cd_verufy_num);
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());
        // With "12" the toast is shown and the button ends up disabled, which is the state this
        // test checks.
        assertFalse(deal.findViewById(R.id.cd_verufy_num).isEnabled());
    }
}
