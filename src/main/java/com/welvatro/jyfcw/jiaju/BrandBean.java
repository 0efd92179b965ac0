/*
 * Holds one brand's details under infor: text fields plus a list of brand coupons. There are no
 * setters, so values can only be filled by reflection, each field named after its JSON key. A
 * field with no value in the source stays null.
 */
package com.welvatro.jyfcw.jiaju;

import java.util.List;

public class BrandBean {
    private InforBean infor;

    public InforBean getInfor() {
        return infor;
    }

    public static class InforBean {
        private String brand_id, brand_name, brand_logo, brand_desc, brand_top_pic, brand_top_video, address, addressjw,
                phone, detail, anli;
        /**
         * Typed as JJGoodsDetailBean.InforBean.BonusBean, so each element carries only type_id and
         * type_name.
         */
        private List<JJGoodsDetailBean.InforBean.BonusBean> bonus_brand;

        public String getBrand_id() {
            return brand_id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getBrand_logo() {
            return brand_logo;
        }

        public String getBrand_desc() {
            return brand_desc;
        }

        public String getBrand_top_pic() {
            return brand_top_pic;
        }

        public String getBrand_top_video() {
            return brand_top_video;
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

        public String getDetail() {
            return detail;
        }

        public String getAnli() {
            return anli;
        }

        public List<JJGoodsDetailBean.InforBean.BonusBean> getBonus_brand() {
            return bonus_brand;
        }
    }
}
