/*
 * Shows a centered dialog, built from the loading layout, whose icon spins with a rotate
 * animation. The animation is loaded once in the constructor. It is then started on the icon on
 * every window focus change, whether focus is gained or lost, so the spin starts only once the
 * dialog's window exists.
 */
package com.quatevex.common.View;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import lib.common.core.AnimIds;
import app.resource.LayoutIds;
import app.resource.StyleIds;
import app.resource.ViewIds;

public class LoadingDialog extends Dialog {

    private ImageView loadingIcon;
    private RotateAnimation rotateAnimation;

    public LoadingDialog(Context context) {
        super(context, StyleIds.themeStyleId);

        setContentView(LayoutIds.loadingDialog);
        loadingIcon = findViewById(ViewIds.loadingIcon);

        TextView message = findViewById(ViewIds.loadingMessage);
        getWindow().getAttributes().gravity = Gravity.CENTER;

        // The cast holds only if the rotate resource's root element is a rotate animation;
        // otherwise it throws ClassCastException.
        rotateAnimation = ((RotateAnimation) AnimationUtils.loadAnimation(getContext(), AnimIds.rotate));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        loadingIcon.startAnimation(rotateAnimation);
    }

    @Override
    public void show() {
        super.show();
    }
}
