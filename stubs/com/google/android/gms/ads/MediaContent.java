// Stand-in for the Google Mobile Ads SDK's MediaContent: the main image or video of a native ad,
// handed from NativeAd.getMediaContent() to MediaView.setMediaContent(). No ad is ever served
// here, so it has no members.
package com.google.android.gms.ads;

public interface MediaContent {
}
