/*
 * Static entry points for billing, music and menu actions; each checks isFree and routes to
 * inherited billing, the GameInterface SDK or AppActivity messages. A PayJava must be constructed
 * first so instance is set.
 */
package android.pay;

import cn.cmgame.billing.api.GameInterface;

import org.cocos2dx.cpp.j.AppActivity;

public class PayJava extends PayGBox {
    public static PayJava instance;
    
    /**　是否免费　*/
    public static boolean isFree = false;

    public PayJava() {
        instance = this;
        
        init();
    }

    /**
     * Stores the id in AppActivity before branching; the byte cast wraps ids above 127, so 200
     * becomes -56.
     */
    public static void pay(int id) {
    	AppActivity.m_payId = id;
    	if (!isFree) {
    		instance.pay((byte) id);
    	} else {
    		AppActivity.sendMsg(2);
    	}
    }

    /**　获取计费SDK中音乐是否开启　*/
    public static boolean isJniMusic() {
        return GameInterface.isMusicEnabled();
    }

    /**　设置Jni layer中音乐是否开启　*/
    public static native void setJniMusic(boolean status);

    /**　计费结果通知Jni　*/
    public static native void payOK(int payID);
    public static native void payExOK(int payID);
    public static native void payFail(int payID);

    public static void payJavaEx(int exID) {
    }

    /**　将计费SDK的音乐状态同步到Jni，参数未使用　*/
    public static void setOpenMusic(boolean sound) {
        setJniMusic(isJniMusic());
    }

    public static void about() {
        if (!isFree) {
            AppActivity.sendMsg(3);
        }
    }

    /**
     * Paid mode flags the exit and lets AppActivity handle message 5; free mode ends the process
     * at once.
     */
    public static void exitGame() {
    	if (!isFree) {
    		setExitGame(true);
    		AppActivity.sendMsg(5);
    	} else {
    		System.exit(0);
    	}
    }

    public static void moreGame() {
        if (!isFree) {
            GameInterface.viewMoreGames(AppActivity.instance);
        }
    }
}
