/*
 * Holds several lists under infor: five ad lists that share one item type, a brand list and a
 * promotion list. Because BrandRecListBean extends the ad type, a brand item carries the ad link,
 * name and picture plus a detail text.
 */
package com.welvatro.jyfcw.jiaju;

import java.util.List;

public class JiaJuMainBean {
    private InforBean infor;

    public InforBean getInfor() {
        return infor;
    }

    public static class InforBean {
        /**
         * Each list stays null when nothing fills it, so check before iterating.
         */
        private List<GoodsRecList1Bean> slideList, bannerList, designerList, goodsRecList1, goodsRecList2;
        /**
         * brandRecList items add detail to the ad fields, while promotionList items share none of
         * them.
         */
        private List<BrandRecListBean> brandRecList;
        private List<PromotionListBean> promotionList;

        public List<GoodsRecList1Bean> getSlideList() {
            return slideList;
        }

        public List<GoodsRecList1Bean> getBannerList() {
            return bannerList;
        }

        public List<GoodsRecList1Bean> getDesignerList() {
            return designerList;
        }

        public List<GoodsRecList1Bean> getGoodsRecList1() {
            return goodsRecList1;
        }

        public List<GoodsRecList1Bean> getGoodsRecList2() {
            return goodsRecList2;
        }

        public List<BrandRecListBean> getBrandRecList() {
            return brandRecList;
        }

        public List<PromotionListBean> getPromotionList() {
            return promotionList;
        }

        /** an ad: the slides, banners, designers and both goods recommendations share this shape */
        public static class GoodsRecList1Bean {
            private String ad_link, ad_name, picurl;

            public String getAd_link() {
                return ad_link;
            }

            public String getAd_name() {
                return ad_name;
            }

            public String getPicurl() {
                return picurl;
            }
        }

        /**
         * Inherits ad_link, ad_name and picurl, so a brand entry is filled from the same keys as
         * an ad, plus detail.
         */
        public static class BrandRecListBean extends GoodsRecList1Bean {
            private String detail;

            public String getDetail() {
                return detail;
            }
        }

        /**
         * A promotion item: id, name, image, shop and market price, address and an end date.
         */
        public static class PromotionListBean {
            private String id, name, goods_img, shop_price, market_price, address;
            /**
             * promote_end_date is a raw number; unlike the other fields it is not a string.
             */
            private long promote_end_date;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getShop_price() {
                return shop_price;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getAddress() {
                return address;
            }

            public long getPromote_end_date() {
                return promote_end_date;
            }
        }
    }
}
