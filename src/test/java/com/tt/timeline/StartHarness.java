package com.tt.timeline;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start on its host: starts the app twice as the launcher does, follows each screen
 * it opens and draws every screen reached to target/screens/. The first start stays on the splash
 * buttons; the second goes on to the home screen by itself. Run: mvn test -Dtest=StartHarness
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHarness {
    private final File dir = new File("target/screens");
    private int shots;

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        dir.mkdirs();
        for (int run = 0; run < 2; run++) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            while (intent != null) {
                Activity screen = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                        .setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                draw(screen);
                intent = shadowOf(screen).getNextStartedActivity();
            }
        }
    }

    private void draw(Activity screen) throws IOException {
        View decor = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File(dir, ++shots + "-" + screen.getClass().getSimpleName() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
