package com.bykv.vk.openvk.api.proto;

/** Stand-in for the ad SDK's proto API (vendor, not shipped here): a coded call with its arguments. */
public interface Caller {
    <T> T call(int code, ValueSet args, Class<T> type);
}
