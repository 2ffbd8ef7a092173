/*
 * Two overloads of the retry callback plus a visibility toggle, all called by an adapter and
 * implemented by whatever owns the list.
 */
package com.cloud.remotely.miner.usdt.tether.ViewPager;

/**
 * Callbacks of a paged list adapter's footer and scroll position.
 */
public interface PageAppendListener {
    /**
     * The retry row's button was tapped: load page again.
     */
    void onPageAppendClick(int page);

    void onPageAppendClick();

    /**
     * Whether the "back to top" button should show (the list is scrolled away from its top).
     */
    void showBottomToTop(boolean isTrue);
}
