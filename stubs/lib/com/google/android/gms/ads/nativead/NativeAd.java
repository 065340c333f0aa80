// Stand-in for the Mobile Ads SDK's native ad (no registry here serves it): the app only reads these two
// texts, and no ad is ever loaded, so nothing creates one but a test.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getCallToAction();
}
