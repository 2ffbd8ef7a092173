/*
 * Declares two paging callbacks with the same page-and-flag shape; implementers receive them and
 * keep any paging state themselves.
 */
package com.cloud.remotely.miner.usdt.tether.ViewPager;

/**
 * Paging callback of a list adapter: the list has scrolled near its end and the next page is
 * wanted. page is the page to load; isLoadMore is false when paging has not started yet.
 */
public interface OnLoadMoreListener {
    void onLoadMore(int page, Boolean isLoadMore);

    void onPopularTagLoadMore(int page, Boolean isLoadMore);
}
