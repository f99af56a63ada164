/*
 * Adapts TabLayout tab selection into a callback and into an Observable. Only selection events
 * reach the block, and unselect and reselect events are ignored.
 */
package com.norbevia.app.presentation.util.extension

import com.google.android.material.tabs.TabLayout
import io.reactivex.Observable

// The block is also invoked immediately for the currently selected tab
fun TabLayout.addTabChangedListener(block: (TabLayout.Tab) -> Unit) {
    val listener = object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
        override fun onTabSelected(tab: TabLayout.Tab) = block(tab)

        override fun onTabUnselected(tab: TabLayout.Tab) { }
        override fun onTabReselected(tab: TabLayout.Tab) { }
    }
    // selectedTabPosition is -1 when no tab is selected, so getTabAt returns null and no initial
    // call is made.
    val selected = getTabAt(selectedTabPosition)
    if (selected != null) {
        listener.onTabSelected(selected)
    }
    addOnTabSelectedListener(listener)
}
/**
 * Each subscription adds its own listener and immediately receives the tab that is currently
 * selected.
 */
fun TabLayout.tabChanges(): Observable<TabLayout.Tab> = Observable.create<TabLayout.Tab>{
    addTabChangedListener{ tab ->
        if (it.isDisposed) return@addTabChangedListener
        it.onNext(tab)
    }
}
