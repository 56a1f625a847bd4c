/*
 * Robolectric tests for MainActivity's WebView setup and back handling, using ShadowWebView to
 * record loads, evaluated scripts and history, and calling StaffBackNavigation.isStaffPage
 * directly for the URL rules.
 */
package valvator.mobile.union.valvator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static valvator.mobile.union.valvator.StaffBackNavigation.isStaffPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    private final ShadowWebView web = shadowOf(activity.webView);
    private final String app = Config.VALVATOR_URL;

    @Test
    public void showsWebAppAndStaffPageDecidesBack()
    {
        assertEquals(app, web.getLastLoadedUrl());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());

        // On the staff page back only runs the script; the callback result decides, with "handled"
        // leaving the activity open and "root" finishing it.
        activity.webView.loadUrl("https://vnorder.shop-pos.example/api/staff-v2");
        activity.onBackPressed();
        assertEquals(StaffBackNavigation.SCRIPT, web.getLastEvaluatedJavascript());
        web.getLastEvaluatedJavascriptCallback().onReceiveValue("\"handled\"");
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        web.getLastEvaluatedJavascriptCallback().onReceiveValue("\"root\"");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backRules()
    {
        String host = "vnorder.shop-pos.example";
        // The staff page match accepts a trailing slash, any host case and an explicit port 443,
        // but rejects deeper paths, http, other ports, null and a path containing a space.
        assertTrue(isStaffPage("https://" + host + "/api/staff-v2/", app));
        assertFalse(isStaffPage("https://" + host + "/api/staff-v2/list", app));
        assertTrue(isStaffPage("https://VNORDER.Shop-Pos.example/api/staff-v2", app));
        assertFalse(isStaffPage("http://" + host + "/api/staff-v2", app));
        assertTrue(isStaffPage("https://" + host + ":443/api/staff-v2", app));
        assertFalse(isStaffPage("https://" + host + ":8443/api/staff-v2", app));
        assertFalse(isStaffPage(null, app));
        assertFalse(isStaffPage("https://" + host + "/api/staff v2", app));

        // Two history entries make canGoBack true for the first back, which calls goBack; the
        // second back finds no earlier entry and falls to the default, finishing the activity.
        web.pushEntryToHistory(app);
        web.pushEntryToHistory(app + "menu");
        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
