/*
 * Records, on each scroll event, whether the list's first item is fully on screen, in the
 * fragment's firstItemVisible flag.
 */
package org.galsavik.meet.chat.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ChatRecyclerScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val context: ChatMainFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Returns NO_POSITION (-1) when no item is completely visible, so the flag is then false.
        val firstVisibleItemPosition: Int =
            layoutManager.findFirstCompletelyVisibleItemPosition()
        if (firstVisibleItemPosition == 0) {
            context.firstItemVisible = true
            // The first item is visible in the RecyclerView
        } else{
            context.firstItemVisible = false
        }
    }
}
