/*
 * Client for the app's server endpoints. Each public method builds a parameter map, usually
 * through params or pageParams, and calls execute with a BaseHttpInformation endpoint and a result
 * class. ExecuteNetTask uses that class to parse the reply: a non-null class yields a
 * HemaArrayParse list of that type, String yields raw JSON text per item, and null yields the
 * plain HemaBaseResult envelope. Every call returns at once. The owner learns the outcome through
 * its callBack methods on the main thread and tells replies apart by the task's endpoint.
 */
package com.welvatro.jyfcw;

import java.util.HashMap;

import org.json.JSONObject;

import android.content.Context;

import com.welvatro.hm_FrameWork.HemaHttpInfomation;
import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.HemaNetWorker;
import com.welvatro.hm_FrameWork.result.HemaArrayParse;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.jyfcw.model.AdItem;
import com.welvatro.jyfcw.model.Agent;
import com.welvatro.jyfcw.model.BLOG;
import com.welvatro.jyfcw.model.Community;
import com.welvatro.jyfcw.model.District;
import com.welvatro.jyfcw.model.DistrictInfor;
import com.welvatro.jyfcw.model.Doctor;
import com.welvatro.jyfcw.model.FileUploadResult;
import com.welvatro.jyfcw.model.Headline;
import com.welvatro.jyfcw.model.House;
import com.welvatro.jyfcw.model.HouseType;
import com.welvatro.jyfcw.model.Infor;
import com.welvatro.jyfcw.model.Keyword;
import com.welvatro.jyfcw.model.Loan;
import com.welvatro.jyfcw.model.MapBuild;
import com.welvatro.jyfcw.model.MenuItem;
import com.welvatro.jyfcw.model.Nav;
import com.welvatro.jyfcw.model.NewHouse;
import com.welvatro.jyfcw.model.News;
import com.welvatro.jyfcw.model.NewsNav;
import com.welvatro.jyfcw.model.Normal;
import com.welvatro.jyfcw.model.OldHouse;
import com.welvatro.jyfcw.model.Overseas;
import com.welvatro.jyfcw.model.QA;
import com.welvatro.jyfcw.model.Reply;
import com.welvatro.jyfcw.model.SearchCount;
import com.welvatro.jyfcw.model.SecondhandHouse;
import com.welvatro.jyfcw.model.Send;
import com.welvatro.jyfcw.model.Service;
import com.welvatro.jyfcw.model.Special;
import com.welvatro.jyfcw.model.SysInitInfo;
import com.welvatro.jyfcw.model.Team;
import com.welvatro.jyfcw.model.Token;
import com.welvatro.jyfcw.model.User;

import xtom.frame.exception.DataParseException;

/**
 * 网络请求
 */
public class BaseNetWorker extends HemaNetWorker {

	public BaseNetWorker(Context context) {
		// The context is passed to HemaNetWorker, whose constructor does not use it.
		super(context);
	}

	/**
	 * 返回数据解析为clazz的列表(HemaArrayParse)；clazz为null时为HemaBaseResult
	 */
	private static class ExecuteNetTask<T> extends HemaNetTask {
		/**
		 * Decides the result type that callBackForServerSuccess receives; execute or fileUpload
		 * sets it per call.
		 */
		private Class<T> clazz;

		ExecuteNetTask(HemaHttpInfomation information, HashMap<String, String> params,
				HashMap<String, String> files, Class<T> clazz) {
			super(information, params, files);
			this.clazz = clazz;
		}

		@Override
		public HemaBaseResult parse(JSONObject json) throws DataParseException {
			// Either branch may throw DataParseException, which HemaNetWorker reports as
			// failedType 2.
			return clazz == null ? new HemaBaseResult(json) : new HemaArrayParse<T>(json, clazz);
		}
	}

	private <T> void execute(BaseHttpInformation information, HashMap<String, String> params, Class<T> clazz) {
		// No files are passed, so every request made through here is a url-encoded form.
		executeTask(new ExecuteNetTask<T>(information, params, null, clazz));
	}

	/**
	 * @param names 参数名，逗号分隔，与values一一对应
	 */
	private static HashMap<String, String> params(String names, String... values) {
		HashMap<String, String> params = new HashMap<String, String>();
		// Keys pair with values by position; for example, params("token,id", "abc", "9") gives
		// token=abc and id=9. There must be at least as many values as names, or the loop throws
		// ArrayIndexOutOfBoundsException. Extra values are ignored, and null values are sent as
		// empty.
		String[] keys = names.split(",");
		for (int i = 0; i < keys.length; i++)
			params.put(keys[i], values[i]);
		return params;
	}

	/**
	 * 分页列表：加上每页条数count
	 */
	private static HashMap<String, String> pageParams(String names, String... values) {
		HashMap<String, String> params = params(names, values);
		// count is the server page size from the stored SysInitInfo, so getSysInitInfo must be
		// non-null before any paged request. For example, a page size of 20 adds count=20.
		params.put("count", String.valueOf(BaseApplication.getInstance().getSysInitInfo().getSys_pagesize()));
		return params;
	}

	/** 抽奖活动链接 */
	public void activity(String keyword) {
		// Uses String.class, so each item of the reply arrives as its JSON text.
		execute(BaseHttpInformation.PACKET, params("keyword", keyword), String.class);
	}

	/** 广告，position 1-5 */
	public void ads(String position) {
		// For example, ads("1") sends position=1 and expects AdItem items.
		execute(BaseHttpInformation.ADS, params("position", position), AdItem.class);
	}

	/** 经纪人基本信息 */
	public void agentInfo(String id) {
		// Not paged; the reply parses as a list of Agent even for one id.
		execute(BaseHttpInformation.AGENT_INFO, params("id", id), Agent.class);
	}

	/** 提问列表 */
	public void askList(String type_id, String keyword, String page) {
		// Paged: for example, askList("3", null, "1") sends type_id=3, an empty keyword, page=1
		// and the stored count.
		execute(BaseHttpInformation.ASK_LIST, pageParams("type_id,keyword,page", type_id, keyword, page), QA.class);
	}

	/** 新房详情 */
	public void buildGet(String token, String id) {
		// The token is sent as given; a null token goes out as an empty value.
		execute(BaseHttpInformation.BUILD_GET, params("token,id", token, id), House.class);
	}

	/** 新房列表 */
	public void buildList(String keytype, String cityid, String min_price, String max_price, String room_count,
			String use_type, String min_area, String max_area, String online_type, String recent_openflag,
			String service_type, String decoration_type, String school_id, String tag_id, String keyword, String page) {
		// The sixteen names and sixteen arguments must stay in the same order, since params pairs
		// them by position. count is added on top.
		execute(BaseHttpInformation.BUILDLIST,
				pageParams("keytype,cityid,min_price,max_price,room_count,use_type,min_area,max_area,online_type,recent_openflag,service_type,decoration_type,school_id,tag_id,keyword,page",
				keytype, cityid, min_price, max_price, room_count, use_type, min_area, max_area, online_type, recent_openflag,
				service_type, decoration_type, school_id, tag_id, keyword, page), House.class);
	}

	/** 新房收藏操作，oper 1收藏 2取消 */
	public void buildLove(String token, String oper, String id) {
		// A null class means the owner gets only the HemaBaseResult envelope, whose isSuccess
		// reports the outcome.
		execute(BaseHttpInformation.BUILD_LOVE_OPERATE, params("token,oper,id", token, oper, id), null);
	}

	/** 户型详情 */
	public void buildMainaHouseGet(String token, String id) {
		// The reply parses as HouseType, the same item type buildMainTypeList uses.
		execute(BaseHttpInformation.BUILD_MAINTYPE_GET, params("token,id", token, id), HouseType.class);
	}

	/** 开盘通知 */
	public void buildOpenNoticeAdd(String phone, String id) {
		// Needs no token; the reply is the plain envelope.
		execute(BaseHttpInformation.BUILD_OPEN_NOTICE_ADD, params("phone,id", phone, id), null);
	}

	/** 变价通知 */
	public void buildPriceNoticeAdd(String phone, String id) {
		execute(BaseHttpInformation.BUILD_PRICE_NOTICE_ADD, params("phone,id", phone, id), null);
	}

	/** 楼盘标签列表 */
	public void buildTagList() {
		// Sends an empty map, so the form body is empty; items parse as Normal.
		execute(BaseHttpInformation.BUILD_TAG_LIST, new HashMap<String, String>(), Normal.class);
	}

	/** 物业类型列表 */
	public void buildTypeList() {
		execute(BaseHttpInformation.BUILD_TYPE_LIST, new HashMap<String, String>(), Normal.class);
	}

	/** 户型收藏操作 */
	public void buildTypeLove(String token, String oper, String id) {
		// Same parameters as buildLove, on a separate endpoint.
		execute(BaseHttpInformation.BUILD_TYPE_LOVE_OPERATE, params("token,oper,id", token, oper, id), null);
	}

	/** 注册 */
	public void clientAdd(String temp_token, String username, String password, String nickname) {
		// The reply parses as Token items, like codeVerify's.
		execute(BaseHttpInformation.CLIENT_ADD, params("temp_token,username,password,nickname", temp_token, username,
				password, nickname), Token.class);
	}

	/** 用户资料 */
	public void clientGet(String token, String id) {
		// Parses as User, the same type clientLogin and clientSave return.
		execute(BaseHttpInformation.CLIENT_GET, params("token,id", token, id), User.class);
	}

	/** 登录 */
	public void clientLogin(String username, String password) {
		// The reply parses as User; this method does not store the user in BaseApplication.
		execute(BaseHttpInformation.CLIENT_LOGIN, params("username,password", username, password), User.class);
	}

	/** 申请验证码 */
	public void codeGet(String username) {
		// Only success or failure comes back, as a plain envelope.
		execute(BaseHttpInformation.CODE_GET, params("username", username), null);
	}

	/** 验证验证码 */
	public void codeVerify(String username, String code) {
		execute(BaseHttpInformation.CODE_VERIFY, params("username,code", username, code), Token.class);
	}

	/** 小区详情 */
	public void communityGet(String token, String id) {
		// The reply parses as a list of Community.
		execute(BaseHttpInformation.COMMUNITY_GET, params("token,id", token, id), Community.class);
	}

	/** 地区列表 */
	public void districtList() {
		// No parameters and no count, so this client does not page the reply.
		execute(BaseHttpInformation.DISTRICT_LIST, new HashMap<String, String>(), District.class);
	}

	/** 房博士列表 */
	public void doctorList(String type_id, String page) {
		// Posts to ARTICLE_LIST, with items parsed as Doctor and the paged count added.
		execute(BaseHttpInformation.ARTICLE_LIST, pageParams("type_id,page", type_id, page), Doctor.class);
	}

	/** 上传图片，temp_file为本地路径 */
	public void fileUpload(String token, String keytype, String temp_file) {
		// The only call that passes files. token and keytype become text parts, and temp_file
		// becomes a file part named after the local file, so the request goes as multipart. For
		// example, /sdcard/a.jpg is sent as filename a.jpg with type image/jpeg. An unreadable
		// path ends in failedType 1.
		executeTask(new ExecuteNetTask<FileUploadResult>(BaseHttpInformation.FILE_UPLOAD, params("token,keytype", token,
				keytype), params("temp_file", temp_file), FileUploadResult.class));
	}

	/** 聊天令牌 */
	public void getChatToken(String token) {
		// String.class, so each item comes back as its JSON text.
		execute(BaseHttpInformation.GET_CHAT_TOKEN, params("token", token), String.class);
	}

	/** 家居馆顶部导航 */
	public void getJiaJuTab() {
		// Nav items, the same type as indexTopNav.
		execute(BaseHttpInformation.GET_JIAJU_TAB, new HashMap<String, String>(), Nav.class);
	}

	/** 热词列表 */
	public void hotList() {
		// Items parse as Normal, like the other plain option lists.
		execute(BaseHttpInformation.HOT_KEYWORD_LIST, new HashMap<String, String>(), Normal.class);
	}

	/** 发布、编辑房源 */
	public void houseSave(String token, String id, String type, String name, String community_id, String address,
			String room_count, String ting_count, String wei_count, String level, String total_level, String area,
			String area_type, String price, String price_rate, String content, String agent_type, String valid_count,
			String house_nature, String use_id, String build_type, String decoration_type, String setting_ids,
			String linkman, String link_telphone, String imgurls, String pubflag) {
		// Twenty-seven names map to twenty-seven arguments in order, so a new field must go into
		// both lists at the same position.
		execute(BaseHttpInformation.HOUSE_SAVE,
				params("token,id,type,name,community_id,address,room_count,ting_count,wei_count,level,total_level,area,area_type,price,price_rate,content,agent_type,valid_count,house_nature,use_id,build_type,decoration_type,setting_ids,linkman,link_telphone,imgurls,pubflag",
				token, id, type, name, community_id, address, room_count, ting_count, wei_count, level, total_level, area,
				area_type, price, price_rate, content, agent_type, valid_count, house_nature, use_id, build_type,
				decoration_type, setting_ids, linkman, link_telphone, imgurls, pubflag), null);
	}

	/** 首页推荐经纪人 */
	public void indexAgent() {
		// No parameters; the reply parses as a list of Agent.
		execute(BaseHttpInformation.INDEX_AGENT_LIST, new HashMap<String, String>(), Agent.class);
	}

	/** 首页头条 */
	public void indexHeadline() {
		// No parameters; Headline items.
		execute(BaseHttpInformation.INDEX_HEADLINE, new HashMap<String, String>(), Headline.class);
	}

	/** 首页导航菜单 */
	public void indexMenu() {
		// No parameters; MenuItem items.
		execute(BaseHttpInformation.INDEX_MENU, new HashMap<String, String>(), MenuItem.class);
	}

	/** 首页推荐新房 */
	public void indexNewHouseList() {
		// No parameters; NewHouse items.
		execute(BaseHttpInformation.INDEX_NEW_HOUSE_LIST, new HashMap<String, String>(), NewHouse.class);
	}

	/** 首页资讯菜单 */
	public void indexNewspNav() {
		// NewsNav items, the same type as blogTypeList.
		execute(BaseHttpInformation.INDEX_NEWS_NAV, new HashMap<String, String>(), NewsNav.class);
	}

	/** 咨询电话 */
	public void indexPhone() {
		// Null class, so any content arrives only as the envelope's raw infor text through
		// getData.
		execute(BaseHttpInformation.INDEX_PHONE, new HashMap<String, String>(), null);
	}

	/** 首页搜索结果 */
	public void indexSearchList(String keyword) {
		// Not paged; SearchCount items.
		execute(BaseHttpInformation.INDEX_SEARCH_LIST, params("keyword", keyword), SearchCount.class);
	}

	/** 首页推荐二手房 */
	public void indexSecondhandHouseList() {
		// No parameters; SecondhandHouse items.
		execute(BaseHttpInformation.INDEX_SECOND_HAND_HOUSE_LIST, new HashMap<String, String>(), SecondhandHouse.class);
	}

	/** 首页顶部导航 */
	public void indexTopNav() {
		// Nav items, the same type as getJiaJuTab.
		execute(BaseHttpInformation.INDEX_TOP_NAV, new HashMap<String, String>(), Nav.class);
	}

	/** 首页推荐资讯 */
	public void newList(String type_id, String page) {
		// Paged like newsList, but with type_id and page only and News items.
		execute(BaseHttpInformation.INDEX_RECOMMENDATION_INFORMATION_LIST, pageParams("type_id,page", type_id, page),
				News.class);
	}

	/** 资讯列表 */
	public void newsList(String keytype, String type_id, String keyword, String page) {
		// Four names plus count; Infor items, the same type as newsGet.
		execute(BaseHttpInformation.NEWS_LIST, pageParams("keytype,type_id,keyword,page", keytype, type_id, keyword,
				page), Infor.class);
	}

	/** 委托买房 */
	public void proxyBuyHouse(String district_id, String use_id, String area, String price, String username) {
		// Plain envelope reply; no token is sent.
		execute(BaseHttpInformation.PROXY_BUY_HOUSE, params("district_id,use_id,area,price,username", district_id,
				use_id, area, price, username), null);
	}

	/** 委托买房地区列表 */
	public void proxyDistrictList() {
		// Normal items with no parameters, as with proxyUseList.
		execute(BaseHttpInformation.PROXY_DISTRICT_LIST, new HashMap<String, String>(), Normal.class);
	}

	/** 委托买房用途列表 */
	public void proxyUseList() {
		execute(BaseHttpInformation.PROXY_USE_LIST, new HashMap<String, String>(), Normal.class);
	}

	/** 复制房源 */
	public void pubHouseCopy(String token, String type, String id) {
		// Shares token, type and id with the other pub* house operations and returns only the
		// envelope.
		execute(BaseHttpInformation.PUB_HOUSE_COPY, params("token,type,id", token, type, id), null);
	}

	/** 房源详情 */
	public void pubHouseGet(String token, String type, String id) {
		// Items parse as Send, the same type pubHouseList returns.
		execute(BaseHttpInformation.PUB_HOUSE_GET, params("token,type,id", token, type, id), Send.class);
	}

	/** 我的房源列表 */
	public void pubHouseList(String token, String keytype, String select_type, String from_type, String keyword,
			String page) {
		// Paged, with six names including the token, plus count.
		execute(BaseHttpInformation.PUB_HOUSE_LIST, pageParams("token,keytype,select_type,from_type,keyword,page",
				token, keytype, select_type, from_type, keyword, page), Send.class);
	}

	/** 发布房源 */
	public void pubHousePub(String token, String type, String id) {
		execute(BaseHttpInformation.PUB_HOUSE_PUB, params("token,type,id", token, type, id), null);
	}

	/** 删除房源 */
	public void pubHouseRemove(String token, String type, String id) {
		execute(BaseHttpInformation.PUB_HOUSE_REMOVE, params("token,type,id", token, type, id), null);
	}

	/** 推荐房源 */
	public void pubRecHouse(String token, String type, String id) {
		execute(BaseHttpInformation.PUB_REC_HOUSE, params("token,type,id", token, type, id), null);
	}

	/** 房屋配置 */
	public void pubSetList(String type) {
		// type is the only parameter; Normal items, as with pubUseList.
		execute(BaseHttpInformation.PUB_SETTING_LIST, params("type", type), Normal.class);
	}

	/** 取消推荐房源 */
	public void pubUnRecHouse(String token, String type, String id) {
		execute(BaseHttpInformation.PUB_UN_REC_HOUSE, params("token,type,id", token, type, id), null);
	}

	/** 批量更新房源发布时间，ids逗号分隔 */
	public void pubUpdateDate(String token, String ids) {
		// ids is one value; for example, "4,7" is sent URL-encoded as 4%2C7.
		execute(BaseHttpInformation.PUB_UPDATE_DATE, params("token,ids", token, ids), null);
	}

	/** 更新房源发布时间 */
	public void pubUpdatePubDate(String token, String type, String id) {
		execute(BaseHttpInformation.PUB_UPDATE_PUB_DATE, params("token,type,id", token, type, id), null);
	}

	/** 房屋用途 */
	public void pubUseList(String type) {
		execute(BaseHttpInformation.PUB_USE_LIST, params("type", type), Normal.class);
	}

	/** 租房详情 */
	public void rentHouseGet(String token, String id) {
		// Rent and second-hand details both parse as OldHouse.
		execute(BaseHttpInformation.RENT_HOUSE_GET, params("token,id", token, id), OldHouse.class);
	}

	/** 租房列表 */
	public void rentHouseList(String keytype, String cityid, String min_price, String max_price, String min_area,
			String max_area, String use_type, String build_type, String school_id, String keyword, String house_id,
			String decoration_type, String from_type, String level, String orderby_type, String setting_ids,
			String client_id, String page) {
		// Eighteen names and arguments paired by position, plus count. Unused filters can be
		// passed as null and go out empty.
		execute(BaseHttpInformation.RENT_HOUSE_LIST,
				pageParams("keytype,cityid,min_price,max_price,min_area,max_area,use_type,build_type,school_id,keyword,house_id,decoration_type,from_type,level,orderby_type,setting_ids,client_id,page",
				keytype, cityid, min_price, max_price, min_area, max_area, use_type, build_type, school_id, keyword, house_id,
				decoration_type, from_type, level, orderby_type, setting_ids, client_id, page), OldHouse.class);
	}

	/** 租房用途列表 */
	public void rentHouseUseList() {
		// No parameters; Normal items.
		execute(BaseHttpInformation.RENT_HOUSE_USE_LIST, new HashMap<String, String>(), Normal.class);
	}

	/** 租房收藏操作 */
	public void rentLove(String token, String oper, String id) {
		// Same token, oper and id shape as the other favourite operations; envelope only.
		execute(BaseHttpInformation.RENT_LOVE_OPERATE, params("token,oper,id", token, oper, id), null);
	}

	/** 学校列表 */
	public void schoolList(String keytype) {
		// keytype is the only parameter; Normal items.
		execute(BaseHttpInformation.SCHOOL_LIST, params("keytype", keytype), Normal.class);
	}

	/** 搜索关键词提示 */
	public void searchSuggestList(String keyword) {
		// Not paged, so no count; Keyword items.
		execute(BaseHttpInformation.INDEX_SEARCH_SUGGEST_LIST, params("keyword", keyword), Keyword.class);
	}

	/** 二手房详情 */
	public void secondHouseGet(String token, String id) {
		execute(BaseHttpInformation.SECOND_HOUSE_GET, params("token,id", token, id), OldHouse.class);
	}

	/** 二手房列表 */
	public void secondHouseList(String keytype, String cityid, String min_price, String max_price, String min_area,
			String max_area, String room_count, String use_type, String build_type, String keyword, String house_id,
			String school_id, String decoration_type, String from_type, String level, String orderby_type,
			String setting_ids, String client_id, String page) {
		// Nineteen names, with room_count and an order that differs from rentHouseList, so each
		// argument must stay at its name's position.
		execute(BaseHttpInformation.SECOND_HOUSE_LIST,
				pageParams("keytype,cityid,min_price,max_price,min_area,max_area,room_count,use_type,build_type,keyword,house_id,school_id,decoration_type,from_type,level,orderby_type,setting_ids,client_id,page",
				keytype, cityid, min_price, max_price, min_area, max_area, room_count, use_type, build_type, keyword,
				house_id, school_id, decoration_type, from_type, level, orderby_type, setting_ids, client_id, page),
				OldHouse.class);
	}

	/** 二手房用途列表 */
	public void secondHouseUseList() {
		// No parameters; Normal items.
		execute(BaseHttpInformation.SECOND_HOUSE_USE_LIST, new HashMap<String, String>(), Normal.class);
	}

	/** 二手房收藏操作 */
	public void secondLove(String token, String oper, String id) {
		// Envelope only, like rentLove.
		execute(BaseHttpInformation.SECOND_LOVE_OPERATE, params("token,oper,id", token, oper, id), null);
	}

	/** 特价房列表 */
	public void specialHouseList(String build_id, String keyword, String page) {
		// Paged with three names plus count; Special items, the same type specialGet returns.
		execute(BaseHttpInformation.SPECIAL_HOUSE_LIST, pageParams("build_id,keyword,page", build_id, keyword, page),
				Special.class);
	}

	/** 看房团报名 */
	public void teamApplyAdd(String id, String team_id, String nickname, String phone) {
		// No token is sent; envelope only.
		execute(BaseHttpInformation.TEAM_APPLY_ADD, params("id,team_id,nickname,phone", id, team_id, nickname, phone),
				null);
	}

	/** 中介列表 */
	public void zjList(String token, String keyword, String search_type) {
		// Returns only the envelope, so any list comes as raw infor text.
		execute(BaseHttpInformation.GET_ZJ_LIST, params("token,keyword,search_type", token, keyword, search_type),
				null);
	}

	/** 评论列表，type_id 0为楼盘评论 */
	public void buildReplyList(String build_id, String type_id, String page) {
		// Paged; items parse as Reply, the same type replyList uses.
		execute(BaseHttpInformation.BUILD_REPLY_LIST, pageParams("build_id,type_id,page", build_id, type_id, page),
				Reply.class);
	}

	/** 填写评论 */
	public void buildReplyAdd(String token, String build_id, String type_id, String content) {
		// Needs a token; only the envelope comes back.
		execute(BaseHttpInformation.BUILD_REPLY_ADD,
				params("token,build_id,type_id,content", token, build_id, type_id, content), null);
	}

	/** 最新动态列表 */
	public void buildBlogList(String build_id, String page) {
		// Paged; BLOG items.
		execute(BaseHttpInformation.BUILD_BLOG_LIST, pageParams("build_id,page", build_id, page),
				BLOG.class);
	}

	/** 最新动态详情 */
	public void buildBlogGet(String id) {
		// The detail reuses BLOG, the list item type of buildBlogList.
		execute(BaseHttpInformation.BUILD_BLOG_GET, params("id", id), BLOG.class);
	}

	/** 户型列表 */
	public void buildMainTypeList(String build_id, String page) {
		// Paged; HouseType items.
		execute(BaseHttpInformation.BUILD_MAINTYPE_LIST, pageParams("build_id,page", build_id, page), HouseType.class);
	}

	/** 地图查看楼盘列表 */
	public void mapBuildList() {
		// No parameters and no count, so this client does not page the reply.
		execute(BaseHttpInformation.MAP_BUILD_LIST, new HashMap<String, String>(), MapBuild.class);
	}

	/** 看房团列表 */
	public void teamList(String keyword, String page) {
		// Paged; Team items, the same type teamGet returns.
		execute(BaseHttpInformation.TEAM_LIST, pageParams("keyword,page", keyword, page), Team.class);
	}

	/** 海外服务列表 */
	public void overseasTeamList(String keyword, String page) {
		// Paged; Overseas items.
		execute(BaseHttpInformation.OVERSEAS_TEAM_LIST, pageParams("keyword,page", keyword, page),
				Overseas.class);
	}

	/** 海外服务详情，keyword筛选其楼盘 */
	public void overseasTeamGet(String id, String keyword) {
		// Not paged, though it filters by keyword like overseasTeamList.
		execute(BaseHttpInformation.OVERSEAS_TEAM_GET, params("id,keyword", id, keyword), Overseas.class);
	}

	/** 资讯分类列表 */
	public void blogTypeList() {
		// No parameters; NewsNav items.
		execute(BaseHttpInformation.BLOG_TYPE_LIST, new HashMap<String, String>(), NewsNav.class);
	}

	/** 资讯详情 */
	public void newsGet(String id) {
		// Sends id only; Infor items.
		execute(BaseHttpInformation.BLOG_GET, params("id", id), Infor.class);
	}

	/** 资讯评论列表 */
	public void replyList(String id, String page) {
		// Paged with id, page and count; Reply items.
		execute(BaseHttpInformation.REPLY_LIST, pageParams("id,page", id, page), Reply.class);
	}

	/** 添加资讯评论 */
	public void replyAdd(String token, String id, String content) {
		// Needs a token; envelope only.
		execute(BaseHttpInformation.REPLY_ADD, params("token,id,content", token, id, content), null);
	}

	/** 提问详情 */
	public void askGet(String id) {
		// QA items, the same type askList uses.
		execute(BaseHttpInformation.ASK_GET, params("id", id), QA.class);
	}

	/** 房博士详情 */
	public void doctorGet(String id) {
		// Doctor items, the same type doctorList uses.
		execute(BaseHttpInformation.ARTICLE_GET, params("id", id), Doctor.class);
	}

	/** 金融贷款详情 */
	public void loanGet(String id) {
		// Loan items from a single id.
		execute(BaseHttpInformation.LOAN_GET, params("id", id), Loan.class);
	}

	/** 看房团详情 */
	public void teamGet(String id) {
		// Team items from a single id.
		execute(BaseHttpInformation.TEAM_GET, params("id", id), Team.class);
	}

	/** 特价房详情 */
	public void specialGet(String id) {
		// Special items from a single id.
		execute(BaseHttpInformation.SPECIAL_GET, params("id", id), Special.class);
	}

	/** 小区列表 */
	public void communityAllList(String keyword) {
		// Not paged; DistrictInfor items.
		execute(BaseHttpInformation.COMMUNITY_ALL_LIST, params("keyword", keyword),
				DistrictInfor.class);
	}

	/** 会员服务时长列表 */
	public void getServiceType() {
		// No parameters; Service items.
		execute(BaseHttpInformation.GET_SERVICE_TYPE, new HashMap<String, String>(),
				Service.class);
	}

	/** 会员服务下单(微信支付) */
	public void getPay(String token, String id) {
		// The reply items parse as Service, as for getPay2 and getServiceType.
		execute(BaseHttpInformation.GET_PAY, params("token,id", token, id), Service.class);
	}

	/** 订单信息 */
	public void getPay2(String token, String id) {
		// Same parameters and item type as getPay, on a separate endpoint.
		execute(BaseHttpInformation.GET_PAY2, params("token,id", token, id), Service.class);
	}

	/** 系统初始化 */
	public void init() {
		// pageParams reads count from the SysInitInfo stored in BaseApplication, so this reply
		// must be stored with setSysInitInfo before any paged call.
		execute(BaseHttpInformation.INIT, new HashMap<String, String>(), SysInitInfo.class);
	}

	/** 保存用户资料 */
	public void clientSave(String token, String nickname, String realname, String fy_telphone, String qq, String avatar) {
		// The reply parses as User items, like clientLogin.
		execute(BaseHttpInformation.CLIENT_SAVE, params("token,nickname,realname,fy_telphone,qq,avatar", token, nickname,
				realname, fy_telphone, qq, avatar), User.class);
	}

	/** 重设密码(密码已加密) */
	public void passwordReset(String temp_token, String password) {
		// Needs no login token, only temp_token; envelope only.
		execute(BaseHttpInformation.PASSWORD_RESET, params("temp_token,password", temp_token, password), null);
	}
}
