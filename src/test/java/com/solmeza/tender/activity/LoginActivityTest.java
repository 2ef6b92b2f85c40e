/*
 * Drives LoginActivity against the test server with a valid pair, a wrong password and empty
 * fields, and checks the password field's clear icon and show toggle. Outcomes are read from
 * toasts, the loading dialog, SharedPreferences and whether the activity is finishing.
 */
package com.solmeza.tender.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.solmeza.tender.R;
import com.solmeza.tender.Stand;
import com.solmeza.tender.stub.TenderServer;
import com.solmeza.tender.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private TenderServer server;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        // Started before the activity, so requests made from the screen get an answer.
        server = Stand.server();
        activity = Robolectric.setupActivity(LoginActivity.class);
    }

    /**
     * Clicks without idling the looper, so a test can check the state right after the click,
     * before any answer is handled.
     */
    private void login(String account, String password) {
        ((EditText) activity.findViewById(R.id.et_login_account)).setText(account);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void theRightPairLogsInBehindTheLoadingDialog() throws Exception {
        login("zhangsan", "123456");
        // The dialog is already showing before the server's answer has been handled.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Stand.until(() -> activity.isFinishing());
        // Dismissed once the answer has arrived and the screen is finishing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A successful login stores the login flag and a non-empty session id.
        assertEquals("success", SpUtils.getSp(activity, "isLogin"));
        assertFalse(SpUtils.getSp(activity, "sessionId").isEmpty());
    }

    @Test
    public void aWrongPasswordToastsAndStoresNothing() throws Exception {
        login("zhangsan", "wrong1");
        // The toast comes from the asynchronous answer, so the test waits for its exact text
        // instead of reading it once.
        Stand.until(() -> "用户名或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(activity.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // getSp returns "" for keys never written, so these checks show that nothing was saved.
        assertEquals("", SpUtils.getSp(activity, "isLogin"));
        assertEquals("", SpUtils.getSp(activity, "sessionId"));
    }

    @Test
    public void anEmptyFieldToastsAndSendsNothing() {
        // The count for the login path is read first; the same count afterwards shows that the
        // checks stopped both clicks before any request was sent.
        int before = server.hits("/AppLogin");
        login("", "123456");
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        login("zhangsan", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // No dialog was created at all in this test.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(before, server.hits("/AppLogin"));
    }

    @Test
    public void passwordLayoutClearsTheFieldAndShowsThePassword() {
        EditText password = activity.findViewById(R.id.et_password);
        CheckBox show = activity.findViewById(R.id.cb_show_hide_password);
        // Focused but still empty: there is no icon at index 2, the right-hand drawable.
        password.requestFocus();
        assertNull(password.getCompoundDrawables()[2]);
        password.setText("secret");
        assertNotNull(password.getCompoundDrawables()[2]);

        // Checking the box shows the plain text; unchecking it masks the text again.
        show.setChecked(true);
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        show.setChecked(false);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        long now = SystemClock.uptimeMillis();
        // An ACTION_UP two pixels inside the right edge, at y 5, lands on the clear icon and
        // empties the field.
        password.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, password.getWidth() - 2, 5, 0));
        assertEquals("", password.getText().toString());
    }
}
