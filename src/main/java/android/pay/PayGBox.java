/*
 * Wraps the billing SDK: init registers the running AppActivity, pay starts a charge and reports
 * the result through PayJava, and a static flag marks whether exiting the game was requested.
 */
package android.pay;

import cn.cmgame.billing.api.GameInterface;

import org.cocos2dx.cpp.j.AppActivity;

public class PayGBox {
    /**　是否退出游戏　*/
    public static boolean m_isExitGame = false;

    /**　初始化计费SDK　*/
    public void init() {
        GameInterface.initializeApp(AppActivity.instance);
    }

    /**　计费，结果通知Jni　*/
    public void pay(byte id) {
        // The code is zero-padded to three digits, so id 7 becomes "007". Either outcome is
        // reported for AppActivity.m_payId, which must already hold the current charge point.
        GameInterface.doBilling(AppActivity.instance, String.format("%03d", id), resultCode -> {
            if (resultCode == GameInterface.BILLING_SUCCESS) {
                PayJava.payOK(AppActivity.m_payId);
            } else {
                PayJava.payFail(AppActivity.m_payId);
            }
        });
    }

    public static void setExitGame(boolean exit) {
        m_isExitGame = exit;
    }
}
