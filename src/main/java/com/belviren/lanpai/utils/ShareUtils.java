/*
 * Builds ShareSDK share requests from a ShareParam and sends them to Sina Weibo or WeChat;
 * buildShareParam fills that ShareParam from DataManager's current promotion. The promotion key,
 * "idphoto" or "pandavisa", decides whether the image comes as a file copied from assets or as a
 * web URL. Both share methods choose the Weibo branch by comparing platformName with == against
 * sinaWeiboName, so the caller must pass that same String object, and every other name gets a
 * webpage share.
 */
package com.belviren.lanpai.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.belviren.lanpai.base.BaseApplication;
import com.belviren.lanpai.bean.dm.DataManager;

public class ShareUtils {
	/**
	 * Platform names to pass as platformName to the share methods and ShareSDK.getPlatform.
	 */
	public static final String wechatName = Wechat.NAME;// 微信好友
	public static final String wechatMomentsName = WechatMoments.NAME;// 微信朋朋友圈
	public static final String sinaWeiboName = SinaWeibo.NAME;// 新浪微博

	/**
	 * 分享网页 包括 title(标题) text(描述) imagePath(图片路径) imageUrl(图片链接) etc..
	 * 
	 * @param param
	 * @param context
	 * @param platformName
	 */
	public static void shareWebPage(ShareParam param, Context context,
			String platformName, PlatformActionListener platformActionListener) {
		Platform platform = ShareSDK.getPlatform(platformName);
		// Weibo gets an image share with no URL field; the link is concatenated straight after
		// param.text with no separator, so a null text or url appears as the word null.
		if (platformName == sinaWeiboName) {
			// 新浪微博
			ShareParams sp = new ShareParams();
			sp.setShareType(Platform.SHARE_IMAGE);
			sp.setTitle(param.title);
			sp.setText(param.text + param.url);
			// TextUtils.isEmpty treats null and "" alike, so an empty path falls through to the
			// image URL.
			if (!TextUtils.isEmpty(param.imagePath)) {
				sp.setImagePath(param.imagePath);
			} else if (!TextUtils.isEmpty(param.imageUrl)) {
				sp.setImageUrl(param.imageUrl);
			}
			platform.setPlatformActionListener(platformActionListener);
			platform.share(sp);
		} else {// 微信好友，微信朋友圈
				// 微信 WechatMoments（点击事件传进来的） 朋友圈
			ShareParams sp = new ShareParams();
			// WeChat gets a webpage share with both image fields and the URL passed on unchecked,
			// nulls included.
			sp.setShareType(Platform.SHARE_WEBPAGE);
			sp.setTitle(param.title); // 分享标题
			sp.setText(param.text);
			sp.setImageUrl(param.imageUrl);
			sp.setImagePath(param.imagePath);
			sp.setUrl(param.url);
			platform.setPlatformActionListener(platformActionListener); // 设置分享事件回调

			// 执行图文分享
			platform.share(sp);
		}
	}

	/**
	 * 分享text 和 image(以本地址或者网络地址分享图片，专门考虑sina分享的需要)
	 * 
	 * @param param
	 *            分享的参数 包含 title text imagePath imageUrl etc...
	 * @param context
	 *            上下文
	 * @param platformName
	 *            分享的社交名称
	 * @param platformActionListener
	 *            分享事件回调
	 */
	public static void shareWithSinaOrImage(ShareParam param, Context context,
			String platformName, PlatformActionListener platformActionListener) {

		Platform platform = ShareSDK.getPlatform(platformName);
		// Here Weibo gets a webpage share with its own URL field, and the image field set depends
		// on the promotion key; for any other key neither image field is set.
		if (platformName == sinaWeiboName) {
			ShareParams sp = new ShareParams();
			sp.setShareType(Platform.SHARE_WEBPAGE);
			sp.setTitle(param.title); // 分享标题
			sp.setText(param.text);

			if (TextUtils.equals(DataManager.getInstance()
					.getSharePromotion(),
					"idphoto")) {
				// 证件照的时候， 直接传入一个本地路径图片
				sp.setImagePath(param.imagePath);
			} else if (TextUtils.equals(DataManager.getInstance()
					.getSharePromotion(),
					"pandavisa")) {
				// 熊猫签证时， 传入一个网络地址的图片
				sp.setImageUrl(param.imageUrl);
			}
			sp.setUrl(param.url);
			platform.setPlatformActionListener(platformActionListener); // 设置分享事件回调

			// 执行图文分享
			platform.share(sp);

		} else {
			// 微信 WechatMoments（点击事件传进来的） 朋友圈
			ShareParams sp = new ShareParams();
			sp.setShareType(Platform.SHARE_WEBPAGE);
			sp.setTitle(param.title); // 分享标题
			sp.setText(param.text);
			sp.setImageUrl(param.imageUrl);
			sp.setImagePath(param.imagePath);
			sp.setUrl(param.url);
			platform.setPlatformActionListener(platformActionListener); // 设置分享事件回调

			// 执行图文分享
			platform.share(sp);
		}
	}

	/**
	 * 构建分享参数设置 包括 title imagePath等
	 * 
	 * @return
	 */
	public static ShareParam buildShareParam() {
		// 构建分享参数
		ShareParam param = new ShareParam();
		// 设置Title
		param.title = DataManager.getInstance()
				.getSharePromotionTitle();
		// Content
		param.text = DataManager.getInstance()
				.getSharePromotionContent();
		// ImagePath 本地图片的路径
		if (TextUtils.equals(DataManager.getInstance()
				.getSharePromotion(),
				"idphoto")) {
			// Copies the bundled asset into local storage and uses the returned path as the local
			// image.
			param.imagePath = GetAssetsFileUtils.copyAssetToLocal(
					BaseApplication.getContext(),
					"ic_idphoto.png");
		} else if (TextUtils.equals(DataManager.getInstance()
				.getSharePromotion(),
				"pandavisa")) {
			// ImageUrl 图片的网络链接
			param.imageUrl = DataManager.getInstance()
					.getSharePromotionImg();
		}
		// Url 资源链接
		param.url = DataManager.getInstance()
				.getSharePromotionUrlAndroid();

		// For a promotion key other than the two handled, both imagePath and imageUrl stay null.
		return param;
	}

}
