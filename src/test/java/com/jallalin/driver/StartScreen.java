/*
 * Plays the role of a phone for the app. It asks the package manager for the app's own launcher
 * activity, builds it, and shows it. Showing prints each visible non-empty text and renders the
 * window into a PNG. If the first screen has tv_login, it taps it and lets its animations finish.
 * It then polls until a new activity start is recorded, builds that activity from the recorded
 * intent and shows it too. NATIVE graphics mode makes drawing into the bitmap produce real pixels.
 */
package com.jallalin.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Does the host's part of a phone: starts the manifest's launcher activity, prints what the screen
 * shows and writes a PNG of it under target/, then taps the privacy consent's agree button as a
 * driver would and shows the screen that the start leads to.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen extends AppTestBase {

    @Test
    public void start() throws Exception {
        // The launcher query is limited to this app's package, and the first match is the one
        // built.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        Activity activity = Robolectric.buildActivity(Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class),
                launcher).setup().get();
        show(activity, "start-1");
        View agree = activity.findViewById(R.id.tv_login);
        // Without the agree button, the run ends after the first screen and still passes.
        if (agree == null) {
            return;
        }
        agree.performClick();
        // Animations started by the tap are run to their end, because no frames are drawn that
        // would finish them.
        endAnimations(activity.getWindow().getDecorView());
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // This takes the recorded start off the queue that the await only peeked at.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        show(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get(), "start-2");
    }

    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(root);
        // The bitmap matches the decor view's laid-out size and starts white, so transparent areas
        // come out white in the PNG.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if target/ does not exist, opening the
        // stream throws.
        File png = new File("target/" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("-> " + png.getAbsolutePath());
    }

    private static void print(View view) {
        // A view that is not visible is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Texts print depth first in layout order, indented by two spaces; empty ones are left
        // out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
