/*
 * Lets horizontal drags reach child views by declining to intercept a gesture whose movement since
 * the down is mostly sideways. Down resets the running totals, and each move adds its absolute x
 * and y steps. Once the x total exceeds twice the y total, the view returns false, and it keeps
 * returning false for the moves that follow. Any event that reaches the end of the method clears
 * that state and hands the decision to RecyclerView's own interception.
 */
package com.cylemex.worker.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class VerticallyScrollRecyclerView extends RecyclerView {

    /**
     * These are totals of absolute movement since the last ACTION_DOWN, not net displacement, so
     * back-and-forth jitter also adds up.
     */
    private float xDistance;

    private float yDistance;

    private float lastX;

    private float lastY;

    private int mTouchSlop;

    private boolean mIsScrolling;

    private float startY;
    //设置默认判断值
    int lastEvent = -1;
    //判断MOVE是否被拦截过
    boolean isLastEventIntercepted = false;

    private float calculateDistanceY(float currentRemoveY) {
        return startY - currentRemoveY;
    }
    ViewConfiguration vc;

    public VerticallyScrollRecyclerView(Context context) {
        super(context);
        vc = ViewConfiguration.get(getContext());
        mTouchSlop = vc.getScaledTouchSlop();
    }

    public VerticallyScrollRecyclerView(Context context,
                                        AttributeSet attrs,
                                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        vc = ViewConfiguration.get(getContext());
        mTouchSlop = vc.getScaledTouchSlop();
    }

    public VerticallyScrollRecyclerView(Context context,
                                        AttributeSet attrs) {
        super(context, attrs);
        vc = ViewConfiguration.get(getContext());
        mTouchSlop = vc.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {

        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float curX = e.getX();
                float curY = e.getY();
                this.xDistance += Math.abs(curX - lastX);
                this.yDistance += Math.abs(curY - lastY);
                this.lastX = curX;
                this.lastY = curY;

                // Once a move has been declined, later moves return here without the ratio test.
                // The gesture stays with the children until a non-move event resets the flags
                // below.
                if(isLastEventIntercepted && lastEvent == MotionEvent.ACTION_MOVE){
                    //如果上次及之前的同样响应了MOVE,直接响应本次事件
                    return false;
                }else{
                    // The 0.1 floor keeps the ratio from dividing by a zero y total. For example,
                    // totals x=30, y=10 give 3 > 2 and are declined, while x=15, y=10 give 1.5 and
                    // go on to the default handling.
                    if (yDistance > 0.1 && (this.xDistance/this.yDistance)>2) {
                        //横向滑动距离大于纵向滑动距离的两倍时不拦截
                        isLastEventIntercepted = true;
                        //只有条件满足了即拦截了move才初始化
                        lastEvent = MotionEvent.ACTION_MOVE;
                        return false;
                    }
                    break;
                }
            case MotionEvent.ACTION_DOWN:
                // Resetting here gives the move deltas fresh starting points, so distances from an
                // earlier gesture do not carry over.
                this.xDistance = this.yDistance = 0f;
                this.lastX = e.getX();
                this.lastY = e.getY();
                break;
            default:
                break;
        }
        //如果没有拦截过，不能去初始化上次事件操作为MOVE，必须使MOVE和DOWN一样，否则可能出现不拦截的情况
        lastEvent = e.getAction();
        isLastEventIntercepted = false;
        return super.onInterceptTouchEvent(e);
    }
}
