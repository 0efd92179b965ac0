/*
 * Holds a page of goods under infor.goods. Each GoodsBean has an id, name, image, price string and
 * a list of tip strings.
 */
package com.welvatro.jyfcw.jiaju;

import java.util.List;

public class JiaJuGoodsListBean {
    private InforBean infor;

    public InforBean getInfor() {
        return infor;
    }

    public static class InforBean {
        private List<GoodsBean> goods;

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {
            private String id, name, goods_img, shop_price;
            /**
             * tips may hold any number of strings, including none, and stays null if never filled.
             */
            private List<String> tips;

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

            public List<String> getTips() {
                return tips;
            }
        }
    }
}
