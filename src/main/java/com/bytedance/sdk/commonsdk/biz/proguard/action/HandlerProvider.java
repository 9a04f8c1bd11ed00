package com.bytedance.sdk.commonsdk.biz.proguard.action;

import java.util.List;

/**
 * Supplies handlers that are each identified by their name.
 */
public interface HandlerProvider {
    List<ActionHandler> getHandlers();
}
