// Stand-in for the Google ads SDK: no ad server, so loadAd fails (no fill), later.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener adListener;
    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }
    public void loadAd(AdRequest request) { post(() -> { if (adListener != null) adListener.onAdFailedToLoad(3); }); }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }
}
