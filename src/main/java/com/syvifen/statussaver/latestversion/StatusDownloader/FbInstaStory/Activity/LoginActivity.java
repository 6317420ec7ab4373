package com.syvifen.statussaver.latestversion.StatusDownloader.FbInstaStory.Activity;

import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.syvifen.statussaver.latestversion.R;
import com.syvifen.statussaver.latestversion.databinding.ActivityLoginBinding;

/**
 * The service's login page in a WebView (extra "folder": Insta or Facebook). Signed in = a page
 * finishes loading with the service's session cookie set; the cookie is kept for the story screen.
 */
public class LoginActivity extends AppCompatActivity {
    ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        String folder = getIntent().getStringExtra("folder");
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.swipeRefreshLayout.setRefreshing(false);
                String cookies = CookieManager.getInstance().getCookie(url);
                if (cookies != null && cookies.contains("sessionid=")) {
                    getSharedPreferences(StoryStatusActivity.PREFS, MODE_PRIVATE).edit()
                            .putString(folder + "_cookie", cookies).apply();
                    finish();
                }
            }
        });
        binding.swipeRefreshLayout.setOnRefreshListener(() -> binding.webView.reload());
        // a fresh sign-in: no session cookie is left from before (the two services may share a host)
        CookieManager.getInstance().removeAllCookies(null);
        binding.webView.loadUrl(StoryStatusActivity.baseUrl(this, folder) + "/login");
    }
}
