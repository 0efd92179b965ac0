/*
 * Stand-in for the portal's web service (http://www.house-portal.example/index.php/webservice/...) and the furniture
 * mall's API (http://<any host>/jiaju/mobile/index.php?c=api&a=<action>), which can't be had: a small working
 * replacement on com.sun.net.httpserver. The app's JVM reaches it as its HTTP proxy (http.proxyHost/http.proxyPort),
 * so requests arrive with absolute URIs; it routes on the path's last segment (the mall: on the action), answers the
 * envelope {success, msg, error_code, infor} the app's framework parses (the mall: the Gson bean shapes), serves a
 * fresh copy of stubs/server/portal-data.json on each start and keeps what the app stores in memory.
 */
package com.welvatro.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import xtom.frame.XtomConfig;
import xtom.frame.util.Md5Util;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class PortalServer {
	static final String HOST = "http://www.house-portal.example/";
	static final byte[] BLANK = Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAgAAAAGCAIAAABxZ0isAAAAD0lEQVR42mO4iwMwDKQEAG4ifFHRZWjlAAAAAElFTkSuQmCC");
	static final String[] SIGN_KEYS = {"YOUR_SIGN_KEY", "YOUR_SIGN_SECRET", "YOUR_API_TOKEN"};
	static final Pattern TOKEN = Pattern.compile("([^=@^~<#!]+)([=@^~<#!])(.*)");
	/*
	 * The portal's requests, one a line: name (the URL's last segment), kind, table, then tokens.
	 * Kinds: L list ({totalCount, listItems}, paged when "page" is sent), A the same never paged (the home page sends
	 * page "1" for its news), B bare array, G one row by "id" (404 if none),
	 * N a stored row (the params), V a saved flag (oper 1 on, 2 off; the type after the table), X coded in custom().
	 * "!" after the kind: a signed-in user (token) is needed. Tokens: a param (or a 'literal) against a field:
	 * = one of, @ among the field's items, ^ the district or its parent, ~ contains, lo,hi< range, # floor;
	 * P!f1,f2 sorts (1 f1 up, 2 f1 down, 3 f2 up...); +k=table.field[.own] joins the rows whose field is this row's id
	 * (or own field) and counts them; *n sets loveflag for saved-flag type n; !f,g refuses a second row alike;
	 * >k,k=f,k=#table.field (count of rows),k=@table.field (the row) projects; on N, 'v=f sets a field.
	 */
	static final String SPECS = """
			init X
			client_login X
			client_add X
			code_get X
			code_verify X
			password_reset X
			client_get X!
			client_save X!
			client_loginout X!
			file_upload_return_url X!
			get_chat_token X!
			house_save X!
			pub_house_list X!
			pub_house_get X!
			pub_house_remove X!
			pub_rec_house X!
			pub_un_rec_house X!
			pub_update_pub_date X!
			pub_update_date X!
			pub_house_pub X!
			pub_house_copy X!
			activity X
			index_phone X
			index_search_list X
			index_search_suggest_list X
			proxy_district_list X
			district_all_get L districts
			build_list L builds cityid^district_id min_price,max_price<price room_count@room_counts use_type=use_id min_area,max_area<min_area,max_area decoration_type=decoration_id school_id@school_ids tag_id@tagItems recent_openflag=open_flag online_type@online_types service_type@service_types keyword~name,address
			build_get G builds *1 +typeItems=house_types.build_id +replyItems=replies.build_id +blogItems=blogs.build_id +relatedItems=builds.district_id.district_id
			build_type_list L house_types build_id=build_id
			build_type_get G house_types *4 +replyItems=replies.type_id +relatedItems=builds.id.build_id
			build_reply_list L replies build_id=build_id type_id=type_id
			build_reply_add N! replies
			build_blog_list L blogs build_id=build_id
			build_blog_get G blogs
			build_tag_list L tags
			build_use_type_list L uses 'build@kinds
			build_love_operate V! builds 1
			build_type_love_operate V! house_types 4
			build_open_notice_add N notices 'open=type !phone,to_id,type
			build_price_notice_add N notices 'price=type !phone,to_id,type
			build_select_list L builds keyword~name
			map_build_list L builds cityid^district_id keyword~name >id,name,lng,lat,min_price=price,max_price=price
			second_house_list L houses '1=type '1=pubflag cityid^district_id min_price,max_price<price min_area,max_area<area room_count=room_count use_type=use_id build_type=build_type keyword~name,community_name,address school_id@schoolItems decoration_type=decoration_type from_type=from_type level#level setting_ids@setting_ids client_id=client_id orderby_type!area,price,unit_price
			second_house_get G houses '1,4=type *2
			second_house_use_list L uses 'second@kinds
			second_house_love_operate V! houses 2
			renting_house_list L houses '2,3=type '1=pubflag cityid^district_id min_price,max_price<price min_area,max_area<area use_type=use_id build_type=build_type keyword~name,community_name,address school_id@schoolItems decoration_type=decoration_type from_type=from_type level#level setting_ids@setting_ids client_id=client_id orderby_type!area,price
			renting_house_get G houses '2,3,5=type *3
			renting_house_use_list L uses 'rent@kinds
			renting_house_love_operate V! houses 3
			school_select_list L schools keytype=keytype
			community_get G communities
			community_all_list L communities keyword~name,address
			pub_use_list L uses type@types
			pub_setting_list L settings type@types
			hot_keyword_list L hot_keywords
			ads L ads position=position
			index_menu L menus
			index_top_nav L navs 'top=kind
			index_top_nav2 B navs 'jiaju=kind
			index_urgent_information_list L news '1=headline >id,name,thumb=imgurl
			index_second_hand_house_list L houses '1=type '1=pubflag '1=recflag >id,name,thumb=imgurl,path=district_namepath,price,area,tagItems=settingItems
			index_new_house_list L builds '1=rec >id,name,thumb=imgurl,path=district_namepath,price,min_area,max_area,tagItems,team=@teams.team_id,special=#specials.build_id
			index_news_nav L news_types
			index_recommendation_information_list A news type_id=type_id >id,name,thumb=imgurl,pubdate=regdate,click_count=clickcount,type_name
			news_list L news type_id=type_id keyword~name,summary
			blog_type_list L news_types
			blog_get G news
			article_comment_list L news_replies id=to_id
			article_comment N! news_replies
			index_agent_list L agents '1=rec
			agent_info G agents
			client_list_all L agents keyword~realname,company search_type!click_count,regdate >id,realname,avatar,company_name=company,click_count,fy_telphone=phone,count=#houses.client_id
			ask_list L asks type_id=type_id keyword~name,append
			ask_get G asks +relatedItems=asks.type_id.type_id
			ask_add N! asks
			article_list L articles type_id=type_id
			article_get G articles
			special_house_list L specials build_id=build_id keyword~name
			special_house_get G specials *5
			team_list L teams keyword~name
			team_get G teams +buildItems=builds.team_id
			team_apply_add N team_applies !phone,team_id
			team_apply_list L! team_applies user_id=client_id
			love_list L! loves user_id=client_id keytype=type
			loan_list L loans type_id=type_id
			loan_get G loans
			overseas_team_list L overseas keyword~name
			overseas_team_get G overseas
			telphone_list L phones
			proxy_use_list L uses 'second@kinds
			proxy_buy_house N proxy_buys
			advice_add N advices
			authen_price L service_prices
			authen_wxpay_ios X!
			authen_wxpay_detail G! orders user_id=client_id""";

	final HttpServer http;
	final JsonObject data;
	final Map<String, String[]> specs = new HashMap<>();
	final Map<String, String> codes = new HashMap<>(), temps = new HashMap<>(), parents = new HashMap<>(), places = new HashMap<>();
	final Map<String, byte[]> files = new HashMap<>();
	final Random random = new Random();
	int seq = 1000;

	PortalServer(int port) throws IOException {
		data = JsonParser.parseString(Files.readString(Paths.get("stubs/server/portal-data.json"))).getAsJsonObject();
		for (JsonElement u : table("users"))
			u.getAsJsonObject().addProperty("password", Md5Util.getMd5(XtomConfig.DATAKEY + Md5Util.getMd5(s(u, "password"))));
		walk(table("districts").get(0).getAsJsonObject(), null);
		for (String line : SPECS.split("\n")) {
			String[] t = line.trim().split(" +");
			specs.put(t[0], t);
		}
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	public static PortalServer start(int port) throws IOException {
		return new PortalServer(port);
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** A stored table (houses, users, loves, notices, team_applies, bonus_records, ...), as the server now holds it. */
	public synchronized JsonArray table(String name) {
		if (!data.has(name))
			data.add(name, new JsonArray());
		return data.getAsJsonArray(name);
	}

	/** The last code issued to the phone (the app shows no SMS). */
	public synchronized String code(String phone) {
		return codes.get(phone);
	}

	public static void main(String[] args) throws IOException {
		System.out.println("PortalServer on 127.0.0.1:" + start(Integer.parseInt(args[0])).port());
	}

	void walk(JsonObject d, String parent) {
		places.put(s(d, "id"), s(d, "name"));
		if (parent != null)
			parents.put(s(d, "id"), parent);
		if (d.has("districtItems"))
			for (JsonElement c : d.getAsJsonArray("districtItems"))
				walk(c.getAsJsonObject(), s(d, "id"));
	}

	synchronized void handle(HttpExchange ex) throws IOException {
		URI u = ex.getRequestURI();
		String last = u.getPath().substring(u.getPath().lastIndexOf('/') + 1), type = "application/json; charset=utf-8";
		byte[] out;
		if (last.endsWith(".png") || last.endsWith(".jpg")) {
			out = files.getOrDefault(last, BLANK);
			type = out == BLANK ? "image/png" : "image/jpeg";
		} else if (u.getPath().contains("/webview/parm/")) { // the pages the app shows in a WebView: ad_<id>, blog_<id>, article_<id>
			JsonObject r = find(table(Map.of("blog", "news", "article", "articles").getOrDefault(last.split("_")[0], "ads")), "id",
					last.substring(last.indexOf('_') + 1));
			out = ("<html><body>" + (r == null ? "页面不存在" : "<h3>" + s(r, "name") + "</h3>" + s(r, "content")) + "</body></html>").getBytes(UTF_8);
			type = "text/html; charset=utf-8";
		} else {
			Map<String, String> p = new HashMap<>();
			Map<String, byte[]> f = new HashMap<>();
			form(u.getRawQuery(), p);
			byte[] body = ex.getRequestBody().readAllBytes();
			String ct = ex.getRequestHeaders().getFirst("Content-Type");
			if (ct != null && ct.startsWith("multipart/"))
				multipart(new String(body, ISO_8859_1), ct.substring(ct.indexOf("boundary=") + 9), p, f);
			else
				form(new String(body, UTF_8), p);
			JsonObject r;
			try {
				r = "api".equals(p.get("c")) ? mall(p.get("a"), p) : portal(last, p, f);
			} catch (RuntimeException e) {
				e.printStackTrace();
				r = env(false, 500, "服务器错误：" + e, null);
			}
			out = r.toString().getBytes(UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, out.length);
		ex.getResponseBody().write(out);
		ex.close();
	}

	static void form(String s, Map<String, String> p) {
		if (s != null && !s.isEmpty())
			for (String kv : s.split("&")) {
				int i = kv.indexOf('=');
				if (i > 0)
					p.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
			}
	}

	static void multipart(String body, String boundary, Map<String, String> p, Map<String, byte[]> f) {
		for (String part : body.split(Pattern.quote("--" + boundary))) {
			int h = part.indexOf("\r\n\r\n");
			Matcher m = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
			if (!m.find())
				continue;
			byte[] v = part.substring(h + 4, part.length() - 2).getBytes(ISO_8859_1);
			if (part.substring(0, h).contains("filename="))
				f.put(m.group(1), v);
			else
				p.put(m.group(1), new String(v, UTF_8));
		}
	}

	// ---------------------------------------------------------------- the portal

	JsonObject portal(String name, Map<String, String> p, Map<String, byte[]> f) {
		String[] s = specs.get(name);
		if (s == null)
			return env(false, 404, "接口不存在：" + name, null);
		JsonObject user = null;
		String token = p.getOrDefault("token", "");
		if (!token.isEmpty() && (user = find(table("users"), "token", token)) == null)
			return env(false, 102, "登录已失效，请重新登录", null);
		if (user == null && s[1].endsWith("!"))
			return env(false, 102, "请先登录", null);
		if (user != null)
			p.put("user_id", s(user, "id"));
		switch (s[1].charAt(0)) {
			case 'L':
			case 'A':
			case 'B': {
				List<JsonObject> rows = rows(s, p);
				JsonArray a = new JsonArray();
				boolean paged = p.containsKey("page") && s[1].startsWith("L");
				int size = p.containsKey("count") ? (int) num(p.get("count")) : 10, from = (int) num(p.get("page")) * size;
				for (int i = paged ? from : 0; i < rows.size() && (!paged || i < from + size); i++)
					a.add(project(rows.get(i), s));
				if (s[1].startsWith("B"))
					return ok(a);
				JsonObject list = new JsonObject();
				list.addProperty("totalCount", rows.size());
				list.add("listItems", a);
				return ok(list);
			}
			case 'G': {
				JsonObject r = get(s, p);
				if (r == null)
					return env(false, 404, "信息不存在或已删除", null);
				if (name.equals("overseas_team_get")) // the keyword narrows the service's houses
					r.getAsJsonArray("buildItems").asList().removeIf(e -> !s(e, "name").contains(p.getOrDefault("keyword", "")));
				for (String t : s)
					if (t.startsWith("+")) {
						String[] kv = t.substring(1).split("="), tf = kv[1].split("\\.");
						JsonArray a = new JsonArray();
						for (JsonElement e : table(tf[0]))
							if (s(e, tf[1]).equals(s(r, tf.length > 2 ? tf[2] : "id")) && !(tf[0].equals(s[2]) && s(e, "id").equals(s(r, "id"))))
								a.add(e);
						r.add(kv[0], a);
						r.addProperty(kv[0].replace("Items", "_count"), String.valueOf(a.size()));
					} else if (t.startsWith("*"))
						r.addProperty("loveflag", user != null && loved(user, t.substring(1), s(r, "id")) != null ? "1" : "0");
				if (s[2].equals("houses"))
					for (int k = 3; k <= 5; k++) {
						JsonArray a = new JsonArray();
						rows(specs.get(name.replace("_get", "_list")), Map.of("house_id", s(r, "id"), "keytype", String.valueOf(k))).stream().limit(3).forEach(a::add);
						r.add("house" + (k - 2) + "Items", a);
					}
				return ok(arr(r));
			}
			case 'N': {
				JsonObject r = new JsonObject();
				p.forEach((k, v) -> r.addProperty(k.equals("user_id") ? "client_id" : k.equals("id") ? "to_id" : k, v));
				r.remove("token");
				if (user != null)
					for (String k : new String[]{"nickname", "avatar"})
						if (!r.has(k))
							r.add(k, user.get(k));
				for (String t : s)
					if (t.startsWith("'"))
						r.addProperty(t.substring(t.indexOf('=') + 1), t.substring(1, t.indexOf('=')));
				for (String t : s)
					if (t.startsWith("!"))
						for (JsonElement e : table(s[2]))
							if (Arrays.stream(t.substring(1).split(",")).allMatch(k -> s(e, k).equals(s(r, k))))
								return fail("您已提交过，请勿重复提交");
				r.addProperty("id", next());
				r.addProperty("regdate", now());
				insert(s[2], r);
				if (name.equals("team_apply_add")) {
					JsonObject team = find(table("teams"), "id", p.get("team_id"));
					if (team != null)
						team.addProperty("applycount", String.valueOf((int) num(s(team, "applycount")) + 1));
				}
				return env(true, 0, "提交成功", arr(r));
			}
			case 'V': {
				JsonObject h = find(table(s[2]), "id", p.get("id"));
				if (h == null)
					return env(false, 404, "信息不存在或已删除", null);
				JsonObject old = loved(user, s[3], s(h, "id"));
				if (old != null)
					table("loves").remove(old);
				if (!"1".equals(p.get("oper")))
					return env(true, 0, "已取消收藏", null);
				JsonObject l = new JsonObject();
				l.addProperty("id", next());
				l.addProperty("client_id", s(user, "id"));
				l.addProperty("type", s[3]);
				l.addProperty("to_id", s(h, "id"));
				l.addProperty("name", s(h, "name"));
				l.addProperty("regdate", now());
				insert("loves", l);
				return env(true, 0, "收藏成功", null);
			}
		}
		return custom(name, p, f, user);
	}

	JsonObject custom(String name, Map<String, String> p, Map<String, byte[]> f, JsonObject user) {
		String phone = p.getOrDefault("username", ""), id = p.getOrDefault("id", "");
		JsonArray users = table("users");
		switch (name) {
			case "init":
				return ok(arr(data.get("sys")));
			case "index_phone":
				return ok(data.getAsJsonObject("sys").get("sys_service_phone"));
			case "activity": {
				JsonObject a = find(table("lotteries"), "keyword", p.get("keyword"));
				return a == null ? fail("暂无抽奖活动") : ok(a.get("url"));
			}
			case "proxy_district_list":
				return ok(table("districts").get(0).getAsJsonObject().get("districtItems"));
			case "index_search_list": {
				JsonObject o = new JsonObject();
				Map<String, String> q = Map.of("keyword", p.getOrDefault("keyword", ""));
				String[][] counts = {{"build_count", "build_list"}, {"second_count", "second_house_list"},
						{"renting_count", "renting_house_list"}, {"ask_count", "ask_list"}, {"blog_count", "news_list"}};
				for (String[] c : counts)
					o.addProperty(c[0], String.valueOf(rows(specs.get(c[1]), q).size()));
				return ok(arr(o));
			}
			case "index_search_suggest_list": {
				JsonArray a = new JsonArray();
				for (String t : new String[]{"builds", "communities"})
					for (JsonElement e : table(t))
						if (s(e, "name").contains(p.getOrDefault("keyword", "")))
							a.add(obj("name", s(e, "name")));
				return ok(a);
			}
			case "client_login": {
				JsonObject u = find(users, "username", phone);
				if (u == null || !s(u, "password").equals(p.get("password")))
					return fail("用户名或密码错误");
				u.addProperty("token", UUID.randomUUID().toString());
				return ok(arr(me(u, u)));
			}
			case "code_get":
				codes.put(phone, String.format("%04d", random.nextInt(10000)));
				return env(true, 0, "验证码已发送", null);
			case "code_verify": {
				if (!p.getOrDefault("code", "").equals(codes.get(phone)))
					return fail("验证码错误");
				codes.remove(phone);
				String t = UUID.randomUUID().toString();
				temps.put(t, phone);
				return ok(arr(obj("temp_token", t)));
			}
			case "client_add": {
				if (!phone.equals(temps.get(p.get("temp_token"))))
					return fail("验证已失效，请重新获取验证码");
				if (find(users, "username", phone) != null)
					return fail("该手机号已注册");
				temps.remove(p.get("temp_token"));
				JsonObject u = obj("id", next());
				for (String k : new String[]{"username", "password", "nickname"})
					u.addProperty(k, p.get(k));
				u.addProperty("telephone", phone);
				u.addProperty("fy_telphone", phone);
				u.addProperty("clienttype", "1");
				u.addProperty("token", UUID.randomUUID().toString());
				users.add(u);
				return ok(arr(obj("token", s(u, "token"))));
			}
			case "password_reset": {
				JsonObject u = find(users, "username", temps.remove(p.getOrDefault("temp_token", "")));
				if (u == null)
					return fail("验证已失效，请重新获取验证码");
				u.addProperty("password", p.get("password"));
				return env(true, 0, "密码已重置", null);
			}
			case "client_get": {
				JsonObject u = find(users, "id", id);
				return u == null ? env(false, 404, "用户不存在", null) : ok(arr(me(u, user)));
			}
			case "client_save":
				for (String k : new String[]{"nickname", "realname", "fy_telphone", "qq", "avatar"})
					if (p.containsKey(k))
						user.addProperty(k, p.get(k));
				return env(true, 0, "保存成功", arr(me(user, user)));
			case "client_loginout":
				user.remove("token");
				return env(true, 0, "已退出登录", null);
			case "get_chat_token":
				return ok(new JsonPrimitive("chat_" + s(user, "id") + "_" + UUID.randomUUID()));
			case "file_upload_return_url": {
				if (!f.containsKey("temp_file"))
					return fail("请选择要上传的图片");
				String n = next() + ".jpg";
				files.put(n, f.get("temp_file"));
				JsonObject o = obj("item1", HOST + "uploads/" + n);
				o.addProperty("item2", HOST + "uploads/" + n);
				return ok(arr(o));
			}
			case "house_save": {
				JsonObject h = mine(id, user);
				boolean fresh = id.matches("|0|null");
				if (h == null && !fresh)
					return fail("房源不存在或已删除");
				if ("1".equals(p.get("pubflag")) && !member(user))
					return fail("您的会员已到期，请先开通会员");
				if (h == null) {
					h = obj("client_id", s(user, "id"));
					h.addProperty("from_type", s(user, "clienttype"));
					h.addProperty("checktype", "1");
					h.addProperty("recflag", "0");
					insert("houses", h);
				}
				for (Map.Entry<String, String> e : p.entrySet())
					if (!e.getKey().matches("token|user_id|id"))
						h.addProperty(e.getKey(), e.getValue());
				h.addProperty("id", fresh ? next() : id);
				renew(h, (int) num(p.getOrDefault("valid_count", "30")));
				return env(true, 0, "1".equals(p.get("pubflag")) ? "发布成功" : "保存成功", null);
			}
			case "pub_house_list": {
				// keytype 1 published, 2 drafts, 3 off the shelf, 4 removed; select_type 1 recommended, 2 awaiting
				// review, 3 individuals' published listings (for agents to copy); from_type 1 for sale, 2 for rent
				String kt = p.getOrDefault("keytype", "1"), st = p.getOrDefault("select_type", "0"), ft = p.getOrDefault("from_type", "0");
				List<JsonObject> rows = new ArrayList<>();
				for (JsonElement e : table("houses")) {
					JsonObject h = house(e.getAsJsonObject());
					boolean pool = st.equals("3") && kt.equals("1");
					if ((pool ? !s(h, "client_id").equals(s(user, "id")) && s(h, "from_type").equals("1") && s(h, "pubflag").equals("1")
							: s(h, "client_id").equals(s(user, "id")) && s(h, "pubflag").equals(new String[]{"1", "0", "3", "2"}[(int) num(kt) - 1]))
							&& (!st.equals("1") || s(h, "recflag").equals("1")) && (!st.equals("2") || s(h, "checktype").equals("1"))
							&& (ft.equals("0") || ft.equals("1") == s(h, "type").matches("[14]"))
							&& (s(h, "name") + s(h, "community_name")).contains(p.getOrDefault("keyword", ""))) {
						h.addProperty("keytype", kt);
						h.addProperty("select_type", st);
						rows.add(h);
					}
				}
				JsonObject list = new JsonObject();
				list.addProperty("totalCount", rows.size());
				JsonArray a = new JsonArray();
				int size = p.containsKey("count") ? (int) num(p.get("count")) : 10, from = (int) num(p.get("page")) * size;
				rows.stream().skip(from).limit(size).forEach(a::add);
				list.add("listItems", a);
				return ok(list);
			}
			case "pub_house_get": {
				JsonObject h = find(table("houses"), "id", id);
				return h == null ? env(false, 404, "房源不存在或已删除", null) : ok(arr(house(h)));
			}
			case "authen_wxpay_ios": { // an unpaid order for one of the membership periods
				JsonObject o = find(table("service_prices"), "id", id);
				if (o == null)
					return fail("请选择服务时长");
				o = o.deepCopy();
				o.addProperty("id", next());
				o.addProperty("client_id", s(user, "id"));
				o.addProperty("paystatus", "0");
				o.addProperty("regdate", now());
				insert("orders", o);
				return ok(arr(o));
			}
			case "pub_update_date":
				for (String pair : p.getOrDefault("ids", "").split("\\|")) { // id,type|id,type
					JsonObject h = mine(pair.split(",")[0], user);
					if (h != null)
						touch(h);
				}
				return env(true, 0, "刷新成功", null);
		}
		JsonObject h = name.equals("pub_house_copy") ? find(table("houses"), "id", id) : mine(id, user);
		if (h == null)
			return fail("房源不存在或已删除");
		switch (name) {
			case "pub_house_remove":
				if (s(h, "pubflag").equals("1"))
					h.addProperty("pubflag", "2");
				else
					table("houses").remove(h);
				return env(true, 0, "删除成功", null);
			case "pub_rec_house":
			case "pub_un_rec_house":
				h.addProperty("recflag", name.equals("pub_rec_house") ? "1" : "0");
				return env(true, 0, "操作成功", null);
			case "pub_update_pub_date":
				touch(h);
				return env(true, 0, "刷新成功", null);
			case "pub_house_pub":
				if (!member(user))
					return fail("您的会员已到期，请先开通会员");
				h.addProperty("pubflag", "1");
				renew(h, (int) num(s(h, "valid_count")));
				return env(true, 0, "发布成功", null);
			default: { // pub_house_copy
				JsonObject c = h.deepCopy();
				c.addProperty("id", next());
				c.addProperty("client_id", s(user, "id"));
				c.addProperty("from_type", s(user, "clienttype"));
				c.addProperty("pubflag", "0");
				c.addProperty("recflag", "0");
				insert("houses", c);
				return env(true, 0, "复制成功", null);
			}
		}
	}

	/** Individuals publish freely; an agent while the membership lasts. */
	boolean member(JsonObject user) {
		return !s(user, "clienttype").equals("2") || s(user, "authen_enddate").compareTo(now().substring(0, 10)) >= 0;
	}

	/** The house if it belongs to the user. */
	JsonObject mine(String id, JsonObject user) {
		JsonObject h = find(table("houses"), "id", id);
		return h != null && s(h, "client_id").equals(s(user, "id")) ? h : null;
	}

	void touch(JsonObject h) {
		h.addProperty("regdate", now());
		h.addProperty("updateflag", "1");
	}

	void renew(JsonObject h, int days) {
		SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd");
		h.addProperty("valid_startdate", d.format(new Date()));
		h.addProperty("valid_enddate", d.format(new Date(System.currentTimeMillis() + (days > 0 ? days : 30) * 86400000L)));
		h.addProperty("regdate", now());
	}

	JsonObject me(JsonObject u, JsonObject user) {
		JsonObject o = u.deepCopy();
		o.remove("password");
		if (u != user)
			o.remove("token");
		return o;
	}

	JsonObject loved(JsonObject user, String type, String id) {
		for (JsonElement e : table("loves"))
			if (s(e, "client_id").equals(s(user, "id")) && s(e, "type").equals(type) && s(e, "to_id").equals(id))
				return e.getAsJsonObject();
		return null;
	}

	/** A house as the app reads it (decoration, nature and poster as ids, which OldHouse and Send name): with its
	 *  community, district, poster, use, settings and images. */
	JsonObject house(JsonObject h) {
		JsonObject r = h.deepCopy(), c = find(table("communities"), "id", s(h, "community_id")), u = find(table("users"), "id", s(h, "client_id"));
		if (c != null) {
			for (String k : new String[]{"district_id", "lat", "lng", "schoolItems"})
				r.add(k, c.get(k));
			r.addProperty("community_name", s(c, "name"));
			r.addProperty("community_brief", s(c, "brief"));
		}
		String d = s(r, "district_id"), pd = parents.getOrDefault(d, "");
		r.addProperty("district_name", places.getOrDefault(d, ""));
		r.addProperty("district_namepath", (parents.containsKey(pd) ? places.get(pd) + " " : "") + places.getOrDefault(d, ""));
		JsonObject use = find(table("uses"), "id", s(h, "use_id"));
		r.addProperty("use_name", use == null ? "" : s(use, "name"));
		JsonArray sets = new JsonArray(), images = new JsonArray();
		for (JsonElement e : table("settings"))
			if (Arrays.asList(s(h, "setting_ids").split(",")).contains(s(e, "id")))
				sets.add(e);
		r.add("settingItems", sets);
		for (String pair : s(h, "imgurls").split(";"))
			if (!pair.isEmpty()) {
				JsonObject i = obj("imgurl", pair.split(",")[0]); // the app writes "small,large"
				i.addProperty("imgurlbig", pair.split(",")[pair.split(",").length - 1]);
				images.add(i);
			}
		r.add("imageItems", images);
		if (images.size() > 0) {
			r.add("imgurl", images.get(0).getAsJsonObject().get("imgurl"));
			r.add("imgurlbig", images.get(0).getAsJsonObject().get("imgurlbig"));
		}
		r.addProperty("unit_price", num(s(h, "area")) > 0 ? Math.round(num(s(h, "price")) / num(s(h, "area"))) : 0);
		if (u != null)
			for (String k : new String[]{"avatar", "nickname", "username"})
				r.add(k, u.get(k));
		return r;
	}

	JsonObject get(String[] s, Map<String, String> p) {
		for (JsonObject r : rows(s, p))
			if (s(r, "id").equals(p.get("id")))
				return r;
		return null;
	}

	/** The rows of the spec's table that pass its filters, sorted; for houses with a house_id, those like it
	 *  (keytype 3 same community, 4 price within a fifth, 5 same district). */
	List<JsonObject> rows(String[] s, Map<String, String> p) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : table(s[2])) {
			JsonObject r = s[2].equals("houses") ? house(e.getAsJsonObject()) : e.getAsJsonObject().deepCopy();
			if (Arrays.stream(s).skip(3).allMatch(t -> test(r, t, p)))
				out.add(r);
		}
		String hid = p.getOrDefault("house_id", "");
		JsonObject b = hid.isEmpty() ? null : find(table("houses"), "id", hid);
		if (b != null) {
			JsonObject h = house(b);
			int k = (int) num(p.get("keytype"));
			out.removeIf(r -> s(r, "id").equals(hid) || !(k == 3 ? s(r, "community_id").equals(s(h, "community_id"))
					: k == 4 ? Math.abs(num(s(r, "price")) - num(s(h, "price"))) <= num(s(h, "price")) / 5
					: s(r, "district_id").equals(s(h, "district_id"))));
		}
		for (String t : s) {
			Matcher m = TOKEN.matcher(t);
			int n = m.matches() && m.group(2).equals("!") ? (int) num(p.getOrDefault(m.group(1), "").split(",")[0]) : 0;
			String[] fs = n > 0 ? m.group(3).split(",") : new String[0];
			if (n > 0 && (n - 1) / 2 < fs.length) {
				String f = fs[(n - 1) / 2];
				out.sort((x, y) -> (n % 2 == 1 ? 1 : -1) * (num(s(x, f)) != num(s(y, f)) ? Double.compare(num(s(x, f)), num(s(y, f))) : s(x, f).compareTo(s(y, f))));
			}
		}
		return out;
	}

	boolean test(JsonObject r, String t, Map<String, String> p) {
		Matcher m = TOKEN.matcher(t);
		if (!m.matches() || t.startsWith("+") || t.startsWith(">"))
			return true;
		String l = m.group(1), op = m.group(2), f = m.group(3);
		if (op.equals("<")) { // in any of the ranges: the app sends several as comma-joined lists ("0,150" / "60,0")
			String[] fs = f.split(","), los = p.getOrDefault(l.split(",")[0], "").split(","), his = p.getOrDefault(l.split(",")[1], "").split(",");
			for (int i = 0; i < Math.max(los.length, his.length); i++) {
				double lo = num(i < los.length ? los[i] : ""), hi = num(i < his.length ? his[i] : "");
				if (num(s(r, fs[fs.length - 1])) >= lo && (hi == 0 || num(s(r, fs[0])) <= hi))
					return true;
			}
			return false;
		}
		String v = l.startsWith("'") ? l.substring(1) : p.getOrDefault(l, "");
		List<String> vs = Arrays.asList(v.split(","));
		if (v.isEmpty() || op.equals("!") || "=@^".contains(op) && vs.contains("0"))
			return true;
		String x = s(r, f);
		switch (op) {
			case "=":
				return vs.contains(x);
			case "@":
				return !Collections.disjoint(vs, items(r.get(f)));
			case "^":
				return vs.contains(x) || vs.contains(parents.get(x));
			case "~":
				return Arrays.stream(f.split(",")).anyMatch(k -> s(r, k).contains(v));
			default: // # floors: "a,b", "13" (above 12) or one floor
				double n = num(x);
				return vs.size() == 2 ? n >= num(vs.get(0)) && n <= num(vs.get(1)) : v.equals("13") ? n >= 13 : n == num(v);
		}
	}

	JsonObject project(JsonObject r, String[] s) {
		String spec = Arrays.stream(s).filter(t -> t.startsWith(">")).findFirst().orElse(null);
		if (spec == null)
			return r;
		JsonObject o = new JsonObject();
		for (String k : spec.substring(1).split(",")) {
			String[] kv = k.split("=");
			String f = kv[kv.length - 1];
			String[] tf = f.substring(1).split("\\.");
			JsonElement v = f.startsWith("#") ? new JsonPrimitive(String.valueOf(table(tf[0]).asList().stream().filter(e -> s(e, tf[1]).equals(s(r, "id"))).count()))
					: f.startsWith("@") ? find(table(tf[0]), "id", s(r, tf[1])) : r.get(f);
			if (v != null)
				o.add(kv[0], v);
		}
		return o;
	}

	// ---------------------------------------------------------------- the mall

	JsonObject mall(String a, Map<String, String> p) {
		JsonObject r = new JsonObject(), in = new JsonObject(), user = find(table("users"), "id", p.get("user_id"));
		r.addProperty("success", true);
		r.addProperty("msg", "");
		if (a.matches("add_.*|activity_vote|bonus_.*|goods_manage")) {
			if (!signed(a, p))
				return fail("签名错误");
			if (user == null && !a.equals("bonus_record_manage"))
				return fail("请先登录");
		}
		JsonObject g = find(table("goods"), "id", p.get("goods_id"));
		JsonObject b = find(table("brands"), "brand_id", p.get("brand_id"));
		switch (a) {
			case "index":
				for (JsonElement e : table("mall_ads")) {
					if (!in.has(s(e, "list")))
						in.add(s(e, "list"), new JsonArray());
					in.getAsJsonArray(s(e, "list")).add(e);
				}
				in.add("promotionList", mallRows("goods", "'1=promote", p));
				break;
			case "goods_style":
				r.add("infor", table("styles"));
				return r;
			case "cat_list": {
				JsonArray c = new JsonArray();
				cats(p.getOrDefault("cat_id", ""), 1, c);
				r.add("infor", c);
				return r;
			}
			case "goods_list": {
				JsonArray c = new JsonArray();
				cats(p.getOrDefault("cat_id", ""), 1, c);
				StringBuilder ids = new StringBuilder(p.getOrDefault("cat_id", ""));
				c.forEach(e -> ids.append(",").append(s(e, "id")));
				p.put("cat_ids", ids.toString());
				in.add("goods", mallRows("goods", "cat_ids=cat_id keyword~name value_small,value_big<shop_price style=style_id brand_id=brand_id", p));
				break;
			}
			case "goods_detail":
			case "goods_properties":
				if (g == null)
					return fail("商品不存在或已下架");
				if (a.equals("goods_properties")) {
					in.add("pro", g.get("pro"));
					break;
				}
				in = g.deepCopy();
				in.add("goods_name", g.get("name"));
				in.add("bonus", mallRows("coupons", "'goods=kind goods_id=goods_id", p));
				in.add("bonus_brand", mallRows("coupons", "'brand=kind brand_id=brand_id", Map.of("brand_id", s(g, "brand_id"))));
				break;
			case "brand_detail":
				if (b == null)
					return fail("品牌不存在");
				in = b.deepCopy();
				in.add("bonus_brand", mallRows("coupons", "'brand=kind brand_id=brand_id", Map.of("brand_id", s(b, "brand_id"))));
				break;
			case "goods_comment":
			case "brand_comment":
				in.add("comments", mallRows("comments", a.equals("goods_comment") ? "'" + p.get("goods_id") + "=goods_id" : "'" + p.get("brand_id") + "=brand_id", p));
				break;
			case "add_bonus":
			case "activity_vote": {
				boolean bonus = a.equals("add_bonus");
				String what = bonus ? p.get("bonus_id") : p.get("act_id"), t = bonus ? "bonus_records" : "activity_votes";
				if (bonus && find(table("coupons"), "type_id", what) == null)
					return fail("优惠券不存在");
				for (JsonElement e : table(t))
					if (s(e, "user_id").equals(s(user, "id")) && s(e, bonus ? "bonus_id" : "act_id").equals(what))
						return fail(bonus ? "您已领取过该优惠券" : "您已报名该活动");
				JsonObject rec = obj(bonus ? "bonus_id" : "act_id", what);
				rec.addProperty("user_id", s(user, "id"));
				rec.addProperty("user_name", p.getOrDefault("name", s(user, "nickname")));
				rec.addProperty("phone", p.getOrDefault("phone", s(user, "telephone")));
				rec.addProperty("add_time", System.currentTimeMillis() / 1000);
				table(t).add(rec);
				r.addProperty("msg", bonus ? "领取成功" : "报名成功");
				return r;
			}
			case "add_comment": { // a review of goods (goods_id) or of a brand (brand_id), newest first
				if (p.getOrDefault("content", "").isBlank())
					return fail("请输入评价内容");
				if (g == null && b == null)
					return fail("商品或品牌不存在");
				JsonObject c = obj("id", next());
				c.addProperty("goods_id", s(g, "id"));
				c.addProperty("brand_id", g != null ? s(g, "brand_id") : s(b, "brand_id"));
				c.addProperty("user_id", s(user, "id"));
				for (String k : new String[]{"username", "content", "rank"})
					c.addProperty(k, p.get(k));
				c.addProperty("add_time", now().substring(0, 16));
				insert("comments", c);
				r.addProperty("msg", "评价成功");
				return r;
			}
			case "goods_manage": { // the goods of the brands the user keeps
				JsonArray c = new JsonArray();
				for (JsonElement e : table("goods"))
					if (s(find(table("brands"), "brand_id", s(e, "brand_id")), "user_id").equals(s(user, "id"))) {
						JsonObject o = obj("goods_name", s(e, "name"));
						o.addProperty("goods_img", s(e, "goods_img"));
						c.add(o);
					}
				r.add("infor", c);
				return r;
			}
			case "bonus_manage":
				r.add("infor", mallRows("coupons", "'" + s(user, "id") + "=user_id", p));
				return r;
			case "bonus_list": {
				JsonArray c = new JsonArray();
				for (JsonElement e : table("bonus_records"))
					if (s(e, "user_id").equals(s(user, "id")))
						c.add(find(table("coupons"), "type_id", s(e, "bonus_id")));
				r.add("infor", c);
				return r;
			}
			case "bonus_record_manage": { // who claimed the coupon: the coupon with each claim's user and time
				JsonArray c = new JsonArray();
				for (JsonElement e : mallRows("bonus_records", "'" + p.get("bonus_id") + "=bonus_id", p)) {
					JsonObject o = find(table("coupons"), "type_id", s(e, "bonus_id")).deepCopy();
					e.getAsJsonObject().entrySet().forEach(kv -> o.add(kv.getKey(), kv.getValue()));
					c.add(o);
				}
				r.add("infor", c);
				return r;
			}
			default:
				return fail("接口不存在：" + a);
		}
		r.add("infor", in);
		return r;
	}

	JsonArray mallRows(String table, String filters, Map<String, String> p) {
		JsonArray a = new JsonArray();
		rows(("- L " + table + " " + filters).split(" "), p).forEach(a::add);
		return a;
	}

	void cats(String parent, int level, JsonArray out) {
		for (JsonElement e : table("categories"))
			if (s(e, "parent_id").equals(parent)) {
				JsonObject c = e.getAsJsonObject().deepCopy();
				c.addProperty("level", level);
				out.add(c);
				cats(s(c, "id"), level + 1, out);
			}
	}

	/** sign = md5(key|datetime|action) with one of the app's keys (the app reads the clock twice: a second's slack). */
	boolean signed(String a, Map<String, String> p) {
		long t = (long) num(p.get("datetime"));
		for (String k : SIGN_KEYS)
			for (long s = t - 1; s <= t; s++)
				if (Md5Util.getMd5(k + "|" + s + "|" + a).equals(p.get("sign")))
					return true;
		return false;
	}

	// ---------------------------------------------------------------- helpers

	static JsonObject env(boolean ok, int code, String msg, JsonElement infor) {
		JsonObject o = new JsonObject();
		o.addProperty("success", ok);
		o.addProperty("msg", msg);
		o.addProperty("error_code", code);
		o.add("infor", infor);
		return o;
	}

	static JsonObject ok(JsonElement infor) {
		return env(true, 0, "操作成功", infor);
	}

	static JsonObject fail(String msg) {
		return env(false, 1, msg, null);
	}

	static JsonArray arr(JsonElement e) {
		JsonArray a = new JsonArray();
		a.add(e);
		return a;
	}

	static JsonObject obj(String k, String v) {
		JsonObject o = new JsonObject();
		o.addProperty(k, v);
		return o;
	}

	static String s(JsonElement o, String k) {
		JsonElement v = o == null || !o.isJsonObject() ? null : o.getAsJsonObject().get(k);
		return v == null || !v.isJsonPrimitive() ? "" : v.getAsString();
	}

	static double num(String s) {
		try {
			return Double.parseDouble(s);
		} catch (RuntimeException e) {
			return 0;
		}
	}

	/** A field's items: the ids of an array's objects (or its strings), or a comma-separated text split. */
	static List<String> items(JsonElement e) {
		List<String> out = new ArrayList<>();
		if (e != null && e.isJsonArray())
			for (JsonElement i : e.getAsJsonArray())
				out.add(i.isJsonObject() ? s(i, "id") : i.getAsString());
		else if (e != null && e.isJsonPrimitive())
			out.addAll(Arrays.asList(e.getAsString().split(",")));
		return out;
	}

	static JsonObject find(JsonArray t, String k, String v) {
		for (JsonElement e : t)
			if (v != null && s(e, k).equals(v))
				return e.getAsJsonObject();
		return null;
	}

	void insert(String t, JsonObject r) {
		JsonArray a = arr(r);
		a.addAll(table(t));
		data.add(t, a);
	}

	String next() {
		return String.valueOf(++seq);
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
