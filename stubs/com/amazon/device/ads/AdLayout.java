// Stand-in for the Amazon ads SDK: no ad server, so loadAd fails, later.
package com.amazon.device.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdLayout extends View implements Ad {
    private AdListener listener;
    public AdLayout(Context context, AttributeSet attrs) { super(context, attrs); }
    /**
     * Timeout ignored, unlike the SDK.
     */
    public void setTimeout(int milliseconds) { }
    public void setListener(AdListener listener) { this.listener = listener; }
    public void loadAd() { post(() -> { if (listener != null) listener.onAdFailedToLoad(this, new AdError()); }); }
    public void destroy() { listener = null; }
}
