/*
 * Checks the account details screen: after a real login through LoginActivity it fills in the
 * user's data from the server, and its three sections fold. Logging out clears the stored session
 * data and finishes every activity registered with ActManager. Without a session the request is
 * still made, but nothing is filled in.
 */
package com.solmeza.tender.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.CookieManager;
import android.widget.Button;
import android.widget.TextView;

import com.solmeza.tender.R;
import com.solmeza.tender.Stand;
import com.solmeza.tender.stub.TenderServer;
import com.solmeza.tender.utils.ActManager;
import com.solmeza.tender.utils.ApiConstant;
import com.solmeza.tender.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NumberMsgActivityTest {

    @Before
    public void setUp() throws Exception {
        Stand.server();
        // Cookies are process-wide, so they are cleared before each test; otherwise a session
        // cookie from an earlier login could carry over.
        CookieManager.getInstance().removeAllCookies(null);
    }

    /**
     * Returns the text of the view with that id; callers pass only TextView ids.
     */
    private static String text(NumberMsgActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Logs in as the known account and waits for LoginActivity to finish, then opens the details
     * screen and waits until the server's answer fills its account field.
     */
    private static NumberMsgActivity loggedIn() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        RegisterActivityTest.type(login, R.id.et_login_account, "zhangsan");
        RegisterActivityTest.type(login, R.id.et_password, "123456");
        login.findViewById(R.id.btn_login).performClick();
        Stand.until(login::isFinishing);
        NumberMsgActivity activity = Robolectric.setupActivity(NumberMsgActivity.class);
        Stand.until(() -> !text(activity, R.id.tv_num_number).isEmpty());
        return activity;
    }

    @Test
    public void showsTheLoggedInUsersDetailsAndSavesThePhone() throws Exception {
        NumberMsgActivity activity = loggedIn();
        assertEquals("zhangsan", text(activity, R.id.tv_num_number));
        assertEquals("张三", text(activity, R.id.tv_person_linkman));
        assertEquals("13800138000", text(activity, R.id.tv_person_phone));
        assertEquals("投标人", text(activity, R.id.tv_num_role));
        assertEquals("CA20260001", text(activity, R.id.tv_ca_serial));
        // Loading the details also stores the contact phone under lkPhone.
        assertEquals("13800138000", SpUtils.getSp(activity, "lkPhone"));
    }

    @Test
    public void eachSectionButtonFoldsAndUnfoldsItsPanel() {
        // No login here; folding works without any loaded data.
        NumberMsgActivity activity = Robolectric.setupActivity(NumberMsgActivity.class);
        // Pairs of a button id and the id of the panel it folds.
        int[][] sections = {{R.id.btn_num_msg, R.id.ll_num_msg}, {R.id.btn_person_msg, R.id.ll_person_msg}, {R.id.btn_ca_msg, R.id.ll_ca_msg}};
        for (int[] section : sections) {
            Button button = activity.findViewById(section[0]);
            // The first click hides the panel and shows the down arrow; the second click shows the
            // panel again with the up arrow.
            RegisterActivityTest.click(activity, section[0]);
            assertFalse(activity.findViewById(section[1]).isShown());
            assertEquals(R.mipmap.bg_down, shadowOf(button.getCompoundDrawables()[2]).getCreatedFromResId());
            RegisterActivityTest.click(activity, section[0]);
            assertTrue(activity.findViewById(section[1]).isShown());
            assertEquals(R.mipmap.bg_up, shadowOf(button.getCompoundDrawables()[2]).getCreatedFromResId());
        }
    }

    @Test
    public void exitLoginClearsTheSessionAndEndsTheKeptScreens() throws Exception {
        NumberMsgActivity activity = loggedIn();
        // A second screen registered with ActManager, to show that logging out finishes screens
        // other than the current one.
        RegisterActivity kept = Robolectric.setupActivity(RegisterActivity.class);
        ActManager.getInstance().addActivity(kept);
        RegisterActivityTest.click(activity, R.id.tv_exit_login);
        assertEquals("", SpUtils.getSp(activity, "isLogin"));
        assertEquals("", SpUtils.getSp(activity, "sessionId"));
        assertTrue(kept.isFinishing());
        assertTrue(activity.isFinishing());
        // After logout the next screen is LoginActivity, and no cookie remains for the user-info
        // URL.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(CookieManager.getInstance().getCookie(ApiConstant.APPGETUSERINFO));
    }

    @Test
    public void withoutASessionTheScreenStaysEmpty() throws Exception {
        TenderServer server = Stand.server();
        // hits is read before launch, so the wait ends once the activity's own request has reached
        // the server.
        int before = server.hits("/appGetUserInfo");
        NumberMsgActivity activity = Robolectric.setupActivity(NumberMsgActivity.class);
        Stand.until(() -> server.hits("/appGetUserInfo") > before);
        // settle gives the answer time to arrive, so the empty fields show that the answer filled
        // nothing, not that it had not come yet.
        Stand.settle();
        assertEquals("", text(activity, R.id.tv_num_number));
        assertEquals("", text(activity, R.id.tv_person_phone));
    }
}
