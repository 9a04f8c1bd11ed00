/*
 * Playback commands: set a media path and cover image, start, pause, seek, release.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.listener;

public interface PlayerControl {
    void start();

    void pause();

    void seekTo(int progress);

    void setPath(String url);

    void setCoverUrl(String url);

    void release();
}
