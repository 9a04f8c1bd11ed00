/*
 * Stand-in for the fly framework's loading-dialog settings (an Android library served only from a
 * repository these machines can't reach): the delay before the loading shows.
 */
package com.tiamosu.fly.base.dialog.loading

class LoadingConfig(val delayMillis: Long = 0L)
