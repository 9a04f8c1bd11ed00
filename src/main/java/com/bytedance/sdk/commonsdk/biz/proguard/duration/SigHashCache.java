/*
 * Resolves ids through one shared resolver and keeps non-null results in a static concurrent map,
 * so later calls for the same id skip the resolver.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.duration;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Caches values resolved by {@link HashResolver}, keyed by the requested id.
 */
public class SigHashCache {

  public static final HashResolver resolver = new HashResolver();

  public static final Map<String, String> cache = new ConcurrentHashMap<>();

  public static String resolve(final String appId) {
    String sigHash = cache.get(appId);
    if (sigHash != null) {
      return sigHash;
    }
    sigHash = resolver.resolve(appId);
    // Null results are never cached (ConcurrentHashMap rejects null values), so an unresolved id
    // is retried on each call.
    if (sigHash != null) {
      cache.put(appId, sigHash);
    }
    return sigHash;
  }

}
