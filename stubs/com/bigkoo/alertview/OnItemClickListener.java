// Stand-in for AlertView's OnItemClickListener (com.bigkoo.alertview, not served here): told the
// chosen item's position, or AlertView.CANCELPOSITION for the cancel button.
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
