/*
 * Holds one campaign entry parsed from a server JSON object: its dates, applicant count, status,
 * images and a list of House entries. The constructor copies scalar keys through the inherited get
 * helper, expands imageItems into Image objects and buildItems into House objects, then logs
 * toString. A null object leaves every string field null and both lists empty. After construction
 * the fields change only through the lists that the getters return, since there are no setters.
 */
package com.welvatro.jyfcw.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xtom.frame.XtomObject;
import xtom.frame.exception.DataParseException;

/**
 * 团购房Model
 */
public class Team extends XtomObject implements Serializable {
    /**
     * Explicit stream version id. Java serialization compares it when reading a Team back, so
     * changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String discount_content;//String 优惠信息
    private String build_count;//String 楼盘数量
    private String startdate;//String 活动开始日期
    private String enddate;//String 活动结束时间
    private String applycount;//String 申请人数
    private String status;//String 状态
    private String imgurl;//String 小图
    private String imgurlbig;//String 大图
    private String district_namepath;

    public String getTelphone() {
        return telphone;
    }

    private String imageItems;
    private String buildItems;

    private String telphone;//String 电话
    /**
     * Both lists start empty and have no setters, so the constructor appends directly and the
     * getters never return null.
     */
    private ArrayList<Image> images = new ArrayList<>();
    private ArrayList<House> houses = new ArrayList<>();

    /**
     * A null argument skips all parsing. Any JSONException is rethrown as DataParseException, so
     * callers handle one checked type and never receive a partly filled object.
     */
    public Team(JSONObject jsonObject) throws DataParseException {
        if (jsonObject != null) {
            try {
                id = get(jsonObject, "id");
                name = get(jsonObject, "name");
                discount_content = get(jsonObject, "discount_content");
                build_count = get(jsonObject, "build_count");
                startdate = get(jsonObject, "startdate");
                enddate = get(jsonObject, "enddate");
                applycount = get(jsonObject, "applycount");
                status = get(jsonObject, "status");
                imgurl = get(jsonObject, "imgurl");
                imgurlbig = get(jsonObject, "imgurlbig");
                imageItems = get(jsonObject, "imageItems");
                telphone = get(jsonObject, "telphone");
                district_namepath = get(jsonObject, "district_namepath");
                // The array is expanded only when imageItems is present, not JSON null, and
                // rejected by the inherited isNull check. For example, two objects give two Image
                // entries in order. A value that is not an array makes getJSONArray throw.
                if (!jsonObject.isNull("imageItems") && !isNull(jsonObject.getString("imageItems"))) {
                    JSONArray jsonList = jsonObject.getJSONArray("imageItems");
                    int size = jsonList.length();
                    for (int i = 0; i < size; i++)
                        images.add(new Image(jsonList.getJSONObject(i)));
                }
                // Same guard for buildItems: one House per element in array order. An absent or
                // JSON-null value leaves houses empty.
                if (!jsonObject.isNull("buildItems") && !isNull(jsonObject.getString("buildItems"))) {
                    JSONArray jsonList = jsonObject.getJSONArray("buildItems");
                    int size = jsonList.length();
                    for (int i = 0; i < size; i++)
                        houses.add(new House(jsonList.getJSONObject(i)));
                }

                // Logged after both lists are filled, so the output includes the parsed images and
                // houses.
                log_i(this.toString());
            } catch (JSONException e) {
                throw new DataParseException(e);
            }
        }
    }

    @Override
    public String toString() {
        // Null fields print as the word null, and each list prints its elements' own toString
        // inside brackets.
        return "Team{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", discount_content='" + discount_content + '\'' +
                ", build_count='" + build_count + '\'' +
                ", startdate='" + startdate + '\'' +
                ", enddate='" + enddate + '\'' +
                ", applycount='" + applycount + '\'' +
                ", telphone='" + telphone + '\'' +
                ", status='" + status + '\'' +
                ", imgurl='" + imgurl + '\'' +
                ", imgurlbig='" + imgurlbig + '\'' +
                ", district_namepath='" + district_namepath + '\'' +
                ", imageItems='" + imageItems + '\'' +
                ", buildItems='" + buildItems + '\'' +
                ", images=" + images +
                ", houses=" + houses +
                '}';
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the live list, so callers that add or remove entries change this Team's contents.
     */
    public ArrayList<House> getHouses() {
        return houses;
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    /**
     * Static accessor for the serialization id. It does not depend on any instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getName() {
        return name;
    }

    public String getDiscount_content() {
        return discount_content;
    }

    public String getBuild_count() {
        return build_count;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public String getApplycount() {
        return applycount;
    }

    public String getStatus() {
        return status;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getImgurlbig() {
        return imgurlbig;
    }

    public String getDistrict_namepath() {
        return district_namepath;
    }

    public String getImageItems() {
        return imageItems;
    }
}
