/*
 * Models one house listing parsed from a JSON object. Scalar values are copied as strings, and the
 * imageItems, schoolItems, settingItems and house1Items to house3Items arrays become lists of
 * Image, Normal and nested OldHouse objects. Nested listings go through this same constructor, so
 * each can carry its own nested lists. Several getters turn stored codes into Chinese display
 * labels instead of returning the raw value. getPriceone derives a unit price from price and area
 * through BaseUtil.divide.
 */
package com.welvatro.jyfcw.model;

import com.welvatro.jyfcw.BaseUtil;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xtom.frame.XtomObject;
import xtom.frame.exception.DataParseException;

public class OldHouse extends XtomObject implements Serializable{
	/**
	 * Fixed at 1 so that Java serialization treats instances written and read by this class as the
	 * same version.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	private String price;
	private String client_id;
	/**
	 * Never assigned in this class. getPriceone computes the value on every call instead, so
	 * toString always prints null here.
	 */
	private String priceone; //个人计算单价
	/**
	 * Stored as a raw code. getPrice_rate shows only the label, with "2" given the net-price label
	 * and every other value the shared-tax label.
	 */
	private String price_rate;
	private String room_count; //室
	private String ting_count;
	private String wei_count;
	private String area; //面积
	private String level; //楼层
	private String total_level; //总楼层
	private String decoration_type; //装修
	private String address;
	private String lng; //地图x
	private String lat; //地图y
	private String house_nature; //二手房的房屋性质（非住宅、住宅）
	private String use_name;

	private String valid_startdate;
	private String valid_enddate;
	private String regdate;
	private String from_type;  //1用户，2中介
	
	private String community_id;
    private String community_name;
    private String district_id;
    private String district_name;
    
    private String avatar;
    private String avatarbig;

    private String nickname;
    private String username;
    private String linkman;
    private String link_telphone;
    private String loveflag;

    /**
     * Raw copies of the array-valued keys, kept alongside the parsed lists below. They are only
     * returned by their getters and printed by toString.
     */
    private String imageItems;
    private String schoolItems;
    private String settingItems;
    private String content;
    private String community_brief;
    private String house1Items;
    private String house2Items;
    private String house3Items;

    /**
     * The lists start empty and stay empty when the matching key is missing or JSON null, so
     * callers get an empty list rather than null.
     */
    private ArrayList<Image> images = new ArrayList<>();
    private ArrayList<Normal> schools = new ArrayList<>();
    private ArrayList<Normal> sets = new ArrayList<>();
    /**
     * Filled from house1Items. priceHouse is filled from house2Items and areaHouse from
     * house3Items, each entry parsed as a full OldHouse.
     */
    private ArrayList<OldHouse> communitys = new ArrayList<>();
    private ArrayList<OldHouse> priceHouse = new ArrayList<>();
    private ArrayList<OldHouse> areaHouse = new ArrayList<>();
    
    
    private String imgurl;
    private String imgurlbig;
    private String district_namepath;
    private String traffic;
    private String nearby;
    private String type;

    /**
     * If object is null, all string fields stay null and all lists stay empty. A JSONException
     * anywhere in the try, including while reading the arrays, becomes DataParseException. A
     * DataParseException from a nested OldHouse passes straight up, so one bad nested entry fails
     * the whole listing.
     */
    public OldHouse(JSONObject object) throws DataParseException {
		super();
		if (null != object) {
			try {
		        this.type = get(object,"type");
                this.traffic = get(object,"traffic");
                this.nearby = get(object,"nearby");
                this.imgurl = get(object,"imgurl");
                this.imgurlbig = get(object,"imgurlbig");
                this.district_namepath = get(object,"district_namepath");
                
                this.id = get(object,"id");
				this.name = get(object,"name");
				
				this.valid_enddate = get(object,"valid_enddate");
				this.valid_startdate = get(object,"valid_startdate");
				this.use_name = get(object,"use_name");
				this.house_nature = get(object,"house_nature");
				this.lat = get(object,"lat");
				this.lng = get(object,"lng");
				this.address = get(object,"address");
				this.decoration_type = get(object,"decoration_type");
				this.total_level = get(object,"total_level");
				this.level = get(object,"level");
				this.area = get(object,"area");
				this.wei_count = get(object,"wei_count");
				this.ting_count = get(object,"ting_count");
				this.room_count = get(object,"room_count");
				this.price_rate = get(object,"price_rate");
				this.price = get(object,"price");
				this.client_id = get(object,"client_id");
				
	            this.avatarbig = get(object,"avatarbig");
	            this.avatar = get(object,"avatar");
	            
	            this.district_name = get(object,"district_name");
	            this.district_id = get(object,"district_id");
	            this.community_name = get(object,"community_name");
	            this.community_id = get(object,"community_id");
	            
	            this.from_type = get(object,"from_type");
	            
	            this.regdate = get(object,"regdate");
	            this.schoolItems = get(object,"schoolItems");
	            this.imageItems = get(object,"imageItems");
	            this.loveflag = get(object,"loveflag");
	            this.link_telphone = get(object,"link_telphone");
	            this.linkman = get(object,"linkman");
	            this.username = get(object,"username");
	            this.nickname = get(object,"nickname");
	            this.house3Items = get(object,"house3Items");
	            this.house2Items = get(object,"house2Items");
	            this.house1Items = get(object,"house1Items");
	            this.community_brief = get(object,"community_brief");
	            this.content = get(object,"content");
	            this.settingItems = get(object,"settingItems");


				// The array is read only when the key is present, is not JSON null, and its string
				// form passes isNull. The same guard is repeated for each array key below.
				if(!object.isNull("imageItems")&&!isNull(object.getString("imageItems"))){
					JSONArray jsonArray = object.getJSONArray("imageItems");
					int length = jsonArray.length();
					for (int i = 0; i < length; i++) {
						images.add(new Image(jsonArray.getJSONObject(i)));
					}
				}

				if(!object.isNull("schoolItems")&&!isNull(object.getString("schoolItems"))) {
					JSONArray jsonArray = object.getJSONArray("schoolItems");
					int length = jsonArray.length();
					for (int i = 0; i < length; i++) {
						schools.add(new Normal(jsonArray.getJSONObject(i)));
					}
				}

				if(!object.isNull("settingItems")&&!isNull(object.getString("settingItems"))) {
					JSONArray jsonArray = object.getJSONArray("settingItems");
					int length = jsonArray.length();
					for (int i = 0; i < length; i++) {
						sets.add(new Normal(jsonArray.getJSONObject(i)));
					}
				}

				/**
				 * 小区二手房
				 */
				if(!object.isNull("house1Items")&&!isNull(object.getString("house1Items"))) {
					JSONArray jsonArray = object.getJSONArray("house1Items");
					int length = jsonArray.length();
					for (int i = 0; i < length; i++) {
						// Recursive call. Each nested entry is parsed with all the same keys, so
						// nesting is as deep as the JSON itself.
						communitys.add(new OldHouse(jsonArray.getJSONObject(i)));
					}
				}

				if(!object.isNull("house2Items")&&!isNull(object.getString("house2Items"))) {
					JSONArray jsonArray = object.getJSONArray("house2Items");
					int length = jsonArray.length();
					for (int i = 0; i < length; i++) {
						priceHouse.add(new OldHouse(jsonArray.getJSONObject(i)));
					}
				}

				if(!object.isNull("house3Items")&&!isNull(object.getString("house3Items"))) {
					JSONArray jsonArray = object.getJSONArray("house3Items");
					int length = jsonArray.length();
					for (int i = 0; i < length; i++) {
						areaHouse.add(new OldHouse(jsonArray.getJSONObject(i)));
					}
				}

				// Logged only after every list is filled. The list parts of toString print each
				// nested element's own toString, so the log line grows with the number of nested
				// listings.
				log_i(toString());
			} catch (JSONException e) {
				throw new DataParseException(e);
			}
		}
	}
	
	@Override
	public String toString() {
		// Includes the nested lists through their element toString calls. priceone always appears
		// as null because only getPriceone computes it.
		return "OldHouse{" +
				"id='" + id + '\'' +
				", name='" + name + '\'' +
				", price='" + price + '\'' +
				", client_id='" + client_id + '\'' +
				", priceone='" + priceone + '\'' +
				", price_rate='" + price_rate + '\'' +
				", room_count='" + room_count + '\'' +
				", ting_count='" + ting_count + '\'' +
				", wei_count='" + wei_count + '\'' +
				", area='" + area + '\'' +
				", level='" + level + '\'' +
				", total_level='" + total_level + '\'' +
				", decoration_type='" + decoration_type + '\'' +
				", address='" + address + '\'' +
				", lng='" + lng + '\'' +
				", lat='" + lat + '\'' +
				", house_nature='" + house_nature + '\'' +
				", use_name='" + use_name + '\'' +
				", valid_startdate='" + valid_startdate + '\'' +
				", valid_enddate='" + valid_enddate + '\'' +
				", regdate='" + regdate + '\'' +
				", from_type='" + from_type + '\'' +
				", community_id='" + community_id + '\'' +
				", community_name='" + community_name + '\'' +
				", district_id='" + district_id + '\'' +
				", district_name='" + district_name + '\'' +
				", avatar='" + avatar + '\'' +
				", avatarbig='" + avatarbig + '\'' +
				", nickname='" + nickname + '\'' +
				", username='" + username + '\'' +
				", linkman='" + linkman + '\'' +
				", link_telphone='" + link_telphone + '\'' +
				", loveflag='" + loveflag + '\'' +
				", imageItems='" + imageItems + '\'' +
				", schoolItems='" + schoolItems + '\'' +
				", settingItems='" + settingItems + '\'' +
				", content='" + content + '\'' +
				", community_brief='" + community_brief + '\'' +
				", house1Items='" + house1Items + '\'' +
				", house2Items='" + house2Items + '\'' +
				", house3Items='" + house3Items + '\'' +
				", images=" + images +
				", schools=" + schools +
				", sets=" + sets +
				", communitys=" + communitys +
				", priceHouse=" + priceHouse +
				", areaHouse=" + areaHouse +
				", imgurl='" + imgurl + '\'' +
				", imgurlbig='" + imgurlbig + '\'' +
				", district_namepath='" + district_namepath + '\'' +
				", traffic='" + traffic + '\'' +
				", nearby='" + nearby + '\'' +
				", type='" + type + '\'' +
				'}';
	}

	public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the same constant as getSerialVersionUID below.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getPrice() {
        return price;
    }

    /**
     * A null or empty code, and any value other than "2", map to the shared-tax label. Only "2"
     * maps to the net-price label, so the raw code is not available through this getter.
     */
    public String getPrice_rate() {
    	if(isNull(price_rate))return "【税费各自承担】";
    	if(price_rate.equals("2")) {
			return "【我要求净价】";
		}
    	return "【税费各自承担】";
    }

	/**
	 * Codes "1" to "4" map to sale, whole rent, shared rent and wanted-to-buy. null and any other
	 * code give an empty string.
	 */
	public String getType() {
		if(isNull(type))return "";
		if(type.equals("1")) return "出售";
		if(type.equals("2")) return "整租";
		if(type.equals("3")) return "合租";
		if(type.equals("4")) return "求购";
		return "";
	}

	public String getTraffic() {
		return traffic;
	}

	public String getNearby() {
		return nearby;
	}

	public String getRoom_count() {
        return room_count;
    }

    public String getTing_count() {
        return ting_count;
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

    public String getWei_count() {
        return wei_count;
    }

    public String getArea() {
        return area;
    }

    public String getLevel() {
        return level;
    }

    public String getTotal_level() {
        return total_level;
    }

    /**
     * A null value or "0" gives an empty string, and codes "1" to "6" give their finish labels.
     * Every other value, for example "9", falls through to the last label rather than to an empty
     * string.
     */
    public String getDecoration_type() {
    	if(isNull(decoration_type))return "";
    	if(decoration_type.equals("0"))return "";
    	if(decoration_type.equals("1"))return "毛坯";
    	if(decoration_type.equals("2"))return "简装";
    	if(decoration_type.equals("3"))return "精装";
    	if(decoration_type.equals("4"))return "混合装";
    	if(decoration_type.equals("5"))return "新豪华装";
    	if(decoration_type.equals("6"))return "清水装";
    	return "柚木装";
    }

    public String getAddress() {
        return address;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    /**
     * Only "1" gives the residential label. Any other non-null value gives non-residential, and
     * null gives an empty string.
     */
    public String getHouse_nature() {
    	if(isNull(house_nature))return "";
    	if(house_nature.equals("1"))return "住宅";
    	return "非住宅";
    }

    public String getUse_name() {
        return use_name;
    }

    public String getValid_startdate() {
        return valid_startdate;
    }

    public String getValid_enddate() {
        return valid_enddate;
    }

    public String getRegdate() {
        return regdate;
    }

    /**
     * "1" gives the user label and any other non-null value gives the agency label, matching the
     * codes noted on the field. null gives an empty string.
     */
    public String getFrom_type() {
    	if(isNull(from_type))return "";
    	if(from_type.equals("1"))return "用户";
    	return "中介";
    }

    public String getCommunity_id() {
        return community_id;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarbig() {
        return avatarbig;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUsername() {
        return username;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getLink_telphone() {
        return link_telphone;
    }

    public String getLoveflag() {
        return loveflag;
    }

    public String getImageItems() {
        return imageItems;
    }

    public String getSchoolItems() {
        return schoolItems;
    }

    public String getSettingItems() {
        return settingItems;
    }

    public String getContent() {
        return content;
    }

    public String getCommunity_brief() {
        return community_brief;
    }

    public String getHouse1Items() {
        return house1Items;
    }

    public String getHouse2Items() {
        return house2Items;
    }

    public String getHouse3Items() {
        return house3Items;
    }

	/**
	 * Returns the field itself, so changes the caller makes to the list change this object. The
	 * other list getters below do the same.
	 */
	public ArrayList<Image> getImages() {
		return images;
	}

	public ArrayList<Normal> getSchools() {
		return schools;
	}

	public ArrayList<Normal> getSets() {
		return sets;
	}

	public ArrayList<OldHouse> getCommunitys() {
		return communitys;
	}

	public ArrayList<OldHouse> getPriceHouse() {
		return priceHouse;
	}

	public ArrayList<OldHouse> getAreaHouse() {
		return areaHouse;
	}

	/**
	 * A missing price is replaced by "0" and a missing area by "1" before dividing, with 2 passed
	 * as the scale. For example, price "100" with no area calls divide("100", "1", 2). An area of
	 * "0" is not replaced and is passed on as is.
	 */
	public String getPriceone() {
		return BaseUtil.divide(isNull(price) ? "0" : price, isNull(area) ? "1" : area,2);
	}

	public String getClient_id() {
		return client_id;
	}

	public void setClient_id(String client_id) {
		this.client_id = client_id;
	}
}
