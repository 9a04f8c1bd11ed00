/*
 * Stand-in for the com.tiamosu "fly" framework's EventLiveData (an Android library served only from
 * a repository these machines can't reach): a LiveData of events, set from the owner's side.
 */
package com.tiamosu.fly.callback

import androidx.lifecycle.MutableLiveData

open class EventLiveData<T> : MutableLiveData<T>()
