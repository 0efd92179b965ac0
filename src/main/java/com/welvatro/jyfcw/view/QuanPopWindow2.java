/*
 * Shows the base coupon popup for a brand's coupons and passes each claimed coupon id to the brand
 * detail activity's getQuan.
 */
package com.welvatro.jyfcw.view;

import com.welvatro.jyfcw.jiaju.JJGoodsDetailBean;
import com.welvatro.jyfcw.jiaju.pinpai.BrandDetialActivity;

import java.util.List;

/**
 * 领取品牌优惠券
 */
public class QuanPopWindow2 extends QuanPopWindow {

    public QuanPopWindow2(BrandDetialActivity context, List<JJGoodsDetailBean.InforBean.BonusBean> items) {
        super(context, items);
    }

    @Override
    void getQuan(String bonus_id) {
        ((BrandDetialActivity) context).getQuan(bonus_id);
    }
}
