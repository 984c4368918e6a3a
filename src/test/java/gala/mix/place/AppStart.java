/*
 * Launches the app as a new user, runs it for a set time, prints the top activity and every text
 * on screen, and saves the screen as a PNG. It gets its StubServer and AppDriver set-up from
 * AppTest. The start and runMillis system properties choose the launch extra and the run time.
 * Native graphics mode makes drawing produce real pixels.
 */
package gala.mix.place;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric, its host here (not a test: surefire's default run leaves it out).
 * Run: mvn -B -ntp test -Dtest=AppStart [-Dstart=N]. It starts the server stand-in and points the app at it, launches
 * MainActivity as the launcher would (N becomes the launch intent's `start` extra), agrees to the intro as a new user
 * would, lets the app run, prints the texts on screen and saves target/app-start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("app-start: server stand-in at " + server.url());
        String start = System.getProperty("start");
        // A missing or empty start property means no extra; a value that isn't a number throws
        // NumberFormatException.
        app.startNewUser(start == null || start.isEmpty() ? null : Integer.valueOf(start));
        // Runs for 10 000 ms unless runMillis is set.
        app.run(Long.getLong("runMillis", 10000));
        System.out.println("app-start: top activity " + app.top().getClass().getName());
        for (String text : app.texts()) System.out.println("app-start: text: " + text);
        File png = new File("target/app-start.png");
        save(app.top(), png);
        System.out.println("app-start: screen saved to " + png.getAbsolutePath());
    }

    private static void save(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size in ARGB_8888.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing() || dialog.getWindow() == null) continue;
            View view = dialog.getWindow().getDecorView();
            // save and restore keep each dialog's translation from adding to the next one's.
            canvas.save();
            // Each dialog is drawn centred: a 300-pixel-wide dialog on a 1080-pixel screen moves
            // (1080 - 300) / 2 = 390 pixels right.
            canvas.translate((decor.getWidth() - view.getWidth()) / 2f, (decor.getHeight() - view.getHeight()) / 2f);
            view.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 makes no difference.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
