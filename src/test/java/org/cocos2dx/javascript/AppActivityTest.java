/*
 * Robolectric tests that drive AppActivity through the vivo SDK dialogs. Each test builds the
 * activity, takes the latest dialog, clicks its buttons and idles the main looper so that queued
 * callbacks run. System properties set the real-name status and the number of ad init failures,
 * and each test clears them afterwards.
 */
package org.cocos2dx.javascript;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import com.umeng.commonsdk.UMConfigure;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.xy.jmnddk.vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * setup() runs create, start and resume, so onCreate has already called Platform.onInit by the
     * time the activity is returned.
     */
    private static AppActivity start() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Idling runs the messages queued by the click, such as the ad init callbacks that
     * VivoAdManager posts, before the caller asserts.
     */
    private static void click(int which) {
        dialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * VivoUnionSDK.login labels its positive button with this text, so the label identifies the
     * login dialog.
     */
    private static void assertLoginDialog() {
        assertEquals("登录", dialog().getButton(BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void starts() {
        start();
        // Mapplication.onCreate stores itself, so getInstance returns the application Robolectric
        // created.
        assertSame(RuntimeEnvironment.getApplication(), Mapplication.getInstance());
        assertTrue(UMConfigure.getInitStatus());
        assertLoginDialog();
    }

    @Test
    public void loginRunsTheRealNameCheck() {
        // Each entry is the toast expected for the status at the same index; status 6 expects none
        // (null).
        String[] toasts = {"用户已实名制", "实名制成功", "实名制失败", "实名状态未知",
                "apk版本不支持，请去应用商店更新vivo服务安全插件", "非vivo手机不支持", null};
        for (int status = 0; status <= 6; status++) {
            // fillRealNameInfo reads this property on every call, so each round sees its own
            // status.
            System.setProperty("vivo.realname.status", String.valueOf(status));
            AppActivity activity = start();
            ((EditText) shadowOf(dialog()).getView()).setText("player");
            // The reset keeps toasts from earlier rounds out of the check and makes the result
            // null when no toast is shown.
            ShadowToast.reset();
            click(BUTTON_POSITIVE);
            assertEquals(toasts[status], ShadowToast.getTextOfLatestToast());
            // Statuses 2 to 5 finish the activity, and 0, 1 and 6 leave it running; for example, 3
            // finishes it and 1 does not.
            assertEquals(status >= 2 && status <= 5, activity.isFinishing());
        }
        System.clearProperty("vivo.realname.status");
    }

    private static void assertLoginTips() {
        AlertDialog tips = dialog();
        // A tips dialog that cannot be cancelled can only be left through its buttons.
        assertFalse(shadowOf(tips).isCancelable());
        ImageView icon = tips.findViewById(android.R.id.icon);
        assertEquals(R.mipmap.ic_launcher, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void cancelledLoginAndLogoutShowTheLoginTips() throws Exception {
        AppActivity activity = start();
        click(BUTTON_NEGATIVE);
        assertLoginTips();
        click(BUTTON_POSITIVE);
        assertLoginDialog();

        // The registered callback is private and static, so reflection is used to read it and send
        // a logout with code 0.
        Field kept = VivoUnionSDK.class.getDeclaredField("accountCallback");
        kept.setAccessible(true);
        ((VivoAccountCallback) kept.get(null)).onVivoAccountLogout(0);
        assertLoginTips();
        // Permitting everything except exit turns System.exit into an exception, which keeps the
        // test JVM alive and lets the test read the exit status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            click(BUTTON_NEGATIVE);
            fail("no System.exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Clearing it in finally restores normal exit handling for later tests, whether the
            // assertions pass or fail.
            System.setSecurityManager(null);
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backShowsTheExitDialog() {
        AppActivity activity = start();
        activity.onBackPressed();
        // Cancelling the exit dialog must leave the activity running, while confirming it must
        // finish the activity.
        click(BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        click(BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adInitIsRetriedUntilItSucceeds() {
        // The manager fails while its count is below this value, so 2 gives two failures and then
        // a success, and the count is reset to 0.
        System.setProperty("vivo.ad.failures", "2");
        start();
        // two failures, each retried at once, then the success
        assertEquals("suceess", ShadowLog.getLogsForTag("SDKInit").get(2).msg);
        // Clearing the property restores the default of 0 failures for later tests.
        System.clearProperty("vivo.ad.failures");
    }
}
