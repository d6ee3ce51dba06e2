/*
 * Shows an overflow-style popup menu at the top-right of the activity's window, placed just below
 * the action bar.
 */
package com.cylemex.worker.ui.tabs.menu;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.cylemex.worker.R;

public class MenuHelper {
    //弹出右上角overFlow
    public static void popUpMyOverflow(AppCompatActivity activity) {

        // The visible frame's top is below the status bar, so adding the action bar height gives
        // the y just under the bar, and the 25 pixel helper lifts it slightly; for example, a top
        // of 63 and a bar of 147 give a yOff of 185.
        Rect visibleFrame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
        int yOffHelper=25;
        int yOff = visibleFrame.top + activity.getSupportActionBar().getHeight()-yOffHelper;
        View rootView=activity.getLayoutInflater().inflate(R.layout.activity_main,null);
        View menuView=activity.getLayoutInflater().inflate(R.layout.action_overflow_popwindow,null);
        PopupWindow popupWindow=new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(),(Bitmap)null));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popupWindow.showAtLocation(rootView, Gravity.RIGHT|Gravity.TOP,5, yOff);
    }

}
