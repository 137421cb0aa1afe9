/*
 * Hosts the game and moves requests from the JNI thread onto the UI thread. onCreate publishes the
 * instance and a main-looper Handler, and sendMsg queues a message code on it. handleMessage then
 * reports a payment, shows the about dialog, or asks the SDK to confirm exit, whose answer ends
 * the process or clears the exit flag.
 */
package org.cocos2dx.cpp.j;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.pay.PayGBox;
import android.pay.PayJava;

import cn.cmgame.billing.api.GameInterface;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity implements Handler.Callback, GameInterface.GameExitCallback {
    public static AppActivity instance;

    /**　当前计费点　*/
    public static int m_payId;

    private static Handler m_handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // Bound to the main looper, so handleMessage runs on the UI thread whichever thread calls
        // sendMsg. Since m_handler starts null, sendMsg works only after onCreate.
        m_handler = new Handler(Looper.getMainLooper(), this);
        new PayJava();
    }

    /**　Jni线程发消息到UI线程　*/
    public static void sendMsg(int what) {
        m_handler.sendEmptyMessage(what);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        case 2:
            PayJava.payOK(m_payId);
            break;
        case 3:
            new AlertDialog.Builder(this).setTitle("关于")
                    .setMessage(getApplicationInfo().loadLabel(getPackageManager()))
                    .setPositiveButton("确定", null).show();
            break;
        case 5:
            // Code 5 does nothing unless the exit flag was set first.
            if (PayGBox.m_isExitGame) {
                GameInterface.exit(this, this);
            }
            break;
        }
        // Returning true marks every code as handled, including unknown ones, which are ignored.
        return true;
    }

    @Override
    public void onConfirmExit() {
        System.exit(0);
    }

    @Override
    public void onCancelExit() {
        // Clearing the flag makes a later code 5 do nothing until the flag is set again.
        PayGBox.setExitGame(false);
    }
}
