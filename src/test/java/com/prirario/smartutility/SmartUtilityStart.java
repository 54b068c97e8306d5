package com.prirario.smartutility;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Not a test: starts the app in its host here, Robolectric, as Android does from the manifest's
 * launcher entry, on what /sdcard/data holds, and prints what the main screen shows. The default
 * test run leaves it out; run it by name (README). -Drbs.url=... is the RBS server setting.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartUtilityStart {

    @Test
    public void start() throws Exception {
        RBS.URL = System.getProperty("rbs.url", "");
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Device.tasks();
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        Device.settle();

        System.out.println("== " + activity.getTitle());
        print(activity.findViewById(android.R.id.content));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
