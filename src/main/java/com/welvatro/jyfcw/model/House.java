/*
 * Builds a property listing from one JSON object received by the app and exposes its values to
 * callers through getters and setters. The constructor copies each scalar key into a String field,
 * then turns the tag, image, blog, house type, reply and related-listing arrays into typed lists.
 * Related listings are parsed by this same constructor, and house types may build House objects in
 * turn, so parsing recurses as deep as the JSON nests. Two getters turn stored codes into display
 * labels instead of returning the raw value.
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
 * Every scalar is kept as the String returned by the inherited get helper, with no numeric
 * parsing. A caller must convert price, area or coordinates before doing arithmetic with them.
 */
public class House extends XtomObject implements Serializable {

	/**
	 * Each of tagItems, imageItems, blogItems, typeItems, replyItems and relatedItems keeps the
	 * raw value of its key next to the parsed list. The two can drift apart after a setter
	 * replaces only one of them.
	 */
	private String id, name, district_namepath, min_area, max_area, price,
			nearby_price, had_type, imgurl, imgurlbig, tagItems, lng, lat,
			address, open_content, imageItems, blog_count, blogItems,
			type_count, typeItems, reply_count, replyItems, relatedItems,
			loveflag, telphone, use_name, decoration_type, year, wy_company,
			build_type, plot_rate, afforest_rate,traffic,nearby,schools;
	/**
	 * The lists start empty, so a listing whose key is absent or null ends up with an empty list,
	 * not null. Only the list setters can make one of them null.
	 */
	private ArrayList<Normal> tags = new ArrayList<Normal>();
	private ArrayList<Image> images = new ArrayList<Image>();
	private ArrayList<BLOG> blogs = new ArrayList<BLOG>();
	private ArrayList<HouseType> types = new ArrayList<HouseType>();
	private ArrayList<Reply> replies = new ArrayList<Reply>();
	/**
	 * Holds related listings parsed from relatedItems. Each of them is a full House with its own
	 * nested lists.
	 */
	private ArrayList<House> houses=new ArrayList<>();
	/**
	 * A null jsonObject skips all parsing: every String stays null, every list stays empty and
	 * nothing is logged. A JSONException from any step becomes a DataParseException, so the caller
	 * never receives a partly filled object.
	 */
	public House(JSONObject jsonObject) throws DataParseException {
		if (jsonObject != null) {
			try {
				schools = get(jsonObject, "schools");
				traffic = get(jsonObject, "traffic");
				nearby = get(jsonObject, "nearby");
				afforest_rate = get(jsonObject, "afforest_rate");
				plot_rate = get(jsonObject, "plot_rate");
				build_type = get(jsonObject, "build_type");
				wy_company = get(jsonObject, "wy_company");
				year = get(jsonObject, "year");
				decoration_type = get(jsonObject, "decoration_type");
				use_name = get(jsonObject, "use_name");
				telphone = get(jsonObject, "telphone");
				loveflag = get(jsonObject, "loveflag");
				relatedItems = get(jsonObject, "relatedItems");
				replyItems = get(jsonObject, "replyItems");
				reply_count = get(jsonObject, "reply_count");
				typeItems = get(jsonObject, "typeItems");
				type_count = get(jsonObject, "type_count");
				blogItems = get(jsonObject, "blogItems");
				blog_count = get(jsonObject, "blog_count");
				imageItems = get(jsonObject, "imageItems");
				open_content = get(jsonObject, "open_content");
				address = get(jsonObject, "address");
				lat = get(jsonObject, "lat");
				lng = get(jsonObject, "lng");
				id = get(jsonObject, "id");
				name = get(jsonObject, "name");
				district_namepath = get(jsonObject, "district_namepath");
				min_area = get(jsonObject, "min_area");
				max_area = get(jsonObject, "max_area");
				price = get(jsonObject, "price");
				nearby_price = get(jsonObject, "nearby_price");
				had_type = get(jsonObject, "had_type");
				imgurl = get(jsonObject, "imgurl");
				imgurlbig = get(jsonObject, "imgurlbig");
				tagItems = get(jsonObject, "tagItems");
				// The first test skips a key that is absent or JSON null. The second applies the
				// inherited isNull test to the value's string form. A value that passes both but
				// is not an array, such as a plain string, makes getJSONArray throw, and that ends
				// up as a DataParseException.
				if (!jsonObject.isNull("tagItems")
						&& !isNull(jsonObject.getString("tagItems"))) {
					JSONArray jsonList = jsonObject.getJSONArray("tagItems");
					int size = jsonList.length();
					for (int i = 0; i < size; i++) {
						// Every element must be a JSON object, because getJSONObject throws on any
						// other element and aborts the whole House.
						tags.add(new Normal(jsonList.getJSONObject(i)));
					}
				}
				if (!jsonObject.isNull("imageItems")
						&& !isNull(jsonObject.getString("imageItems"))) {
					JSONArray jsonList = jsonObject.getJSONArray("imageItems");
					int size = jsonList.length();
					for (int i = 0; i < size; i++) {
						images.add(new Image(jsonList.getJSONObject(i)));
					}
				}
				if (!jsonObject.isNull("blogItems")
						&& !isNull(jsonObject.getString("blogItems"))) {
					JSONArray jsonList = jsonObject.getJSONArray("blogItems");
					int size = jsonList.length();
					for (int i = 0; i < size; i++) {
						blogs.add(new BLOG(jsonList.getJSONObject(i)));
					}
				}
				if (!jsonObject.isNull("typeItems")
						&& !isNull(jsonObject.getString("typeItems"))) {
					JSONArray jsonList = jsonObject.getJSONArray("typeItems");
					int size = jsonList.length();
					for (int i = 0; i < size; i++) {
						// HouseType's constructor parses its own relatedItems into House objects.
						// Nested listings can therefore appear both here and under each type.
						types.add(new HouseType(jsonList.getJSONObject(i)));
					}
				}
				if (!jsonObject.isNull("replyItems")
						&& !isNull(jsonObject.getString("replyItems"))) {
					JSONArray jsonList = jsonObject.getJSONArray("replyItems");
					int size = jsonList.length();
					for (int i = 0; i < size; i++) {
						replies.add(new Reply(jsonList.getJSONObject(i)));
					}
				}
				// Parses related listings last. A failure in any nested listing aborts this one as
				// well.
				if (!jsonObject.isNull("relatedItems")
						&& !isNull(jsonObject.getString("relatedItems"))) {
					JSONArray jsonList = jsonObject.getJSONArray("relatedItems");
					int size = jsonList.length();
					for (int i = 0; i < size; i++) {
						// Recursive call: the nested House repeats every step above, including its
						// own relatedItems, until an entry has none.
						houses.add(new House(jsonList.getJSONObject(i)));
					}
				}
				// Runs only after every list is filled, so the logged text includes all nested
				// entries. Each nested House or HouseType has already logged itself, so nested
				// data appears more than once in the log.
				log_i(toString());
			} catch (JSONException e) {
				// Wraps the org.json error so callers only handle the framework's parse exception.
				throw new DataParseException(e);
			}
		}
	}

	@Override
	public String toString() {
		// Prints both the raw *Items strings and the parsed lists. Each list renders through its
		// elements' own toString, so the output grows with every nested listing.
		return "House{" +
				"id='" + id + '\'' +
				", name='" + name + '\'' +
				", district_namepath='" + district_namepath + '\'' +
				", min_area='" + min_area + '\'' +
				", max_area='" + max_area + '\'' +
				", price='" + price + '\'' +
				", nearby_price='" + nearby_price + '\'' +
				", had_type='" + had_type + '\'' +
				", imgurl='" + imgurl + '\'' +
				", imgurlbig='" + imgurlbig + '\'' +
				", tagItems='" + tagItems + '\'' +
				", tags=" + tags +
				", lng='" + lng + '\'' +
				", lat='" + lat + '\'' +
				", address='" + address + '\'' +
				", open_content='" + open_content + '\'' +
				", imageItems='" + imageItems + '\'' +
				", blog_count='" + blog_count + '\'' +
				", blogItems='" + blogItems + '\'' +
				", type_count='" + type_count + '\'' +
				", typeItems='" + typeItems + '\'' +
				", reply_count='" + reply_count + '\'' +
				", replyItems='" + replyItems + '\'' +
				", relatedItems='" + relatedItems + '\'' +
				", loveflag='" + loveflag + '\'' +
				", telphone='" + telphone + '\'' +
				", use_name='" + use_name + '\'' +
				", decoration_type='" + decoration_type + '\'' +
				", year='" + year + '\'' +
				", wy_company='" + wy_company + '\'' +
				", build_type='" + build_type + '\'' +
				", plot_rate='" + plot_rate + '\'' +
				", afforest_rate='" + afforest_rate + '\'' +
				", traffic='" + traffic + '\'' +
				", nearby='" + nearby + '\'' +
				", schools='" + schools + '\'' +
				", images=" + images +
				", blogs=" + blogs +
				", types=" + types +
				", replies=" + replies +
				", houses=" + houses +
				'}';
	}

	public String getId() {
		return id;
	}

	public String getSchools() {
		return schools;
	}

	public String getName() {
		return name;
	}

	public String getDistrict_namepath() {
		return district_namepath;
	}

	public String getMin_area() {
		return min_area;
	}

	public String getMax_area() {
		return max_area;
	}

	public String getPrice() {
		return price;
	}

	public String getNearby_price() {
		return nearby_price;
	}

	/**
	 * Compares the literal first, so a null had_type does not throw. Only "1" yields the first
	 * label. Null, "0", "2" or any other value yields the second.
	 */
	public String getHad_type() {
		if ("1".equals(had_type)) {
			return "期房";
		} else {
			return "现房";
		}
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getImgurlbig() {
		return imgurlbig;
	}

	public String getTagItems() {
		return tagItems;
	}

	/**
	 * Returns the live list rather than a copy, so changes made by the caller show up in this
	 * object.
	 */
	public ArrayList<Normal> getTags() {
		return tags;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDistrict_namepath(String district_namepath) {
		this.district_namepath = district_namepath;
	}

	public void setMin_area(String min_area) {
		this.min_area = min_area;
	}

	public void setMax_area(String max_area) {
		this.max_area = max_area;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setNearby_price(String nearby_price) {
		this.nearby_price = nearby_price;
	}

	public void setHad_type(String had_type) {
		this.had_type = had_type;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public void setImgurlbig(String imgurlbig) {
		this.imgurlbig = imgurlbig;
	}

	public void setTagItems(String tagItems) {
		this.tagItems = tagItems;
	}

	/**
	 * Replaces the list without touching tagItems, and it accepts null.
	 */
	public void setTags(ArrayList<Normal> tags) {
		this.tags = tags;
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

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getOpen_content() {
		return open_content;
	}

	public void setOpen_content(String open_content) {
		this.open_content = open_content;
	}

	public String getImageItems() {
		return imageItems;
	}

	public void setImageItems(String imageItems) {
		this.imageItems = imageItems;
	}

	public String getBlog_count() {
		return blog_count;
	}

	public void setBlog_count(String blog_count) {
		this.blog_count = blog_count;
	}

	public String getBlogItems() {
		return blogItems;
	}

	public void setBlogItems(String blogItems) {
		this.blogItems = blogItems;
	}

	public String getType_count() {
		return type_count;
	}

	public void setType_count(String type_count) {
		this.type_count = type_count;
	}

	public String getTypeItems() {
		return typeItems;
	}

	public void setTypeItems(String typeItems) {
		this.typeItems = typeItems;
	}

	public String getReply_count() {
		return reply_count;
	}

	public void setReply_count(String reply_count) {
		this.reply_count = reply_count;
	}

	public String getReplyItems() {
		return replyItems;
	}

	public void setReplyItems(String replyItems) {
		this.replyItems = replyItems;
	}

	public String getRelatedItems() {
		return relatedItems;
	}

	public void setRelatedItems(String relatedItems) {
		this.relatedItems = relatedItems;
	}

	public String getLoveflag() {
		return loveflag;
	}

	public void setLoveflag(String loveflag) {
		this.loveflag = loveflag;
	}

	public String getTelphone() {
		return telphone;
	}

	public void setTelphone(String telphone) {
		this.telphone = telphone;
	}

	public String getUse_name() {
		return use_name;
	}

	public void setUse_name(String use_name) {
		this.use_name = use_name;
	}

	public String getTraffic() {
		return traffic;
	}

	public String getNearby() {
		return nearby;
	}

	/**
	 * When the inherited isNull test flags the value, a placeholder label is returned. Otherwise
	 * "0" gives an empty string, "1" through "6" each give their own label, and any other value,
	 * for example "7", falls to the final label.
	 */
	public String getDecoration_type() {
		if(!isNull(decoration_type)){
			if (decoration_type.equals("1")) {
				return "毛坯";
			} else if (decoration_type.equals("0")) {
				return "";
			} else if (decoration_type.equals("2")) {
				return "简装";
			} else if (decoration_type.equals("3")) {
				return "精装修";
			} else if (decoration_type.equals("4")) {
				return "混合装";
			} else if (decoration_type.equals("5")) {
				return "新豪华装";
			} else if (decoration_type.equals("6")) {
				return "清水装";
			} else {
				return "柚木装";
			}
		}else{
			return "暂无";
		}

	}

	public void setDecoration_type(String decoration_type) {
		this.decoration_type = decoration_type;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getWy_company() {
		return wy_company;
	}

	public void setWy_company(String wy_company) {
		this.wy_company = wy_company;
	}

	public String getBuild_type() {
		return build_type;
	}

	public void setBuild_type(String build_type) {
		this.build_type = build_type;
	}

	public String getPlot_rate() {
		return plot_rate;
	}

	public void setPlot_rate(String plot_rate) {
		this.plot_rate = plot_rate;
	}

	public String getAfforest_rate() {
		return afforest_rate;
	}

	public void setAfforest_rate(String afforest_rate) {
		this.afforest_rate = afforest_rate;
	}

	/**
	 * Like the other list getters, this returns the stored list itself.
	 */
	public ArrayList<Image> getImages() {
		return images;
	}

	public void setImages(ArrayList<Image> images) {
		this.images = images;
	}

	public ArrayList<BLOG> getBlogs() {
		return blogs;
	}

	public void setBlogs(ArrayList<BLOG> blogs) {
		this.blogs = blogs;
	}

	public ArrayList<HouseType> getTypes() {
		return types;
	}

	public void setTypes(ArrayList<HouseType> types) {
		this.types = types;
	}

	public ArrayList<Reply> getReplies() {
		return replies;
	}

	public void setReplies(ArrayList<Reply> replies) {
		this.replies = replies;
	}

	public ArrayList<House> getHouses() {
		return houses;
	}

	/**
	 * Replaces the related listings only. relatedItems keeps whatever value it had.
	 */
	public void setHouses(ArrayList<House> houses) {
		this.houses = houses;
	}
}
