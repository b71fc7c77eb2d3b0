/*
 * Starts the activity that the package manager lists as the launcher and prints each camera slot's
 * button text with its name or unregistered. It then draws the window into a PNG. Unlike the
 * ScreenDriver tests it asserts nothing, so it fails only if a step throws.
 */
package com.midatix.yoyocam;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quatalin.simpalg4.v2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: runs the app's launcher activity under Robolectric, which stands in for the phone,
 * prints what each camera slot shows and writes the home screen's picture to
 * target/screens/main.png. Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no launcher activity is declared, which
        // would fail on the next line.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are laid out.
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();

        System.out.println("Started " + cls.getSimpleName());
        int[] buttons = {R.id.btnCam1, R.id.btnCam2, R.id.btnCam3, R.id.btnCam4};
        int[] names = {R.id.tvCam1, R.id.tvCam2, R.id.tvCam3, R.id.tvCam4};
        // Four slots, matching the two parallel id arrays.
        for (int i = 0; i < 4; i++) {
            String name = ((TextView) activity.findViewById(names[i])).getText().toString();
            System.out.println("Camera slot " + ((Button) activity.findViewById(buttons[i])).getText()
                    + ": " + (name.isEmpty() ? "unregistered" : name));
        }

        View decor = activity.getWindow().getDecorView();
        // createBitmap needs a nonzero size, which the decor view has only after layout; NATIVE
        // graphics mode gives draw() real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screens/main.png");
        // Creates target/screens if needed; the path is relative to the working directory.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Home screen picture: " + out.getPath());
    }
}
