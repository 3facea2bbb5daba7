// Stand-in for Pangle's ad config model (ad SDK, not served): a plain type.
package com.bytedance.sdk.openadsdk.core.model;

public class n_2 {
}
