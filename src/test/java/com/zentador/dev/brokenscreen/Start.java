/*
 * Subclasses AppRun so the content server runs for the class. It launches the app, idles another
 * 1.5 s, prints each visible text on its own line, and draws the decor view into an ARGB_8888
 * bitmap the size of the laid-out window before writing it out as PNG.
 */
package com.zentador.dev.brokenscreen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zentador.dev.brokenscreen.ui.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): opens the app as its launcher does, with the content server
 * stand-in running, then prints the texts on screen and saves target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppRun {

    @Test
    public void start() throws Exception {
        MainActivity activity = launch();
        // A second 1.5 s on top of launch's own idle gives later delayed work time to finish
        // before the capture.
        idle(1500);
        View root = activity.getWindow().getDecorView();
        texts(root).forEach(System.out::println);
        // The decor view must already be laid out, because a width or height of zero makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or opening the stream fails.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }
}
