/*
 * Stand-in for the Google Mobile Ads SDK (see AdRequest): a banner that inflates from a layout
 * and, with no ad service, stays empty.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
