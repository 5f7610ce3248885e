/*
 * Starts an activity as the launcher would, or the one named by the activity system property, and
 * follows one hand-off when that activity starts another and finishes itself. It then prints the
 * screen's class name and title and walks the shown view tree, printing texts, list and pager
 * sizes, and banner views.
 */
package com.Telsalor.aircraft;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does, with Robolectric as the host, and prints what the screen shows.
 * It is the README's start command, not a test: mvn test does not run it. -Dactivity=NAME starts
 * that activity of the manifest instead of the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity");
        // An absent or empty property selects the launcher; otherwise the name is relative to the
        // package, so InfoPage gives com.Telsalor.aircraft.InfoPage.
        Intent intent = name == null || name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, context.getPackageName() + "." + name);
        Activity activity = launch(intent);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // Only one hop is followed, and only when the first activity is finishing.
        if (opened != null && activity.isFinishing()) {
            activity = launch(opened);
        }
        System.out.println("Screen: " + activity.getLocalClassName() + " \"" + activity.getTitle() + "\"");
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // Needs an intent with an explicit component. forName throws for an unknown class, and
        // asSubclass throws for a class that is not an Activity.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * A view that is not shown is skipped together with its whole subtree. The indent is passed
     * unchanged, so the output stays flat.
     */
    private static void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "text: " + ((TextView) view).getText());
        } else if (view instanceof RecyclerView) {
            System.out.println(indent + "list: " + ((RecyclerView) view).getAdapter().getItemCount() + " items");
        } else if (view instanceof ViewPager) {
            System.out.println(indent + "pager: " + ((ViewPager) view).getAdapter().getCount() + " pages");
        } else if (view.getClass().getName().startsWith("com.yandex")) {
            System.out.println(indent + "banner ad (stand-in), " + view.getHeight() + " px high");
        }
        // A RecyclerView's children are not walked, because only its item count is printed.
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
