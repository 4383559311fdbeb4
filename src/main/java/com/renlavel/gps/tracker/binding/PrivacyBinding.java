package com.renlavel.gps.tracker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.trackntalk.gps.R;

/**
 * View binding for the privacy screen.
 */
public final class PrivacyBinding {
    private final RelativeLayout rootView;

    public final Toolbar toolbar;

    public final WebView webView;

    /**
     * Initializes the PrivacyBinding.
     *
     * @param rootView      the root view
     * @param progressIcon  the progress icon
     * @param toolbar       the toolbar
     * @param progressLayout the progress layout
     * @param webView       the web view
     */
    private PrivacyBinding(
            RelativeLayout rootView,
            ImageView progressIcon,
            Toolbar toolbar,
            RelativeLayout progressLayout,
            WebView webView
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    /**
     * Inflates a new PrivacyBinding from the given LayoutInflater.
     *
     * @param inflater the layout inflater
     * @return the inflated PrivacyBinding
     */
    public static PrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new PrivacyBinding from the given LayoutInflater with parent.
     *
     * @param inflater     the layout inflater
     * @param parent       the parent view group
     * @param attachToParent whether to attach to parent
     * @return the inflated PrivacyBinding
     */
    public static PrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached; attaching, when asked, is done by addView so bind receives
        // the inflated root.
        View root = inflater.inflate(R.layout.activity_privacy, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a new PrivacyBinding to the given view.
     *
     * @param rootView the root view
     * @return the bound PrivacyBinding
     * @throws NullPointerException if a required view is missing
     */
    @NonNull
    public static PrivacyBinding bind(@NonNull View rootView) {
        int id;

        // The progress icon and layout must exist even though only the toolbar and web view are
        // kept.
        missingId:
        {
            id = R.id.iv_progress_icon;
            ImageView progressIcon = rootView.findViewById(id);
            if (progressIcon == null) break missingId;

            id = R.id.my_toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) break missingId;

            id = R.id.rl_progress_layout;
            RelativeLayout progressLayout = rootView.findViewById(id);
            if (progressLayout == null) break missingId;

            id = R.id.webView;
            WebView webView = rootView.findViewById(id);
            if (webView == null) break missingId;

            return new PrivacyBinding((RelativeLayout) rootView, progressIcon, toolbar,
                    progressLayout, webView);
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
