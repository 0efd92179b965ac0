/*
 * Holds category entries under infor with id, name, parent_id and level. A selcet flag is also
 * kept, which JJTypeAdapter reads to highlight a row.
 */
package com.welvatro.jyfcw.jiaju;

import java.util.List;

public class GoodsTypeBean {
    private List<InforBean> infor;

    public List<InforBean> getInfor() {
        return infor;
    }

    public static class InforBean {
        private String id, name, parent_id;
        private int level;
        /**
         * Changeable after parsing through setSelcet; it defaults to false.
         */
        private boolean selcet;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getParent_id() {
            return parent_id;
        }

        public int getLevel() {
            return level;
        }

        public boolean isSelcet() {
            return selcet;
        }

        public void setSelcet(boolean selcet) {
            this.selcet = selcet;
        }
    }
}
