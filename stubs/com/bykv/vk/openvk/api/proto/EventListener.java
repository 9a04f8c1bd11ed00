package com.bykv.vk.openvk.api.proto;

/** Stand-in for the ad SDK's proto API (vendor, not shipped here): receives app state events. */
public interface EventListener {
    ValueSet onEvent(int event, ValueSet args);
}
