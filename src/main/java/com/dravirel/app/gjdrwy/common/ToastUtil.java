/*
 * Shows a short custom-layout toast anchored near the bottom, reusing one static Toast object
 * across calls. A static last message and time suppress repeats of the same text within 2000 ms.
 */
package com.dravirel.app.gjdrwy.common;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dravirel.app.gjdrwy.R;
import com.dravirel.app.gjdrwy.utils.DensityUtil;

/**
 * Toast工具类
 */
public class ToastUtil {

    private static String lastMessage = "";
    private static long lastShowTime = 0;
    private static final long TOAST_INTERVAL_MS = 2000;
    /**
     * Toast实例
     */
    private static Toast toast = null;

    public enum ToastType {
        /**
         * Normal Toast
         */
        TOAST_TYPE_NORMAL,

        /**
         * Successful Toast
         */
        TOAST_TYPE_SUC,

        /**
         * Error Toast
         */
        TOAST_TYPE_ALARM,
    }

    public static void showToast(Context context, String message) {
        if (message == null) {
            return;
        }
        // Example: the same text shown at 1000 ms is skipped at 2500 ms (1500 ≤ 2000), and shown
        // again at 3100 ms, which also resets the timer; a clock that moved backwards never
        // suppresses.
        long currentTime = System.currentTimeMillis();
        // 防止短时间内Toast显示重复消息
        if (message.equals(lastMessage) && currentTime >= lastShowTime
                && currentTime - lastShowTime <= TOAST_INTERVAL_MS) {
            return;
        }
        lastMessage = message;
        lastShowTime = currentTime;
        // The Toast is created once with the first caller's context; later calls only replace its
        // view, gravity and duration.
        if (toast == null) {
            toast = new Toast(context);
        }
        View normalView = LayoutInflater.from(context).inflate(
                R.layout.common_toast_normal_view, null);
        TextView textView = (TextView) normalView
                .findViewById(R.id.cos_toast_normal_txt);
        textView.setText(message);
        toast.setView(normalView);
        // 60 dp, converted to pixels for the current density, becomes the toast's offset above the
        // bottom edge.
        int cosMarginBottomToastNormal = DensityUtil.dipToPx(context, 60.0F);
        toast.setGravity(Gravity.BOTTOM, 0, cosMarginBottomToastNormal);

        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

}
