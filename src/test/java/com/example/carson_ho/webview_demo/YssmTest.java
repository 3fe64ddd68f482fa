/*
 * Checks the consent flow under Robolectric, reusing Start.open to turn each recorded start into a
 * live activity. Each test opens the launcher activity; where consent is expected it pulls the one
 * intent the splash queued. Robolectric gives each test a fresh application, so the stored flag is
 * unset unless a test writes it.
 */
package com.example.carson_ho.webview_demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.example.carson_ho.webview_demo.utils.Constants;
import com.example.carson_ho.webview_demo.utils.SplashActivity;
import com.wzso.erxonv.nearme.gamecenter.R;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YssmTest {

    /**
     * A missing start passes null to Start.open, which throws and fails the test.
     */
    private static Activity startNext() throws Exception {
        return Start.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static SharedPreferences person() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("person", Context.MODE_PRIVATE);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void firstLaunchShowsConsentScreen() throws Exception {
        Start.open(Start.launcher());
        Activity yssm = startNext();

        assertEquals(Yssm.class, yssm.getClass());
        String policy = text(yssm, R.id.textView3);
        // These three checks fix where the Constants values sit: company at the very start, email
        // followed by a space and newline, date at the end.
        assertTrue(policy.startsWith("当您使用或继续使用本公司（" + Constants.Company + "）提供的任一服务时，"));
        assertTrue(policy.contains("请将问题发送至：" + Constants.Email + " \n"));
        assertTrue(policy.endsWith("更新日期：" + Constants.Date + "\n"));
        assertEquals("同意", text(yssm, R.id.confirm));
        assertEquals("拒绝", text(yssm, R.id.refuse));
    }

    @Test
    public void confirmStoresConsentAndShowsSplash() throws Exception {
        Activity splash = Start.open(Start.launcher());
        Activity yssm = startNext();

        yssm.findViewById(R.id.confirm).performClick();

        // The splash can close only through the callback it set in onCreate, so this shows that
        // confirm invoked it.
        assertTrue(person().getBoolean("yssm", false));
        assertTrue(splash.isFinishing());
        assertTrue(yssm.isFinishing());
        // With the flag now stored, the new splash must not queue the consent screen again.
        Activity next = startNext();
        assertEquals(SplashActivity.class, next.getClass());
        assertEquals("示例游戏", ((TextView) shadowOf(next).getContentView()).getText().toString());
        assertNull(shadowOf(next).getNextStartedActivity());
    }

    @Test
    public void laterLaunchShowsOnlySplash() throws Exception {
        // commit writes synchronously, so the flag is in place before the launcher activity reads
        // it.
        person().edit().putBoolean("yssm", true).commit();

        Activity splash = Start.open(Start.launcher());

        assertEquals(SplashActivity.class, splash.getClass());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** Refuse calls System.exit(0); a SecurityManager (Java 17) stops the exit and keeps its status. */
    @Test
    public void refuseEndsProcessWithStatusZero() throws Exception {
        Start.open(Start.launcher());
        Activity yssm = startNext();
        // An array lets the anonymous manager write the status; -1 means checkExit never ran.
        final int[] status = {-1};
        System.setSecurityManager(new SecurityManager() {
            // Allowing every other permission keeps the rest of the test, including removing this
            // manager, working.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                // Throwing stops the exit and unwinds out of performClick into the catch below.
                throw new SecurityException("exit " + code);
            }
        });
        try {
            yssm.findViewById(R.id.refuse).performClick();
            fail("refuse did not end the process");
        } catch (SecurityException expected) {
        } finally {
            // Removed in finally so later tests in the same JVM are not blocked from exiting.
            System.setSecurityManager(null);
        }
        assertEquals(0, status[0]);
        // Refuse must finish the screen before exiting and start nothing else.
        assertTrue(yssm.isFinishing());
        assertNull(shadowOf(yssm).getNextStartedActivity());
    }
}
