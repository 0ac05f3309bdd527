/*
 * Shares a bitmap to WeChat through the Open SDK, with the launcher icon as a 150×150 JPEG
 * thumbnail. toSquareJpegBytes crops the top-left square of a bitmap and compresses it.
 * shareImageToWeChat builds the message, creates and registers the shared API object on
 * BcBuyApplication the first time, then sends the request.
 */
package com.welsatra.card.vip.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.welsatra.card.vip.BcBuyApplication;
import com.welsatra.card.vip.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WeChatShareUtils {

    public static byte[] toSquareJpegBytes(Bitmap logoBitmap, boolean isRecycled) {
        int squareWidthHeight;
        // The side is the shorter dimension: a 150×200 bitmap gives 150 and keeps its top 150
        // rows.
        if (logoBitmap.getHeight() > logoBitmap.getWidth()) {
            squareWidthHeight = logoBitmap.getWidth();
        } else {
            squareWidthHeight = logoBitmap.getHeight();
        }

        // RGB_565 has no alpha channel, so transparency in the source is not kept.
        Bitmap dstbmp = Bitmap.createBitmap(squareWidthHeight, squareWidthHeight, Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(dstbmp);

        do {

            canvas.drawBitmap(logoBitmap, new Rect(0, 0, squareWidthHeight, squareWidthHeight), new Rect(0, 0,squareWidthHeight, squareWidthHeight), null);

            // When isRecycled is true, the source bitmap is unusable after this call.
            if(isRecycled) logoBitmap.recycle();

            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // Compresses at quality 100, and dstbmp is freed right after, so only the returned
            // bytes remain.
            dstbmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
            dstbmp.recycle();

            byte[] bytes = output.toByteArray();
            try {
                output.close();
            } catch (Exception e) {
                // continue try
                squareWidthHeight = logoBitmap.getHeight();
                continue;
            }

            // The loop returns on its first pass whenever closing the stream succeeds.
            return bytes;
        } while (true);

    }

    public static void shareImageToWeChat(Bitmap bitmap, String transaction, int scene, Context context) {
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        Bitmap thumbBmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_launcher);
        // Scaling to 150×150 first makes the square crop cover the whole icon.
        Bitmap bmp = Bitmap.createScaledBitmap(thumbBmp, 150, 150, true);
        // The scaled copy is recycled inside toSquareJpegBytes.
        msg.thumbData = toSquareJpegBytes(bmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // scene and transaction pass through unchanged.
        req.scene = scene;
        req.transaction = transaction;


        // The API object is created and registered on the first share only; later calls reuse the
        // static instance.
        if (BcBuyApplication.wxApi == null) {
            BcBuyApplication.wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
            BcBuyApplication.wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }

        BcBuyApplication.wxApi.sendReq(req);
    }

}
