/*
 * Holds a list of style options, each an id and a display value.
 */
package com.welvatro.jyfcw.jiaju;

import java.util.List;

public class GoodsStyleBean {
    private List<InforBean> infor;

    public List<InforBean> getInfor() {
        return infor;
    }

    public static class InforBean {
        private String id, value;
        /**
         * The only field with a setter: it is false until set, and setSelect can change it after
         * parsing.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public String getValue() {
            return value;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
