/*
 * Checks the web portal screen: the start page is loaded with JavaScript on, the loading view is
 * hidden once the page finishes, Back moves through the page history, and two presses close the
 * screen.
 */
package com.solmeza.tender.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.solmeza.tender.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OneMainActivityTest {
    private OneMainActivity activity;
    private WebView webView;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(OneMainActivity.class);
        webView = activity.findViewById(R.id.wv_view);
    }

    @Test
    public void loadsThePortalWithJavaScriptAndHidesTheLoadingViewWhenDone() {
        assertEquals("http://portal.example", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        View loading = activity.findViewById(R.id.loading_view);
        assertEquals(View.VISIBLE, loading.getVisibility());
        // The page-finished callback is invoked by hand through the client the activity installed.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://portal.example");
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void backGoesBackInThePageHistory() {
        // Two history entries make going back possible, so the key goes to the page instead of
        // closing the screen.
        shadowOf(webView).pushEntryToHistory("http://portal.example");
        shadowOf(webView).pushEntryToHistory("http://portal.example/news");
        // true means the key was consumed.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void twoBacksWithinTwoSecondsCloseTheScreen() throws InterruptedException {
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // 2.1 s of real sleep puts the next press outside the two-second window, so it counts as a
        // first press again; the third press falls inside the window and closes the screen.
        Thread.sleep(2100);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
