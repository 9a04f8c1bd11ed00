/*
 * Declares the network operations a client offers: posting a string body, a readCache and
 * writeCache pair, and uploading one or more files with extra fields or headers.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.network2;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public interface HttpClient {

    void post(String url, String body, boolean isOverSea);

    String readCache() throws IOException;

    void writeCache(String key, String content);

    void uploadFile(String url, File file, Map<String, String> extraInfo) throws IOException;

    void uploadFiles(String url, File... files) throws IOException;

    void postFiles(String url, Map<String, String> headers, File... files) throws IOException;
}
