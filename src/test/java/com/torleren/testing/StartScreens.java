package com.torleren.testing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;


import static org.robolectric.Shadows.shadowOf;

import com.torleren.ui.welcome.guide.PolicyDeclareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command's run (not a test: surefire runs *Test classes only): launches the manifest's launcher
 * activity as Android would, follows each screen the app opens by itself, prints its texts and saves a
 * screenshot under target/screens. On the policy screen, which waits for the user, it agrees as a user would, and
 * follows the app on to the main screen, whose contents come from the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreens {
    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Backend.pointAppAt(context);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity previous = null;
        for (int n = 1; intent != null && n <= 8; n++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            Intent next = Screens.awaitStarted(activity, 5000);
            settle(2000);
            File png = new File("target/screens/" + n + "-" + cls.getSimpleName() + ".png");
            Screens.screenshot(activity, png);
            System.out.println("== Screen " + n + ": " + cls.getName() + " (" + png + ")");
            for (String text : Screens.texts(activity)) System.out.println("   " + text.replace("\n", "\n   "));
            if (next == null && activity instanceof PolicyDeclareActivity && previous != null) {
                System.out.println("   (the user agrees)");
                activity.findViewById(com.torleren.component_list.R.id.btn_agree).performClick();
                shadowOf(previous).receiveResult(intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                next = Screens.awaitStarted(previous, 10000);
            }
            previous = activity;
            intent = next;
        }
    }

    /** Lets a screen that opened the next one at once finish loading what it shows. */
    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
