/*
 * Stand-in for the LayoutManagerGroup library (not served here): the page callbacks of
 * ViewPagerLayoutManager.
 */
package com.dingmouren.layoutmanagergroup.viewpager;

/**
 * Told when the first page is laid out, when a page leaves the screen and when the list settles
 * on a new page.
 */
public interface OnViewPagerListener {

    void onInitComplete();

    /**
     * @param isNext true when the list moved forward past this page
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * @param isBottom true for the last page
     */
    void onPageSelected(int position, boolean isBottom);
}
