/*
 * Holds one house listing as string fields. There are two ways to build it. The no-argument
 * constructor keeps the initializer defaults for a new listing. The JSON constructor copies each
 * scalar key from a server object into the field of the same name, using the inherited get helper.
 * It then expands the imageItems and settingItems arrays into Image and Normal lists and logs the
 * finished object through toString. Other code reads and changes the listing through plain getters
 * and setters. The list getters return the live lists, not copies.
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
 * 发布房源信息Model
 */
public class Send extends XtomObject implements Serializable {
    /**
     * The initializer values here ("1", "" and "0") last only in objects made with the no-argument
     * constructor or from a null JSON object. The JSON constructor reassigns every one of these
     * fields from get, so these values are not fallbacks for keys missing from the JSON.
     */
    private String type = "1";
    private String name = "";
    private String community_id = "";
    private String address = "";
    private String room_count = "";
    private String ting_count = "";
    private String wei_count = "";
    private String level = "";
    private String total_level = "";
    private String area = "";
    private String area_type = "1";
    private String price = "";
    private String price_rate = "1";
    private String content = "";
    private String agent_type = "1";
    private String valid_count = "";
    private String house_nature = "1";
    private String use_id = "";
    private String build_type = "1";
    private String decoration_type = "1";
    private String setting_ids = "";
    private String linkman = "";
    private String link_telphone = "";
    private String imgurls = "";
    private String pubflag = "";
    /**
     * Starts as "0", not empty, so a listing made with the no-argument constructor carries an id
     * of "0" until setId or the JSON constructor replaces it.
     */
    private String id = "0";
    /**
     * Fields from here on have no initializer. They stay null in a no-argument instance until a
     * setter or the JSON constructor assigns them, and toString prints them as the word null.
     */
    private String client_id;
    private String lng;
    private String lat;
    private String use_name;
    private String valid_startdate;
    private String valid_enddate;
    private String regdate;
    private String community_name;
    /**
     * Keeps the raw imageItems value as returned by get, next to the parsed images list. The two
     * are filled separately, so setImageItems leaves images unchanged and setImages leaves this
     * string unchanged.
     */
    private String imageItems;
    private String settingItems;

    /**
     * Created empty at construction, so the JSON constructor can append to it directly. getImages
     * therefore returns a list rather than null, unless setImages has stored null.
     */
    private ArrayList<Image> images = new ArrayList<>();
    /**
     * Same pattern for the settingItems array: one Normal per element is appended here, and the
     * list starts empty so getSets is non-null by default.
     */
    private ArrayList<Normal> sets = new ArrayList<>();

    private String checktype;
    private String imgurl;
    private String imgurlbig;
    private String recflag;

    /**
     * Never read from JSON and not printed by toString. It starts false and changes only through
     * setSelected.
     */
    private Boolean isSelected = false;

    public String getKeytype() {
        return keytype;
    }

    public void setKeytype(String keytype) {
        this.keytype = keytype;
    }

    private String keytype;

    public String getUpdateflag() {
        return updateflag;
    }

    /**
     * Has a getter but no setter, so outside the JSON constructor it stays null.
     */
    private String updateflag;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }


    public String getChecktype() {
        return checktype;
    }

    public void setChecktype(String checktype) {
        this.checktype = checktype;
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

    public String getRecflag() {
        return recflag;
    }

    public void setRecflag(String recflag) {
        this.recflag = recflag;
    }

    public void setImgurlbig(String imgurlbig) {
        this.imgurlbig = imgurlbig;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRoom_count() {
        return room_count;
    }

    public void setRoom_count(String room_count) {
        this.room_count = room_count;
    }

    public String getTing_count() {
        return ting_count;
    }

    public void setTing_count(String ting_count) {
        this.ting_count = ting_count;
    }

    public String getWei_count() {
        return wei_count;
    }

    public void setWei_count(String wei_count) {
        this.wei_count = wei_count;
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

    public String getArea_type() {
        return area_type;
    }

    public void setArea_type(String area_type) {
        this.area_type = area_type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_rate() {
        return price_rate;
    }

    public void setPrice_rate(String price_rate) {
        this.price_rate = price_rate;
    }

    public String getPubflag() {
        return pubflag;
    }

    public void setPubflag(String pubflag) {
        this.pubflag = pubflag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAgent_type() {
        return agent_type;
    }

    public void setAgent_type(String agent_type) {
        this.agent_type = agent_type;
    }

    public String getValid_count() {
        return valid_count;
    }

    public void setValid_count(String valid_count) {
        this.valid_count = valid_count;
    }

    public String getHouse_nature() {
        return house_nature;
    }

    public void setHouse_nature(String house_nature) {
        this.house_nature = house_nature;
    }

    public String getUse_id() {
        return use_id;
    }

    public void setUse_id(String use_id) {
        this.use_id = use_id;
    }

    public String getBuild_type() {
        return build_type;
    }

    public void setBuild_type(String build_type) {
        this.build_type = build_type;
    }

    public String getDecoration_type() {
        return decoration_type;
    }

    public void setDecoration_type(String decoration_type) {
        this.decoration_type = decoration_type;
    }

    public String getSetting_ids() {
        return setting_ids;
    }

    public void setSetting_ids(String setting_ids) {
        this.setting_ids = setting_ids;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getLink_telphone() {
        return link_telphone;
    }

    public void setLink_telphone(String link_telphone) {
        this.link_telphone = link_telphone;
    }

    public String getImgurls() {
        return imgurls;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getUse_name() {
        return use_name;
    }

    public void setUse_name(String use_name) {
        this.use_name = use_name;
    }

    public String getValid_startdate() {
        return valid_startdate;
    }

    public void setValid_startdate(String valid_startdate) {
        this.valid_startdate = valid_startdate;
    }

    public String getValid_enddate() {
        return valid_enddate;
    }

    public void setValid_enddate(String valid_enddate) {
        this.valid_enddate = valid_enddate;
    }

    public String getRegdate() {
        return regdate;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public String getImageItems() {
        return imageItems;
    }

    public void setImageItems(String imageItems) {
        this.imageItems = imageItems;
    }

    public String getSettingItems() {
        return settingItems;
    }

    public void setSettingItems(String settingItems) {
        this.settingItems = settingItems;
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    /**
     * Replaces the list reference outright. Entries parsed by the constructor are no longer
     * reachable through this object, and later changes to the caller's list show up here.
     */
    public void setImages(ArrayList<Image> images) {
        this.images = images;
    }

    public ArrayList<Normal> getSets() {
        return sets;
    }

    /**
     * Replaces the sets reference the same way setImages does, so the caller's list is shared from
     * then on.
     */
    public void setSets(ArrayList<Normal> sets) {
        this.sets = sets;
    }

    public void setImgurls(String imgurls) {
        this.imgurls = imgurls;
    }

    /**
     * Returns the boxed Boolean, which is false by default. setSelected accepts null, so unboxing
     * the result throws NullPointerException if null was stored.
     */
    public Boolean getSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }
    public String getSelect_type() {
        return select_type;
    }

    public void setSelect_type(String select_type) {
        this.select_type = select_type;
    }

    private String select_type;

    public String getFrom_type() {
        return from_type;
    }

    public void setFrom_type(String from_type) {
        this.from_type = from_type;
    }

    private String from_type;

    /**
     * Leaves every field at its initializer: "1" for the type-like fields, "0" for id, "" for the
     * text fields and null for the rest.
     */
    public Send() {
    }

    /**
     * A null argument is accepted and leaves the initializer values in place. Any JSONException
     * raised by the reads below is rethrown wrapped in DataParseException, so callers catch one
     * checked type and never receive a half-built object.
     */
    public Send(JSONObject jsonObject) throws DataParseException {
        if (jsonObject != null) {
            try {
                // Scalar keys are copied first. Each assignment reads its own key and no field
                // depends on another, so their order carries no meaning.
                updateflag = get(jsonObject, "updateflag");
                keytype=get(jsonObject,"keytype");
                select_type = get(jsonObject, "select_type");
                from_type=get(jsonObject,"from_type");
                recflag = get(jsonObject, "recflag");
                checktype = get(jsonObject, "checktype");
                imgurl = get(jsonObject, "imgurl");
                imgurlbig = get(jsonObject, "imgurlbig");
                type = get(jsonObject, "type");
                name = get(jsonObject, "name");
                community_id = get(jsonObject, "community_id");
                address = get(jsonObject, "address");
                room_count = get(jsonObject, "room_count");
                ting_count = get(jsonObject, "ting_count");
                wei_count = get(jsonObject, "wei_count");
                level = get(jsonObject, "level");
                total_level = get(jsonObject, "total_level");
                area = get(jsonObject, "area");
                area_type = get(jsonObject, "area_type");
                price = get(jsonObject, "price");
                price_rate = get(jsonObject, "price_rate");
                content = get(jsonObject, "content");
                agent_type = get(jsonObject, "agent_type");
                valid_count = get(jsonObject, "valid_count");
                house_nature = get(jsonObject, "house_nature");
                use_id = get(jsonObject, "use_id");
                build_type = get(jsonObject, "build_type");
                decoration_type = get(jsonObject, "decoration_type");
                setting_ids = get(jsonObject, "setting_ids");
                linkman = get(jsonObject, "linkman");
                link_telphone = get(jsonObject, "link_telphone");
                imgurls = get(jsonObject, "imgurls");
                pubflag = get(jsonObject, "pubflag");
                id = get(jsonObject, "id");
                client_id = get(jsonObject, "client_id");
                lng = get(jsonObject, "lng");
                lat = get(jsonObject, "lat");
                use_name = get(jsonObject, "use_name");
                valid_startdate = get(jsonObject, "valid_startdate");
                valid_enddate = get(jsonObject, "valid_enddate");
                regdate = get(jsonObject, "regdate");
                community_name = get(jsonObject, "community_name");
                // The raw imageItems and settingItems values are stored as strings here and are
                // also parsed into lists below.
                imageItems = get(jsonObject, "imageItems");
                settingItems = get(jsonObject, "settingItems");
                // The array is expanded only when three checks pass: the key is present, it is not
                // JSON null (org.json isNull), and the inherited isNull check rejects its string
                // form. Otherwise images stays empty. For example, an imageItems array of three
                // objects yields three Image entries in array order. A present value that is not
                // an array makes getJSONArray throw, which surfaces as DataParseException.
                if (!jsonObject.isNull("imageItems") && !isNull(jsonObject.getString("imageItems")))
                {
                    JSONArray jsonList = jsonObject.getJSONArray("imageItems");
                    int size = jsonList.length();
                    // The loop bound is read once. Each element must be a JSON object, or
                    // getJSONObject throws.
                    for (int i = 0; i < size; i++)
                        images.add(new Image(jsonList.getJSONObject(i)));
                }
                // Same guard for settingItems, filling sets with one Normal per element in array
                // order.
                if (!jsonObject.isNull("settingItems") && !isNull(jsonObject.getString("settingItems"))) {
                    JSONArray jsonList = jsonObject.getJSONArray("settingItems");
                    int size = jsonList.length();
                    for (int i = 0; i < size; i++)
                        sets.add(new Normal(jsonList.getJSONObject(i)));
                }
                // Logged only after both lists are filled, so the printed text includes the parsed
                // images and sets.
                log_i(this.toString());
            } catch (JSONException e) {
                throw new DataParseException(e);
            }
        }
    }

    @Override
    public String toString() {
        // Concatenates every field. Null values print as the word null, and the two lists print
        // through ArrayList's toString, which calls each element's own toString inside brackets.
        return "Send{" +
                "type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", community_id='" + community_id + '\'' +
                ", address='" + address + '\'' +
                ", room_count='" + room_count + '\'' +
                ", ting_count='" + ting_count + '\'' +
                ", wei_count='" + wei_count + '\'' +
                ", level='" + level + '\'' +
                ", total_level='" + total_level + '\'' +
                ", area='" + area + '\'' +
                ", area_type='" + area_type + '\'' +
                ", price='" + price + '\'' +
                ", price_rate='" + price_rate + '\'' +
                ", content='" + content + '\'' +
                ", agent_type='" + agent_type + '\'' +
                ", valid_count='" + valid_count + '\'' +
                ", house_nature='" + house_nature + '\'' +
                ", use_id='" + use_id + '\'' +
                ", build_type='" + build_type + '\'' +
                ", decoration_type='" + decoration_type + '\'' +
                ", setting_ids='" + setting_ids + '\'' +
                ", linkman='" + linkman + '\'' +
                ", link_telphone='" + link_telphone + '\'' +
                ", imgurls='" + imgurls + '\'' +
                ", pubflag='" + pubflag + '\'' +
                ", id='" + id + '\'' +
                ", client_id='" + client_id + '\'' +
                ", lng='" + lng + '\'' +
                ", lat='" + lat + '\'' +
                ", use_name='" + use_name + '\'' +
                ", valid_startdate='" + valid_startdate + '\'' +
                ", valid_enddate='" + valid_enddate + '\'' +
                ", regdate='" + regdate + '\'' +
                ", community_name='" + community_name + '\'' +
                ", imageItems='" + imageItems + '\'' +
                ", settingItems='" + settingItems + '\'' +
                ", images=" + images +
                ", sets=" + sets +
                ", checktype='" + checktype + '\'' +
                ", imgurl='" + imgurl + '\'' +
                ", imgurlbig='" + imgurlbig + '\'' +
                ", recflag='" + recflag + '\'' +
                ", keytype='" + keytype + '\'' +
                ", select_type='" + select_type + '\'' +
                ", from_type='" + from_type + '\'' +
                ", updateflag='" + updateflag + '\'' +
                '}';
    }
}
