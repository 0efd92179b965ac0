/*
 * Holds a parameter list under infor.pro. Each ProBean pairs a name with a list of string values,
 * so one parameter can carry several values.
 */
package com.welvatro.jyfcw.jiaju;

import java.util.List;

public class GoodsCanShuBean {
    private InforBean infor;

    public InforBean getInfor() {
        return infor;
    }

    public static class InforBean {
        private List<ProBean> pro;

        public List<ProBean> getPro() {
            return pro;
        }

        public static class ProBean {
            private String name;
            private List<String> value;

            public String getName() {
                return name;
            }

            public List<String> getValue() {
                return value;
            }
        }
    }
}
