/*
 * Static helpers that install a configured layout manager on a given RecyclerView, each built on
 * the application context, plus one helper that sizes an ImageView to show a bitmap at full screen
 * width. The NoScrll variants stop scrolling on one axis by overriding the layout manager's
 * canScroll check or clearing the custom manager's scroll flag.
 */
package com.welvatro.jyfcw.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welvatro.jyfcw.BaseApplication;

/**
 * RV工具类
 */
public class RecycleUtils {
    /**
     * 初始化横向滑动的RecycleView
     */
    public static void initHorizontalRecyle(RecyclerView mRecyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(BaseApplication.getInstance());
        //设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * item 少不需要滑动的
     */
    public static void initHorizontalRecyleNoScrll(RecyclerView mRecyclerView) {
        // Horizontal scrolling is turned off, and auto-measure lets the RecyclerView wrap its
        // items rather than fill a fixed size.
        LinearLayoutManager layoutManager = new LinearLayoutManager(BaseApplication.getInstance()) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        layoutManager.setAutoMeasureEnabled(true);
        //设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 初始化纵向滑动的RecycleView
     */
    public static void initVerticalRecyle(RecyclerView mRecyclerView) {
        // Scrolling is enabled through the custom manager's flag, and the NoScrll variant below
        // clears that flag.
        AutoLinearLayoutManager layoutManager = new AutoLinearLayoutManager(BaseApplication.getInstance(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setCanScroll(true);
        //设置布局管理器
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public static void initVerticalRecyleNoScrll(RecyclerView mRecyclerView) {
        AutoLinearLayoutManager layoutManager = new AutoLinearLayoutManager(BaseApplication.getInstance());
        //设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setCanScroll(false);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 上下不滑动 横向滑动Gridlayoutmanager  count 列数
     *
     * @param mRecyclerView
     */
    public static void initHorizontalGridRecyleNoScrll(RecyclerView mRecyclerView, int count) {
        // count is the span count, and with horizontal orientation the spans are rows, so count 2
        // lays items out in two rows that extend sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(BaseApplication.getInstance(), count) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        //设置布局管理器
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(gridLayoutManager);
    }


    /**
     * 纵向排列、不可滑动的瀑布流
     *
     * @param mRecyclerView
     * @param count
     */
    public static void initVerticalStaggeredGridNoScrll(RecyclerView mRecyclerView, int count) {
        // count is the number of columns; vertical scrolling is off, and auto-measure lets the
        // view grow to fit every item.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(count, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        staggeredGridLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
    }

    /**
     * ImageView宽度充满屏幕，高度按图片比例设置
     */
    public static void setImageViewMathParent(Activity context, ImageView imageView, Bitmap bitmap) {
        //图片是解码之后的   ImageView的宽度充满屏幕 重新编辑ImageView的高度 等比例拉伸
        DisplayMetrics displayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The scale maps bitmap width to screen width, and the height uses the same factor: a
        // 540x300 bitmap on a 1080-pixel-wide screen gives scale 2.0 and height 600.
        float scalew = displayMetrics.widthPixels / (float) bitmap.getWidth();
        // The ImageView must already have layout params, since they are edited in place and then
        // set back.
        ViewGroup.LayoutParams vgl = imageView.getLayoutParams();
        vgl.width = displayMetrics.widthPixels;
        vgl.height = (int) (bitmap.getHeight() * scalew);
        // FIT_XY stretches the bitmap to exactly these bounds, which already keep its aspect
        // ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(true);
        imageView.setLayoutParams(vgl);
        imageView.setImageBitmap(bitmap);
        if (bitmap != null && bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
