/*
 * Waits until the list holds a row, then walks the decor view for printable texts and renders the
 * same view into an ARGB bitmap saved under target/screenshots.
 */
package com.solmeza.tender;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.solmeza.tender.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command, no test: starts the server stand-in, launches MainActivity in
 * Robolectric as the host does, prints the texts that the screen shows and writes a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Stand.server();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ExpandableListView list = activity.findViewById(R.id.expand_list);
        // Any row will do; the screen is captured as soon as the first answer is shown.
        Stand.until(() -> list.getCount() > 0);
        View root = activity.getWindow().getDecorView();
        System.out.println("MainActivity shows:\n" + texts(root, new StringBuilder()));
        // The root already has its laid-out size from setupActivity; the NATIVE graphics mode
        // makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative path, resolved against the working directory of the test run; mkdirs creates
        // the folder on the first run.
        File out = new File("target/screenshots/main.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    /**
     * Walks depth-first in child order; Buttons and EditTexts are included because they extend
     * TextView, while hidden or empty views are skipped, and each text goes on its own line
     * indented by two spaces.
     */
    private static StringBuilder texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
