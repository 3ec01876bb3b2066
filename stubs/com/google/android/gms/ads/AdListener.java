// Stand-in for the Google Mobile Ads SDK, which is not served here: no ad network is reached.
package com.google.android.gms.ads;

/**
 * Only onAdClosed, unlike the SDK's listener.
 */
public class AdListener {

    public void onAdClosed() {
    }
}
