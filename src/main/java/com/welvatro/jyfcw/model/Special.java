/*
 * Holds one discounted property entry parsed from a server JSON object. The constructor copies
 * scalar keys through the inherited get helper, expands an optional imgItems array into Image
 * objects and logs the result. Its only constructor takes a JSONObject. If that object is null,
 * every string field stays null and images stays empty. Other code uses the plain getters and
 * setters.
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
 * 特惠房Model
 */
public class Special extends XtomObject implements Serializable {
    private String id;//String

    private String build_id;//String 楼盘id
    private String name;//String 房源标题
    private String level;//String
    private String total_level;//String
    private String area;//String 面积平米
    private String old_price;//String 原价格/平米
    private String price;//String 优惠价格/平米
    private String district_namepath;//String 楼盘名称路径
    private String imgurl;//String 小图
    private String imgurlbig;//String 大图

    private String telphone;//String 电话

    private String imgItems;//String
    /**
     * Starts empty, so the constructor can append directly and getImages returns a list, not null,
     * unless setImages has stored null.
     */
    private ArrayList<Image> images = new ArrayList<>();

    private String room_num;//String
    private String build_price;//String
    private String schools;//String
    private String loveflag;//String

    /**
     * A null argument skips all parsing without error. Any JSONException from the reads is
     * rethrown as DataParseException, so callers handle one checked type and never receive a
     * half-built object.
     */
    public Special(JSONObject jsonObject) throws DataParseException {
        if (jsonObject != null) {
            try {
                // Each scalar key maps onto the field of the same name. The assignments are
                // independent, so their order carries no meaning.
                room_num = get(jsonObject, "room_num");
                build_price = get(jsonObject, "build_price");
                schools = get(jsonObject, "schools");
                loveflag = get(jsonObject, "loveflag");
                id = get(jsonObject, "id");
                name = get(jsonObject, "name");
                build_id = get(jsonObject, "build_id");
                level = get(jsonObject, "level");
                total_level = get(jsonObject, "total_level");
                area = get(jsonObject, "area");
                old_price = get(jsonObject, "old_price");
                price = get(jsonObject, "price");
                imgurl = get(jsonObject, "imgurl");
                imgurlbig = get(jsonObject, "imgurlbig");
                district_namepath = get(jsonObject, "district_namepath");
                telphone = get(jsonObject, "telphone");
                // The array is expanded only when imgItems is present, not JSON null, and rejected
                // by the inherited isNull check on its string form. For example, an array of two
                // objects gives two Image entries in order. A value that is not an array makes
                // getJSONArray throw, and the constructor fails with DataParseException.
                if (!jsonObject.isNull("imgItems") && !isNull(jsonObject.getString("imgItems"))) {
                    JSONArray jsonList = jsonObject.getJSONArray("imgItems");
                    int size = jsonList.length();
                    // The loop bound is read once. Each element must be a JSON object, or
                    // getJSONObject throws.
                    for (int i = 0; i < size; i++)
                        images.add(new Image(jsonList.getJSONObject(i)));
                }
                // Runs after images is filled, so the log line includes the parsed images.
                log_i(this.toString());
            } catch (JSONException e) {
                throw new DataParseException(e);
            }
        }
    }

    @Override
    public String toString() {
        // Null fields print as the word null. images prints through ArrayList's toString, which
        // calls each Image's toString inside brackets.
        return "Special{" +
                "id='" + id + '\'' +
                ", build_id='" + build_id + '\'' +
                ", name='" + name + '\'' +
                ", level='" + level + '\'' +
                ", total_level='" + total_level + '\'' +
                ", area='" + area + '\'' +
                ", old_price='" + old_price + '\'' +
                ", price='" + price + '\'' +
                ", district_namepath='" + district_namepath + '\'' +
                ", imgurl='" + imgurl + '\'' +
                ", imgurlbig='" + imgurlbig + '\'' +
                ", telphone='" + telphone + '\'' +
                ", imgItems='" + imgItems + '\'' +
                ", images=" + images +
                ", room_num='" + room_num + '\'' +
                ", build_price='" + build_price + '\'' +
                ", schools='" + schools + '\'' +
                ", loveflag='" + loveflag + '\'' +
                '}';
    }

    public String getId() {
        return id;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public void setImgItems(String imgItems) {
        this.imgItems = imgItems;
    }

    /**
     * Replaces the list reference, so later changes to the caller's list show here and the entries
     * parsed by the constructor are no longer reachable through this object.
     */
    public void setImages(ArrayList<Image> images) {
        this.images = images;
    }

    public String getRoom_num() {
        return room_num;
    }

    public void setRoom_num(String room_num) {
        this.room_num = room_num;
    }

    public String getBuild_price() {
        return build_price;
    }

    public void setBuild_price(String build_price) {
        this.build_price = build_price;
    }

    public String getSchools() {
        return schools;
    }

    public void setSchools(String schools) {
        this.schools = schools;
    }

    public String getLoveflag() {
        return loveflag;
    }

    public void setLoveflag(String loveflag) {
        this.loveflag = loveflag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBuild_id() {
        return build_id;
    }

    public void setBuild_id(String build_id) {
        this.build_id = build_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getImgItems() {
        return imgItems;
    }

    /**
     * Returns the live list, so adding or removing entries changes this object's images.
     */
    public ArrayList<Image> getImages() {
        return images;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getTotal_level() {
        return total_level;
    }

    public void setTotal_level(String total_level) {
        this.total_level = total_level;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getOld_price() {
        return old_price;
    }

    public void setOld_price(String old_price) {
        this.old_price = old_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDistrict_namepath() {
        return district_namepath;
    }

    public void setDistrict_namepath(String district_namepath) {
        this.district_namepath = district_namepath;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getImgurlbig() {
        return imgurlbig;
    }

    public void setImgurlbig(String imgurlbig) {
        this.imgurlbig = imgurlbig;
    }

}
