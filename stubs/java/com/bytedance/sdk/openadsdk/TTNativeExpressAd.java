// Stand-in for the ad SDK's TTNativeExpressAd: the handle of a native express ad, which the ad stand-in never
// creates (a small replacement written for this project, not the library's code).
package com.bytedance.sdk.openadsdk;

public interface TTNativeExpressAd {
    void destroy();
}
