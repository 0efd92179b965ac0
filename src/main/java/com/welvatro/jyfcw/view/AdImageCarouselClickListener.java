/*
 * Handles taps on an ad carousel by routing to the tapped ad's URL through ARouter. The
 * constructor keeps the caller's list as mDatas and copies each item's thumbnail into imagelist in
 * the same order.
 */
package com.welvatro.jyfcw.view;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.welvatro.jyfcw.model.AdItem;

import java.util.ArrayList;

public class AdImageCarouselClickListener implements ImageCarouselBanner.ImageCarouselListener{
    private Context mContext;
    private ArrayList<AdItem> mDatas = new ArrayList<>();
    private ArrayList<String> imagelist = new ArrayList<>();

    public AdImageCarouselClickListener(Context context, ArrayList<AdItem> datas) {
        this.mContext = context;
        mDatas = datas;
        if(datas != null && datas.size() > 0){
            for(int i=0; i<datas.size(); i++){
                imagelist.add(i, datas.get(i).getThumb());
            }
        }
    }

    /**
     * The index is used directly on mDatas, so it must be a valid position in the list the
     * listener was built with; an ad whose URL is empty is ignored.
     */
    @Override
    public void onItemClickListener(int index) {
        AdItem adItem = mDatas.get(index);
        if(!adItem.getUrl().equalsIgnoreCase("")){
            // The URL is parsed into a Uri for the router, and the callback only logs each
            // navigation stage: found, lost, arrival or interrupt.
            ARouter.getInstance().build(Uri.parse(adItem.getUrl())).navigation(mContext, new NavigationCallback() {
                @Override
                public void onFound(Postcard postcard) {
                    Log.d("AdImageCarousel","onFound" + postcard.getUri());
                }

                @Override
                public void onLost(Postcard postcard) {
                    Log.d("AdImageCarousel","onLost" + postcard.getUri());
                }

                @Override
                public void onArrival(Postcard postcard) {
                    Log.d("AdImageCarousel","onArrival" + postcard.getUri());
                }

                @Override
                public void onInterrupt(Postcard postcard) {
                    Log.d("AdImageCarousel","onInterrupt" + postcard.getUri());
                }
            });
        }
    }
}
