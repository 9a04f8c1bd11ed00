/*
 * Stand-in for the com.tiamosu "fly" framework's Application base (an Android library served only
 * from a repository these machines can't reach): the plain Application the app's own start extends.
 */
package com.tiamosu.fly.base

import android.app.Application

open class BaseFlyApplication : Application()
