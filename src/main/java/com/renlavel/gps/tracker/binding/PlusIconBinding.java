package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.trackntalk.gps.R;

/**
 * View binding for the "+" icon.
 */
public final class PlusIconBinding {
    private final FrameLayout rootView;

    public final ImageView plusIcon;

    /**
     * Initializes the PlusIconBinding.
     */
    private PlusIconBinding(FrameLayout rootView, ImageView plusIcon) {
        this.rootView = rootView;
        this.plusIcon = plusIcon;
    }

    /**
     * Binds the given view to this binding class.
     *
     * @param rootView the root view
     * @return the bound PlusIconBinding
     * @throws NullPointerException if the plus icon view is missing
     */
    @NonNull
    public static PlusIconBinding bind(@NonNull View rootView) {
        // There is only one required view, so it throws directly without the labeled block used
        // elsewhere.
        int id;
        id = R.id.iv_plus;
        ImageView plusIcon = rootView.findViewById(id);
        if (plusIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The root must be a FrameLayout or the cast throws ClassCastException.
        return new PlusIconBinding((FrameLayout) rootView, plusIcon);
    }
}
