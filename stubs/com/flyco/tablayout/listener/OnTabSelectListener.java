// Stand-in for FlycoTabLayout's OnTabSelectListener (com.flyco.tablayout, not served here).
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    /** Another tab was tapped; it is now the current one. */
    void onTabSelect(int position);

    /** The current tab was tapped again. */
    void onTabReselect(int position);
}
