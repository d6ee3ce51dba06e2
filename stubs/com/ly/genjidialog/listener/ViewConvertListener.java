// Stand-in for GenjiDialog's ViewConvertListener (com.ly.genjidialog, not served here): fills the
// dialog's views once its layout is inflated.
package com.ly.genjidialog.listener;

import com.ly.genjidialog.GenjiDialog;
import com.ly.genjidialog.other.ViewHolder;

public interface ViewConvertListener {
    void convertView(ViewHolder holder, GenjiDialog dialog);
}
