/*
 * Hosts the web app in a JavaScript-enabled WebView and routes the back button: on the staff page
 * the page's own script decides whether the activity closes, otherwise WebView history is used
 * before the default back behaviour.
 */
package valvator.mobile.union.valvator;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Launcher screen: shows the web app at Config.VALVATOR_URL, and on the staff page lets the
 * page's own navigation handle back.
 */
public class MainActivity extends Activity
{
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(Config.VALVATOR_URL);
    }

    @Override
    public void onBackPressed()
    {
        if (StaffBackNavigation.isStaffPage(webView.getUrl(), Config.VALVATOR_URL))
        {
            // The script result arrives asynchronously, so finishing can only happen inside this
            // callback.
            webView.evaluateJavascript(StaffBackNavigation.SCRIPT, result -> {
                if (StaffBackNavigation.shouldExit(result)) finish();
            });
        }
        else if (webView.canGoBack())
        {
            webView.goBack();
        }
        else
        {
            super.onBackPressed();
        }
    }
}
