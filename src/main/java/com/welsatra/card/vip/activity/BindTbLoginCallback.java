/*
 * Handles the result of a Taobao login started from the bind dialog. On failure it logs out for
 * every code except 2, then posts a toast to the UI thread for codes 10004 and 111. On success it
 * reorders the last six characters of the session user ID and asks the dialog's presenter to bind
 * that value together with the nickname.
 */
package com.welsatra.card.vip.activity;

import android.util.Log;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;

class BindTbLoginCallback implements AlibcLoginCallback {
    final BindTbDialogActivity activity; // 绑定淘宝对话框活动实例

    BindTbLoginCallback(BindTbDialogActivity bindActivity) { // 构造方法，初始化Activity引用
        this.activity = bindActivity;
    }

    @Override
    public void onFailure(int code, String msg) { // 登录失败回调
        // Code 2 skips the logout. The toast checks below run whether or not a logout was started.
        if (code != 2) { // 错误码不为2时
            AlibcLogin.getInstance().logout(new LogoutCallback(this)); // 执行淘宝注销
        }
        if (code == 10004) { // 如果是取消绑定错误码
            this.activity.runOnUiThread(new LogoutFailureNotifier(this)); // 在UI线程显示取消绑定提示
        } else if (code == 111) { // 如果是账号已绑定错误码
            this.activity.runOnUiThread(new BoundAccountNotifier(this)); // 在UI线程显示账号已绑定提示
        }
    }

    @Override
    public void onSuccess(int code, String msg, String data) { // 登录成功回调
        String nickName = AlibcLogin.getInstance().getSession().nick; // 获取淘宝昵称
        String tbUserId = AlibcLogin.getInstance().getSession().userid; // 获取淘宝用户ID
        Log.e("TAG_SDK", "淘宝链接配置"); // 记录登录成功，不输出session内容
        if (tbUserId == null) { // 如果用户ID为空
            return;
        }
        int userIdLength = tbUserId.length(); // 获取用户ID长度
        // An ID of six characters or fewer ends the callback quietly: no loading indicator and no
        // bind call.
        if (userIdLength > 6) { // 如果ID长度有效
            String[] chars = tbUserId.substring(userIdLength - 6, userIdLength).split(""); // 提取后6位字符
            // Takes split elements 0, 1, 4, 5, 2, 3. With one element per character, an ID ending
            // in 456789 gives 458967.
            String encryptedId = chars[0] + chars[1] + chars[4] + chars[5] + chars[2] + chars[3]; // 重排后6位字符
            this.activity.showLoading(); // 显示加载中
            this.activity.getPresenter().bindTaobao(encryptedId, nickName); // 执行绑定操作
        }
    }
}
