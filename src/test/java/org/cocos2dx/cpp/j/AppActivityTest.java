/*
 * Launches AppActivity under Robolectric and calls PayJava's static entry points. NativeRecorder
 * replaces PayJava's payOK, payFail and setJniMusic, so each call is appended as text to a list
 * that the tests compare. The SDK's paid and music fields decide billing and music results.
 * runUiThread drains the main looper so that messages posted through the activity's handler take
 * effect.
 */
package org.cocos2dx.cpp.j;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.pay.PayGBox;
import android.pay.PayJava;

import cn.cmgame.billing.api.GameInterface;

import java.util.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppActivityTest.NativeRecorder.class)
public class AppActivityTest {
    /** Stand-in for the game's native library. */
    @Implements(PayJava.class)
    public static class NativeRecorder {
        /**
         * Static, so it would carry over between tests; launch clears it first.
         */
        static final List<String> calls = new ArrayList<>();

        @Implementation
        protected static void payOK(int payID) {
            calls.add("payOK " + payID);
        }

        @Implementation
        protected static void payFail(int payID) {
            calls.add("payFail " + payID);
        }

        @Implementation
        protected static void setJniMusic(boolean status) {
            calls.add("music " + status);
        }
    }

    private AppActivity activity;

    @Before
    public void launch() {
        NativeRecorder.calls.clear();
        // These static fields also outlive a test, so each is reset before the activity starts.
        PayJava.isFree = false;
        PayJava.instance = null;
        GameInterface.paid = false;
        GameInterface.music = true;
        // setup runs onCreate, which sets AppActivity.instance and the handler the tests post
        // through.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static void runUiThread() {
        // Runs every queued main-looper message, including those sent by sendMsg.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchSetsTheInstances() {
        assertSame(activity, AppActivity.instance);
        assertNotNull(PayJava.instance);
    }

    @Test
    public void payReportsTheBillingResultWithTheWholeId() {
        PayJava.pay(3);
        GameInterface.paid = true;
        // 200 does not fit in a byte, yet the test expects "payOK 200", so the reported id must
        // keep the whole value.
        PayJava.pay(200);
        assertEquals(Arrays.asList("payFail 3", "payOK 200"), NativeRecorder.calls);
    }

    @Test
    public void freePayBillsNothingAndReportsOkFromTheUiThread() {
        PayJava.isFree = true;
        PayJava.pay(7);
        // With isFree set, nothing is reported until the UI thread runs the queued message.
        assertTrue(NativeRecorder.calls.isEmpty());
        runUiThread();
        assertEquals(Arrays.asList("payOK 7"), NativeRecorder.calls);
    }

    @Test
    public void musicFollowsTheSdkSettingNotTheParameter() {
        GameInterface.music = false;
        PayJava.setOpenMusic(true);
        GameInterface.music = true;
        PayJava.setOpenMusic(false);
        // The recorded values copy GameInterface.music each time and ignore the argument passed to
        // setOpenMusic.
        assertEquals(Arrays.asList("music false", "music true"), NativeRecorder.calls);
    }

    @Test
    public void aboutShowsADialogInThePaidBuildOnly() {
        PayJava.isFree = true;
        PayJava.about();
        runUiThread();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        PayJava.isFree = false;
        PayJava.about();
        runUiThread();
        assertEquals("关于", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void moreGamesShowsThePortalInThePaidBuildOnly() {
        PayJava.isFree = true;
        PayJava.moreGame();
        // The toast appears without draining the looper, so the call shows it directly.
        assertNull(ShadowToast.getLatestToast());
        PayJava.isFree = false;
        PayJava.moreGame();
        assertEquals("更多游戏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitAsksTheSdkAndCancelGoesOn() {
        PayJava.exitGame();
        runUiThread();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(PayGBox.m_isExitGame);
        // The negative button calls onCancelExit, which clears the flag and leaves the activity
        // running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        runUiThread();
        assertFalse(PayGBox.m_isExitGame);
        assertFalse(activity.isFinishing());
    }
}
