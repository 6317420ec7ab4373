/*
 * Checks the two web screens: the web client loads its fixed address with a desktop user agent and
 * JavaScript on, refresh reloads and back finishes; the policy screen loads the link stored in
 * Constant and hides its progress dialog once the page finishes.
 */
package com.syvifen.statussaver.latestversion.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.syvifen.statussaver.latestversion.R;
import com.syvifen.statussaver.latestversion.ads.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
    @Test
    public void whatsAppWebLoadsAsADesktopBrowserRefreshesAndCloses() {
        WhatsappWebActivity web = Robolectric.buildActivity(WhatsappWebActivity.class).setup().get();
        WebView view = web.findViewById(R.id.webview);
        assertEquals("https://web.whatsapp.com", shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getUserAgentString().contains("Windows NT 10.0"));
        assertTrue(view.getSettings().getJavaScriptEnabled());

        // The reload count is read first so the check measures only the click, whatever setup
        // itself did.
        int reloads = shadowOf(view).getReloadInvocations();
        web.findViewById(R.id.refresh_btn).performClick();
        assertEquals(reloads + 1, shadowOf(view).getReloadInvocations());
        web.findViewById(R.id.back_btn).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void privacyPolicyLoadsTheStoredLinkAndClosesTheProgressDialogWhenDone() {
        // The link is stored before the activity is built because the screen reads it when it
        // starts.
        Constant.set_privacy_policy(RuntimeEnvironment.getApplication(), "https://example.org/policy.html");
        Privacy_Policy_Activity policy = Robolectric.buildActivity(Privacy_Policy_Activity.class).setup().get();
        assertEquals("https://example.org/policy.html", shadowOf(policy.webView).getLastLoadedUrl());
        assertTrue(policy.progressDialog.isShowing());

        WebView view = policy.webView;
        // The page client's onPageFinished is called directly, standing in for a completed load;
        // the idle runs any dismissal the client posts.
        shadowOf(view).getWebViewClient().onPageFinished(view, "https://example.org/policy.html");
        shadowOf(getMainLooper()).idle();
        assertFalse(policy.progressDialog.isShowing());
    }
}
