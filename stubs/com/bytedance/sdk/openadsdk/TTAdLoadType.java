// Stand-in for the bytedance (Pangle/CSJ) ad SDK, not served here: it shows no ad and answers every load with an error.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
