// Stand-in for MZBanner's MZViewHolder (com.zhouwei.mzbanner, not served here): makes a page's
// view and binds an item to it.
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
