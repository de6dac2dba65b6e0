/*
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves. There is no ad
 * server: a load that has a listener ends in onError, posted to the main looper.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** A banner load with no listener: nothing comes back. */
    public void loadAd() {
    }

    /** Nothing ever loads, so the slot takes no room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0);
    }
}
