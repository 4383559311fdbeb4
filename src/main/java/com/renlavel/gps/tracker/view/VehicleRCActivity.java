/*
 * Screen that shows a fixed web page in a WebView below a toolbar; the toolbar's back arrow or the
 * home item leaves the screen. onCreate inflates the binding, sets up the toolbar and a progress
 * loader, and makes the WebView transparent, software-rendered and JavaScript-enabled. loadPage
 * then installs a WebViewClient and loads the page. The client keeps every followed link inside
 * the WebView and shows the loader while a page loads, hiding it when the page finishes or an
 * error arrives.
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

public class VehicleRCActivity extends BaseActivity {
    private ProgressLoader loadingIndicator;
    PrivacyBinding vehicleRcBinding;

    private void setupToolbar() {
        setSupportActionBar(vehicleRcBinding.toolbar);
        getSupportActionBar().setTitle("Check Vehicle RC");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        vehicleRcBinding.toolbar.setNavigationIcon(R.drawable.back_action);
        vehicleRcBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void loadPage(String url) {
        vehicleRcBinding.webView.setWebViewClient(new WebViewClient() {

            // Loading the URL here and returning true keeps navigation inside this WebView instead
            // of handing links to another app.
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return true;
            }

            public void onPageFinished(WebView webView, String url) {
                loadingIndicator.hide();
                super.onPageFinished(webView, url);
            }

            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                // The loader appears for each page start, including pages reached by following
                // links.
                loadingIndicator.showInActivity();
                super.onLoadResource(webView, url);
                super.onPageStarted(webView, url, bitmap);
            }

            // This is also called for failed subresource requests, so the loader is hidden on any
            // reported error.
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                loadingIndicator.hide();
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }

            public void onLoadResource(WebView webView, String url) {
            }
        });
        vehicleRcBinding.webView.loadUrl(url);
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        vehicleRcBinding = PrivacyBinding.inflate(getLayoutInflater());
        setContentView(this.vehicleRcBinding.getRoot());

        setupToolbar();
        // Created before loadPage, because the client's callbacks use it.
        loadingIndicator = new ProgressLoader(this);

        WebSettings settings = vehicleRcBinding.webView.getSettings();

        vehicleRcBinding.webView.setBackgroundColor(Color.TRANSPARENT);
        vehicleRcBinding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        settings.setJavaScriptEnabled(true);
        loadPage("https://vahan.nic.in/nrservices/faces/user/searchstatus.xhtml");
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        super.onOptionsItemSelected(menuItem);
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so no item is passed on as unhandled.
        return true;
    }
}
