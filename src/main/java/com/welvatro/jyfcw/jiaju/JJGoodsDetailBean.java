/*
 * Holds one goods item's details under infor: text fields, two coupon lists and a list of
 * activities. Prices stay as strings, so any arithmetic needs parsing first. There are no setters,
 * so every value comes from reflective filling by field name.
 */
package com.welvatro.jyfcw.jiaju;

import java.util.List;

public class JJGoodsDetailBean {
    private InforBean infor;

    public InforBean getInfor() {
        return infor;
    }

    public static class InforBean {
        /**
         * brand_id is also a field of BrandBean.InforBean.
         */
        private String goods_name, goods_img, goods_video, goods_desc, shop_price, market_price, brand_id, address,
                addressjw, phone;
        /**
         * Two coupon lists of the same element type; either stays null when nothing fills it.
         */
        private List<BonusBean> bonus, bonus_brand;
        private List<ActivityBean> activity;

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public String getGoods_video() {
            return goods_video;
        }

        public String getGoods_desc() {
            return goods_desc;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public String getAddress() {
            return address;
        }

        public String getAddressjw() {
            return addressjw;
        }

        public String getPhone() {
            return phone;
        }

        public List<BonusBean> getBonus() {
            return bonus;
        }

        public List<BonusBean> getBonus_brand() {
            return bonus_brand;
        }

        public List<ActivityBean> getActivity() {
            return activity;
        }

        /** a coupon (bonus_brand of BrandBean too): type_id is the bonus_id of add_bonus */
        public static class BonusBean {
            private String type_id, type_name;

            public String getType_id() {
                return type_id;
            }

            public String getType_name() {
                return type_name;
            }
        }

        /**
         * One activity entry: id, name, description, the ifact string, and a start and end time.
         */
        public static class ActivityBean {
            private String act_id, act_name, act_desc, ifact;
            /**
             * start_time and end_time are kept as raw numbers; any conversion to dates happens in
             * the caller.
             */
            private long start_time, end_time;

            public String getAct_id() {
                return act_id;
            }

            public String getAct_name() {
                return act_name;
            }

            public String getAct_desc() {
                return act_desc;
            }

            public String getIfact() {
                return ifact;
            }

            public long getStart_time() {
                return start_time;
            }

            public long getEnd_time() {
                return end_time;
            }
        }
    }
}
