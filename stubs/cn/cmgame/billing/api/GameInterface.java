/*
 * Plain stand-in for China Mobile's game billing SDK: it charges nothing and answers unpaid unless a
 * test sets it paid; more games is a Toast, the exit confirmation a plain dialog.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

public class GameInterface {
    public static final int BILLING_SUCCESS = 1;
    public static final int BILLING_FAIL = 2;

    /**　是否已付费，只由测试设置　*/
    public static boolean paid;

    /**　音乐是否开启　*/
    public static boolean music = true;

    public interface IPayCallback {
        void onResult(int resultCode);
    }

    public interface GameExitCallback {
        void onConfirmExit();
        void onCancelExit();
    }

    public static void initializeApp(Activity activity) {
    }

    public static void doBilling(Context context, String billingIndex, IPayCallback callback) {
        callback.onResult(paid ? BILLING_SUCCESS : BILLING_FAIL);
    }

    public static boolean isMusicEnabled() {
        return music;
    }

    public static void viewMoreGames(Context context) {
        Toast.makeText(context, "更多游戏", Toast.LENGTH_SHORT).show();
    }

    public static void exit(Context context, GameExitCallback callback) {
        new AlertDialog.Builder(context).setMessage("是否退出游戏？")
                .setPositiveButton("退出", (dialog, which) -> callback.onConfirmExit())
                .setNegativeButton("取消", (dialog, which) -> callback.onCancelExit()).show();
    }
}
