// Stand-in for Google Mobile Ads, which no registry here serves: it contacts nothing and shows no
// ad. Only the members that the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A banner that layouts inflate. loadAd only records that an ad was asked for; as none ever
 * arrives, the banner stays loading and empty.
 */
public class AdView extends View {

    private boolean mLoading;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        mLoading = true;
    }

    public boolean isLoading() {
        return mLoading;
    }
}
