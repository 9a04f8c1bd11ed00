/*
 * Stand-in for the com.tiamosu databinding framework's DataBindingConfig (an Android library served
 * only from a repository these machines can't reach): the layout a page binds.
 */
package com.tiamosu.databinding.page

class DataBindingConfig(val layout: Int)
