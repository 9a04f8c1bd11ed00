package com.bytedance.dq.d;

// Stand-in for the ad SDK's crash-kind key (not in the tree): only used as a map key by crash5's EventRegistry.
public enum ox {
}
