/*
 * Shows the privacy policy page in a WebView under a toolbar titled from a string resource, with a
 * back arrow that closes the screen. The WebView is configured in onCreate, and loadPage then
 * installs a client that keeps link navigation inside the view before loading the page; this
 * screen shows no progress loader.
 */
package com.renlavel.gps.tracker.view;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.PrivacyBinding;
import com.renlavel.gps.tracker.home.BaseActivity;

public class PrivacyActivity extends BaseActivity {
    PrivacyBinding binding;
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.drawer_Privacy_policy));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.toolbar.setNavigationIcon(R.drawable.back_action);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Installs the client before loading so the first navigation already goes through it.
     */
    private void loadPage(String url) {
        binding.webView.setWebViewClient(new WebViewClient() {
            // Returning true after loading the link here keeps navigation in this WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onLoadResource(view, url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
        binding.webView.loadUrl(url);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar();
        WebSettings webSettings = binding.webView.getSettings();
        // Transparent background, software layer rendering and JavaScript are set before the page
        // loads.
        binding.webView.setBackgroundColor(Color.TRANSPARENT);
        binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webSettings.setJavaScriptEnabled(true);
        loadPage("https://portal.example/gps/privacyPolicy");
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // super runs first; the home item goes back, and the method returns true for every item.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
        }
        return true;

    }
}
