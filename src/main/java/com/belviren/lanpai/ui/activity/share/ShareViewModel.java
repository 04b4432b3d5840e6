/*
 * Holds the share content and the commands the share layout binds to. initShareParam, called from
 * the activity's initData, fills shareParam. Each of the three share commands checks that its
 * target app is installed, hands shareParam and the platform name to ShareUtils.shareWebPage with
 * shareListener, and then closes the screen. finishCommand only closes the screen.
 */
package com.belviren.lanpai.ui.activity.share;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.belviren.lanpai.R;
import com.belviren.lanpai.utils.ApkUtils;
import com.belviren.lanpai.utils.GetAssetsFileUtils;
import com.belviren.lanpai.utils.ResourceUtils;
import com.belviren.lanpai.utils.ShareParam;
import com.belviren.lanpai.utils.ShareUtils;
import com.belviren.lanpai.utils.ToastUtils;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ShareViewModel extends BaseViewModel {

    /**
     * Null until initShareParam runs, so the share commands depend on that call having happened
     * first.
     */
    private ShareParam shareParam;

    public ShareViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand finishCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public BindingCommand shareWeChatCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            shareToWeChat();
        }
    });

    public BindingCommand shareWeChatMomentsCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            shareToWeChatMoments();
        }
    });

    public BindingCommand shareWeiboCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            shareToWeibo();
        }
    });

    /**
     * Shared by all three platforms; it reports success, failure or cancellation as a toast and
     * does not check which platform or action fired.
     */
    PlatformActionListener shareListener = new PlatformActionListener() {

        @Override
        public void onComplete(Platform plat, int action, HashMap<String, Object> hashMap) {
            ToastUtils.showShortToast("分享成功");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            ToastUtils.showShortToast("分享失败");
        }

        @Override
        public void onCancel(Platform platform, int i) {
            ToastUtils.showShortToast("分享取消");
        }
    };

    private void shareToWeChat() {
        boolean isWexinInstalled = ApkUtils.isAppInstalled(getContext(), "com.tencent.mm");
        // When the app is missing, the user gets a toast and the screen stays open so another
        // target can be chosen; finish runs only after a share has been handed off.
        if (!isWexinInstalled) {
            ToastUtils.showShortToast("请安装微信");
            return;
        }
        ShareUtils.shareWebPage(shareParam, getContext(), ShareUtils.wechatName, shareListener);
        finish();
    }

    private void shareToWeChatMoments() {
        // Both WeChat targets check the same package name, so they succeed or fail together.
        boolean isWexinInstalled = ApkUtils.isAppInstalled(getContext(), "com.tencent.mm");
        if (!isWexinInstalled) {
            ToastUtils.showShortToast("请安装微信");
            return;
        }
        ShareUtils.shareWebPage(shareParam, getContext(), ShareUtils.wechatMomentsName, shareListener);
        finish();
    }

    private void shareToWeibo() {
        // Weibo uses a dedicated ApkUtils check rather than a package-name lookup.
        boolean isWeiboInstalled = ApkUtils.isWeiboInstalled(getContext());
        if (!isWeiboInstalled) {
            ToastUtils.showShortToast("请安装微博");
            return;
        }
        ShareUtils.shareWebPage(shareParam, getContext(), ShareUtils.sinaWeiboName, shareListener);
        finish();
    }

    public void initShareParam() {
        shareParam = new ShareParam();
        shareParam.title = "我正在用懒拍证件照App，手机就能制作证件照，非常方便！";
        shareParam.text = "懒拍证件照" + " — " + "你的手机照相馆！";
        // imagePath is whatever copyAssetToLocal returns for the asset named by the logo_file_name
        // string resource.
        shareParam.imagePath = GetAssetsFileUtils.copyAssetToLocal(getContext(), ResourceUtils.getString2(R.string.logo_file_name));
        shareParam.url = "http://a.app.qq.com/o/simple.jsp?pkgname=com.belviren.lamicoco";
    }

}
