/*
 * Shows a web page in a WebView under a back-arrow toolbar, with a progress loader visible while
 * each page loads. onCreate builds the toolbar and loader and configures the WebView before
 * loadUrl, which installs a client that keeps link navigation inside this view and then starts the
 * load.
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
import com.renlavel.gps.tracker.util.ProgressLoader;

public class LicenseActivity extends BaseActivity {
    PrivacyBinding binding;
    /**
     * Created in onCreate before loadUrl because the page callbacks read it.
     */
    private ProgressLoader webLoader;
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("Check License");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationIcon(R.drawable.back_action);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void loadUrl(String url) {
        binding.webView.setWebViewClient(new WebViewClient() {
            // Loading the link in this view and returning true keeps navigation inside the WebView
            // instead of handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The loader is shown on every page start and hidden again on finish or error.
                webLoader.showInActivity();
                super.onLoadResource(view, url);
                super.onPageStarted(view, url, favicon);
            }
            // Left empty, so individual resource loads trigger nothing extra.
            @Override
            public void onLoadResource(WebView view, String url) {
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                webLoader.hide();
                super.onPageFinished(view, url);
            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                webLoader.hide();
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
        webLoader = new ProgressLoader(this);
        WebSettings webSettings = binding.webView.getSettings();
        // Transparent background and software layer rendering are set before JavaScript is enabled
        // and the page loads.
        binding.webView.setBackgroundColor(Color.TRANSPARENT);
        binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webSettings.setJavaScriptEnabled(true);
        loadUrl("https://parivahan.gov.in/rcdlstatus/?pur_cd=101");
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // super runs first; the home item goes back, and the method always returns true, so every
        // item counts as handled.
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
