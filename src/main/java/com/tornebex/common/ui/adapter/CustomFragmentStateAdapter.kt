/*
 * ViewPager2 adapter that attaches itself in init and uses each fragment's hashCode as its item
 * id. setFragments replaces the list, rebuilds the ids and sets the offscreen limit.
 * createFragment records ids in knownItemIds, and containsItem checks only that list.
 */
package com.tornebex.common.ui.adapter

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class CustomFragmentStateAdapter(
    fragment: Fragment,
    private val viewPager2: ViewPager2,
    private var fragments: List<Fragment>,
    private val maxOffscreenPageLimit: Int? = null,
    private val callback: OnFragmentCreatedListener? = null
) : androidx.viewpager2.adapter.FragmentStateAdapter(fragment) {

    private val knownItemIds = ArrayList<Long>()
    private val fragmentIds = ArrayList<Long>()

    init {
        viewPager2.adapter = this
        setFragments(fragments)
    }

    fun setFragments(fragments: List<Fragment>) {
        // An empty list is ignored, so the previous pages, ids and limit remain.
        if (fragments.isEmpty()) return

        this.fragments = fragments
        val count = fragments.size
        // With 5 fragments and a max of 3 the limit is 3; with no max it is 5.
        viewPager2.offscreenPageLimit = maxOffscreenPageLimit?.let { count.coerceAtMost(it) } ?: count
        if (fragmentIds.isNotEmpty()) {
            fragmentIds.clear()
        }
        fragments.forEach {
            fragmentIds.add(it.hashCode().toLong())
        }
        notifyDataSetChanged()
    }

    override fun containsItem(itemId: Long): Boolean {
        return itemId in knownItemIds
    }

    override fun createFragment(position: Int): Fragment {
        fragmentIds.getOrNull(position)?.also {
            if (it !in knownItemIds) {
                knownItemIds.add(it)
            }
        }
        // A position outside the list gets a blank Fragment instead of throwing.
        val fragment = fragments.getOrNull(position) ?: Fragment()
        callback?.onFragmentCreated(fragment, position)
        return fragment
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun getItemId(position: Int): Long {
        // Positions without a recorded id report NO_ID.
        return fragmentIds.getOrNull(position) ?: RecyclerView.NO_ID
    }

    interface OnFragmentCreatedListener {

        fun onFragmentCreated(fragment: Fragment, position: Int)
    }
}
