/*
 * Shows a payment web page in a WebView with a back-arrow toolbar and a progress loader that is
 * visible while each page loads. onCreate builds the toolbar, creates the loader and configures
 * the WebView; loadUrl then installs a client that keeps link navigation inside the view before
 * starting the load.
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

public class PayOnlineActivity extends BaseActivity {
   PrivacyBinding binding;
   /**
    * Must exist before loadUrl runs, since the page start, finish and error callbacks all read it.
    */
   private ProgressLoader webLoader;

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("Pay Online");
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
            // The client loads each link into the same view and returns true, so navigation stays
            // inside this screen.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The loader is shown on every page start and hidden on finish or error.
                webLoader.showInActivity();
                super.onLoadResource(view, url);
                super.onPageStarted(view, url, favicon);
            }

            // Empty override, so resource loads within a page do nothing extra.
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
        // The WebView gets a transparent background, software layer rendering and JavaScript
        // before the first load.
        binding.webView.setBackgroundColor(Color.TRANSPARENT);
        binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webSettings.setJavaScriptEnabled(true);
        loadUrl("https://payments.example/pay.php");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Calls super, then routes the home item to onBackPressed; returning true reports every
        // item as handled.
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
