/*
 * Opens the OnekeyShare share panel for a brand, a goods item or a given URL. Each method builds
 * its link: brand_url plus id, goods_url plus id, or url unchanged. It then clears any Sina Weibo
 * authorization, adds a copy-link button that puts that link on the clipboard, sets the title,
 * text, links and an optional image, and shows the panel. The URL variant also reads the copy-link
 * logo from drawable instead of mipmap.
 */
package com.welvatro.jyfcw.jiaju;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.welvatro.jyfcw.R;

public class ShareUtils {
	public static void showShareView(final Context context, final String id, String title, String imagePath) {


		OnekeyShare oks = new OnekeyShare();

		Platform sina_weibo1 = ShareSDK.getPlatform(SinaWeibo.NAME);
		// The client check only prints to standard output and does not change what is shared.
		if (sina_weibo1.isClientValid()) {
			System.out.println("安装了新浪微博");
		} else {
			System.out.println("没有安装了新浪微博");
		}
		// 判断指定平台是否已经完成授权
		if (sina_weibo1.isAuthValid()) {
			// 取消授权

			sina_weibo1.removeAccount(true);
			ShareSDK.removeCookieOnAuthorize(true);
		}

		//设置标题的图标并监听事件
		Bitmap enableLogo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ssdk_oks_classic_copylink);
		String label = "复制链接";
		// The listener captures context and id and rebuilds the link on each click. brand_url is
		// declared below, but as a static final constant it is already set here.
		View.OnClickListener listener = new View.OnClickListener() {
			public void onClick(View v) {


				//获取剪贴板管理器：
				ClipboardManager cm = (ClipboardManager) context
						.getSystemService(Context.CLIPBOARD_SERVICE);
				// 创建普通字符型ClipData
				ClipData mClipData = ClipData.newPlainText("news_url", brand_url+id);
				// 将ClipData内容放到系统剪贴板里。
				cm.setPrimaryClip(mClipData);


			}
		};
		oks.setCustomerLogo(enableLogo, label, listener);

		//关闭sso授权
		oks.disableSSOWhenAuthorize();
		// title标题，微信、QQ和QQ空间等平台使用
		oks.setTitle(title);
		// text是分享文本，所有平台都需要这个字段
		oks.setText(title);
		// The image and title link are set only for a non-null, non-empty imagePath; otherwise the
		// share carries title, text and links but no image.
		if (imagePath != null && !imagePath.equals("")) {
			oks.setImageUrl(imagePath);
			oks.setTitleUrl(brand_url + id);
		}
		// For example, id "15" gives a link ending in brand_id=15. The id is appended without
		// encoding, so it must already be valid in a URL.
		oks.setUrl(brand_url + id);

		oks.setSite("示例应用");

		oks.setSiteUrl(brand_url + id);
		// 启动分享GUI
		oks.show(context);

	}

	public static final String brand_url = "http://home-shop.example/jiaju/mobile/index.php?m=default&c=goods&a=brand_share&brand_id=";

	/**
	 * Same steps as showShareView, but every link, including the clipboard text, is goods_url plus
	 * id.
	 */
	public static void showGoodsView(final Context context, final String id, String title, String imagePath) {


		OnekeyShare oks = new OnekeyShare();

		Platform sina_weibo1 = ShareSDK.getPlatform(SinaWeibo.NAME);
		if (sina_weibo1.isClientValid()) {
			System.out.println("安装了新浪微博");
		} else {
			System.out.println("没有安装了新浪微博");
		}
		// 判断指定平台是否已经完成授权
		if (sina_weibo1.isAuthValid()) {
			// 取消授权

			sina_weibo1.removeAccount(true);
			ShareSDK.removeCookieOnAuthorize(true);
		}

		//设置标题的图标并监听事件
		Bitmap enableLogo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ssdk_oks_classic_copylink);
		String label = "复制链接";
		View.OnClickListener listener = new View.OnClickListener() {
			public void onClick(View v) {


				//获取剪贴板管理器：
				ClipboardManager cm = (ClipboardManager) context
						.getSystemService(Context.CLIPBOARD_SERVICE);
				// 创建普通字符型ClipData
				ClipData mClipData = ClipData.newPlainText("news_url", goods_url+id);
				// 将ClipData内容放到系统剪贴板里。
				cm.setPrimaryClip(mClipData);


			}
		};
		oks.setCustomerLogo(enableLogo, label, listener);

		//关闭sso授权
		oks.disableSSOWhenAuthorize();
		// title标题，微信、QQ和QQ空间等平台使用
		oks.setTitle(title);
		// text是分享文本，所有平台都需要这个字段
		oks.setText(title);
		if (imagePath != null && !imagePath.equals("")) {
			oks.setImageUrl(imagePath);
			oks.setTitleUrl(goods_url + id);
		}
		oks.setUrl(goods_url + id);

		oks.setSite("示例应用");

		oks.setSiteUrl(goods_url + id);
		// 启动分享GUI
		oks.show(context);

	}

	/**
	 * goods_id is the last query parameter, so the appended id becomes its value.
	 */
	public static final String goods_url = "http://home-shop.example/jiaju/mobile/index.php?m=default&c=goods&a=goods_share&goods_id=";

	/**
	 * url is used unchanged for the clipboard text, title link, link and site link.
	 */
	public static void showShareView_url(final Context context, final String url, String title, String imagePath) {


		OnekeyShare oks = new OnekeyShare();

		Platform sina_weibo1 = ShareSDK.getPlatform(SinaWeibo.NAME);
		if (sina_weibo1.isClientValid()) {
			System.out.println("安装了新浪微博");
		} else {
			System.out.println("没有安装了新浪微博");
		}
		// 判断指定平台是否已经完成授权
		if (sina_weibo1.isAuthValid()) {
			// 取消授权

			sina_weibo1.removeAccount(true);
			ShareSDK.removeCookieOnAuthorize(true);
		}

		//设置标题的图标并监听事件
		Bitmap enableLogo = BitmapFactory.decodeResource(context.getResources(), R.drawable.ssdk_oks_classic_copylink);
		String label = "复制链接";
		View.OnClickListener listener = new View.OnClickListener() {
			public void onClick(View v) {


				//获取剪贴板管理器：
				ClipboardManager cm = (ClipboardManager) context
						.getSystemService(Context.CLIPBOARD_SERVICE);
				// 创建普通字符型ClipData
				ClipData mClipData = ClipData.newPlainText("news_url", url);
				// 将ClipData内容放到系统剪贴板里。
				cm.setPrimaryClip(mClipData);


			}
		};
		oks.setCustomerLogo(enableLogo, label, listener);

		//关闭sso授权
		oks.disableSSOWhenAuthorize();
		// title标题，微信、QQ和QQ空间等平台使用
		oks.setTitle(title);
		// text是分享文本，所有平台都需要这个字段
		oks.setText(title);
		if (imagePath != null && !imagePath.equals("")) {
			oks.setImageUrl(imagePath);
			oks.setTitleUrl(url);
		}
		oks.setUrl(url);

		oks.setSite("示例应用");

		oks.setSiteUrl(url);
		// 启动分享GUI
		oks.show(context);

	}

}
