/*
 * Stand-in for the Downloader library (com.download.library, an Android library served only from
 * a repository these machines can't reach): the settings a finished download
 * reports with its result.
 */
package com.download.library;

public class Extra {
    Extra(String url) {
    }
}
