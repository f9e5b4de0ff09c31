/*
 * Lays out a RecyclerView as a stack of at most four cards, all centred in the same spot, with the
 * deeper cards shrunk and pushed down so their lower edges show below the front card. Each layout
 * pass scraps every attached view and rebuilds the stack from the back, so position 0 is added
 * last and sits on top, and only that card gets the touch listener.
 */
package com.meldatra.tmyl.view.widget.card;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CardLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Given to the front card on each layout pass; the cards behind it never receive it.
     */
    private View.OnTouchListener touchListener;
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrapping first makes each pass rebuild the stack from scratch instead of adding to
        // views left from the previous pass.
        detachAndScrapAttachedViews(recycler);
        // 默认显示的Item个数为4
        int itemCount = getItemCount();
        if (itemCount > 3) { // Item大于3个，都按第一种方式布局
            // Looping from position 3 down to 0 adds the deepest card first, so each later addView
            // draws over it and position 0 ends on top.
            for (int position = 3; position >= 0; position--) {
                View childView = recycler.getViewForPosition(position);
                addView(childView);
                measureChildWithMargins(childView, 0, 0);

                int widthSpace = getWidth() - getDecoratedMeasuredWidth(childView);
                int heightSpace = getHeight() - getDecoratedMeasuredHeight(childView);
                //我们在布局时将child view居中处理，这里的通过调整后的位置可以发现其实所有的item都在同一个位置
                //都处于RecyclerView的中央，层叠效果的实现就是通过Item的缩放（或者平移）
                //每一个item的间隔越大那么就显示的更加开，所以 将所有间隔已经确定好了
                layoutDecoratedWithMargins(childView, widthSpace / 2, heightSpace / 2,
                        widthSpace / 2 + getDecoratedMeasuredWidth(childView),
                        heightSpace / 2 + getDecoratedMeasuredHeight(childView));
                //缩放
                if (position == 3) {
                    // Uses position - 1 rather than position, so the fourth card gets the same 0.8
                    // scale and offset as the third and hides exactly behind it.
                    float scale = 1 - (position - 1) * 0.1f;
                    childView.setScaleX(scale);
                    childView.setScaleY(scale);
                    childView.setTranslationY((position - 1) * childView.getMeasuredHeight()/16);
                } else if(position> 0) {
                    // Each step back shrinks the card by a tenth and moves it down a sixteenth of
                    // its height: with a measured height of 320, position 1 gets scale 0.9 and 20
                    // px down, position 2 gets 0.8 and 40 px.
                    float scale = 1 - position * 0.1f;
                    childView.setScaleX(scale);
                    childView.setScaleY(scale);
                    childView.setTranslationY(position * childView.getMeasuredHeight()/16);
                }else{
                    //layout绘制完成之后设置移动监听
                    childView.setOnTouchListener(touchListener);
                }
            }
        } else {//Item不超过3个则全部按第二种方式布局
            // With three or fewer items each one follows the same scale rule; with zero items the
            // loop does not run and nothing is laid out.
            for (int position = itemCount - 1; position >= 0; position--) {
                View childView = recycler.getViewForPosition(position);
                addView(childView);
                measureChildWithMargins(childView, 0, 0);

                int widthSpace = getWidth() - getDecoratedMeasuredWidth(childView);
                int heightSpace = getHeight() - getDecoratedMeasuredHeight(childView);
                layoutDecoratedWithMargins(childView, widthSpace / 2, heightSpace / 2,
                        widthSpace / 2 + getDecoratedMeasuredWidth(childView),
                        heightSpace / 2 + getDecoratedMeasuredHeight(childView));
                //缩放
                if(position > 0) {
                    float scale = 1 - position * 0.1f;
                    childView.setScaleX(scale);
                    childView.setScaleY(scale);
                    childView.setTranslationY(position * childView.getMeasuredHeight()/16);
                }else{
                    childView.setOnTouchListener(touchListener);
                }
            }
        }
    }
}
