package com.easy.apps.collection.find_my_lost_phone;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command: runs the app from its launcher activity, lets the main looper run, follows
 * each activity the app starts by itself, and saves what each one shows to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLaunchScreens {

    @Test
    public void launchFromTheLauncherAndSaveEachScreen() throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        List<String> shown = new ArrayList<>();
        Intent next = AppStart.launcherIntent();
        // Stops when the app waits for the user; the bound only guards against a start loop.
        while (next != null && shown.size() < 10) {
            Activity activity = AppStart.start(next);
            AppStart.run(50);
            shown.add(activity.getClass().getSimpleName());
            save(activity, new File(dir, String.format("%02d-%s.png", shown.size(), activity.getClass().getSimpleName())));
            AppStart.run(2000);
            next = AppStart.nextOwnStart();
        }
        assertEquals("Splash_Screen_Activity", shown.get(0));
        assertEquals("Start_Activity", shown.get(1));
    }

    private static void save(Activity activity, File file) throws Exception {
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
