/*
 * Holds a list of comments under infor.comments. Each comment has a user name, text, time, image
 * URL, a reply text and a rank.
 */
package com.welvatro.jyfcw.jiaju.comment;

import java.util.List;

public class CommentListBean {
    private InforBean infor;

    public InforBean getInfor() {
        return infor;
    }

    public static class InforBean {
        private List<CommentsBean> comments;

        public List<CommentsBean> getComments() {
            return comments;
        }

        public static class CommentsBean {
            /**
             * add_time and rank are strings, not numbers, so any date formatting or rating math
             * must parse them first.
             */
            private String username, content, add_time, img_url, re_content, rank;

            public String getUsername() {
                return username;
            }

            public String getContent() {
                return content;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getRe_content() {
                return re_content;
            }

            public String getRank() {
                return rank;
            }
        }
    }
}
