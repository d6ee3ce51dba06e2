// Stand-in for MZBanner's MZHolderCreator (com.zhouwei.mzbanner, not served here): gives the
// holder for each page.
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder<?>> {
    VH createViewHolder();
}
