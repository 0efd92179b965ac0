/*
 * Builds one house type (a floor plan offered within a listing) from a JSON object. Scalar keys
 * are copied into String fields, and the image, reply and related-listing arrays become typed
 * lists. The related-listing array is parsed with House's constructor, which can in turn parse
 * house types again, so the two classes recurse into each other as far as the JSON nests. The
 * getters for sale status and monthly fee replace missing or coded values with display labels.
 */
package com.welvatro.jyfcw.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xtom.frame.XtomObject;
import xtom.frame.exception.DataParseException;

public class HouseType extends XtomObject implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Counts, price, area and rates are all kept as the raw Strings from get. A caller must
	 * convert them before any arithmetic.
	 */
	private String id, name, room_count, ting_count, wei_count, imgurl,
			imgurlbig, price, area, direction, first_pay_rate, month_per_fee,
			build_id, build_name, imageItems, reply_count, replyItems,
			relatedItems, loveflag,telphone,status;
	private ArrayList<Image> images = new ArrayList<Image>();
	private ArrayList<Reply> replies = new ArrayList<Reply>();
	private ArrayList<House> houses=new ArrayList<>();
	/**
	 * A null jsonObject leaves every field null and every list empty, and nothing is logged. Any
	 * JSONException becomes a DataParseException, so a half-parsed type never reaches the caller.
	 */
	public HouseType(JSONObject jsonObject) throws DataParseException {
		if (jsonObject != null) {
			try {
				id = get(jsonObject, "id");
				name = get(jsonObject, "name");
				status = get(jsonObject, "status");
				telphone = get(jsonObject, "telphone");
				imgurl = get(jsonObject, "imgurl");
				imgurlbig = get(jsonObject, "imgurlbig");
				room_count = get(jsonObject, "room_count");
				ting_count = get(jsonObject, "ting_count");
				wei_count = get(jsonObject, "wei_count");
				price = get(jsonObject, "price");
				area = get(jsonObject, "area");
				direction = get(jsonObject, "direction");
				first_pay_rate = get(jsonObject, "first_pay_rate");
				month_per_fee = get(jsonObject, "month_per_fee");
				build_id = get(jsonObject, "build_id");
				build_name = get(jsonObject, "build_name");
				imageItems = get(jsonObject, "imageItems");
				reply_count = get(jsonObject, "reply_count");
				replyItems = get(jsonObject, "replyItems");
				relatedItems = get(jsonObject, "relatedItems");
				loveflag = get(jsonObject, "loveflag");
				// Applies the same two-step guard as House. An absent key, a JSON null or a value
				// flagged by isNull is skipped. A non-array value makes getJSONArray throw.
				if (!jsonObject.isNull("imageItems")
						&& !isNull(jsonObject.getString("imageItems"))) {
					JSONArray jsonList = jsonObject.getJSONArray("imageItems");
					int size = jsonList.length();
					for (int i = 0; i < size; i++) {
						images.add(new Image(jsonList.getJSONObject(i)));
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
				if (!jsonObject.isNull("relatedItems")
						&& !isNull(jsonObject.getString("relatedItems"))) {
					JSONArray jsonList = jsonObject.getJSONArray("relatedItems");
					int size = jsonList.length();
					for (int i = 0; i < size; i++) {
						// Each element goes through House's full constructor, including that
						// listing's own typeItems, so one failing nested entry aborts this type.
						houses.add(new House(jsonList.getJSONObject(i)));
					}
				}

				// Logs only after all lists are built, so the text includes the nested images,
				// replies and listings.
				log_i(toString());
			} catch (JSONException e) {
				throw new DataParseException(e);
			}
		}
	}

	@Override
	public String toString() {
		return "HouseType{" +
				"id='" + id + '\'' +
				", name='" + name + '\'' +
				", room_count='" + room_count + '\'' +
				", ting_count='" + ting_count + '\'' +
				", wei_count='" + wei_count + '\'' +
				", imgurl='" + imgurl + '\'' +
				", imgurlbig='" + imgurlbig + '\'' +
				", price='" + price + '\'' +
				", area='" + area + '\'' +
				", direction='" + direction + '\'' +
				", first_pay_rate='" + first_pay_rate + '\'' +
				", month_per_fee='" + month_per_fee + '\'' +
				", build_id='" + build_id + '\'' +
				", build_name='" + build_name + '\'' +
				", telphone='" + telphone + '\'' +
				", imageItems='" + imageItems + '\'' +
				", reply_count='" + reply_count + '\'' +
				", replyItems='" + replyItems + '\'' +
				", relatedItems='" + relatedItems + '\'' +
				", loveflag='" + loveflag + '\'' +
				", status='" + status + '\'' +
				", images=" + images +
				", replies=" + replies +
				", houses=" + houses +
				'}';
	}

	/**
	 * Returns the constant 1L that is declared above.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getRoom_count() {
		return room_count;
	}

	public String getTing_count() {
		return ting_count;
	}

	public String getWei_count() {
		return wei_count;
	}

	/**
	 * A value flagged by isNull and the code "1" give the same label, and "2" gives a second one.
	 * Any other value, for example "3" or an unexpected string, gives the third label.
	 */
	public String getStatus() {
		if(isNull(status)){
			return "未售";
		}else if(status.equals("1")){
			return "未售";
		}else if(status.equals("2")){
			return "在售";
		}else{
			return "售完";
		}
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getImgurlbig() {
		return imgurlbig;
	}

	public String getPrice() {
		return price;
	}

	public String getArea() {
		return area;
	}

	public String getDirection() {
		return direction;
	}

	public String getFirst_pay_rate() {
		return first_pay_rate;
	}

	/**
	 * Returns a placeholder label when isNull flags the fee, and returns the stored text unchanged
	 * otherwise.
	 */
	public String getMonth_per_fee() {
		if(isNull(month_per_fee)){
			return "暂无";
		}else{
		return month_per_fee;
		}

	}

	public String getBuild_id() {
		return build_id;
	}

	public String getBuild_name() {
		return build_name;
	}

	public String getImageItems() {
		return imageItems;
	}

	public String getReply_count() {
		return reply_count;
	}

	public String getReplyItems() {
		return replyItems;
	}

	public String getRelatedItems() {
		return relatedItems;
	}

	public String getLoveflag() {
		return loveflag;
	}

	/**
	 * Returns the stored list itself, so changes made by the caller affect this object.
	 */
	public ArrayList<Image> getImages() {
		return images;
	}

	public ArrayList<Reply> getReplies() {
		return replies;
	}

	public String getTelphone() {
		return telphone;
	}

	public ArrayList<House> getHouses() {
		return houses;
	}
}
