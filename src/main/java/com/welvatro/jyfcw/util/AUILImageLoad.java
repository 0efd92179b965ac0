/*
 * Connects an adapter library's ImageLoad hook to the Universal Image Loader singleton.
 */
package com.welvatro.jyfcw.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.classic.adapter.interfaces.ImageLoad;
import com.welvatro.jyfcw.BaseApplication;
import com.welvatro.jyfcw.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class AUILImageLoad implements ImageLoad {

    /**
     * Ignores the context it is passed; the display options come from the application object,
     * built with the default blog image resource.
     */
    @Override
    public void load(@NonNull Context context, @NonNull ImageView imageView, @NonNull String imageUrl) {
        //在这里实现你的加载图片的操作
        //本项目使用的是ImageLoader 来加载图片  如果你们项目中使用的有其他图片加载框架
        //在这里写就可以了，注意context的传递
        ImageLoader.getInstance().displayImage(imageUrl,imageView, BaseApplication.getInstance().getOptions(R.mipmap.default_blog_img));
    }
}
