package bian.sheng.llkkss;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as Android does (the manifest's launcher activity, under Robolectric), prints
 * what each screen shows, taps 同意 on the privacy dialog, and follows the screens it opens.
 * Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = show(intent);
        while (activity != null) {
            if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
                System.out.println("[dialog] " + Screens.dialogTexts());
                View agree = ShadowDialog.getLatestDialog().findViewById(android.R.id.button1);
                System.out.println("[tap] " + Screens.texts(agree));
                agree.performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            activity = next == null ? null : show(next);
        }
    }

    private static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        Thread.sleep(500); // lets background loads (the article list) post their results
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("[screen] " + cls.getSimpleName() + (activity.isFinishing() ? " (finished)" : "")
                + ": " + Screens.texts(activity.getWindow().getDecorView()));
        return activity;
    }
}
