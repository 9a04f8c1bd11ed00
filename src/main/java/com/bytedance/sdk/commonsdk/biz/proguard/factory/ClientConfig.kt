/*
 * An options type with no fields; its nested Builder carries no settings either.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.factory

/** HTTP client options (ClientBuilderFactory hands out its builder; no member is read). */
class ClientConfig {
    class Builder
}
