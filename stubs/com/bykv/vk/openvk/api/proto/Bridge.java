package com.bykv.vk.openvk.api.proto;

/** Stand-in for the ad SDK's proto API (vendor, not shipped here): a Caller that also exposes its values. */
public interface Bridge extends Caller {
    ValueSet values();
}
