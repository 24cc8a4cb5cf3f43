package obveza.smarty;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stands in for the phone: installs the launcher apps listed in stubs/apps.txt (a package and a
 * label a line) in Robolectric's package manager, starts MainActivity as Android would and writes
 * the whole window to target/home.png. Run it with: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /** Installs one app with a launcher activity, as the phone's package manager would hold it. */
    static void install(String packageName, String label) throws Exception {
        ComponentName app = new ComponentName(packageName, packageName + ".Main");
        ShadowPackageManager phone = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        phone.addActivityIfNotPresent(app).nonLocalizedLabel = label;
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        phone.addIntentFilterForActivity(app, launcher);
    }

    @Test
    public void start() throws Exception {
        for (String line : Files.readAllLines(Paths.get("stubs/apps.txt"))) {
            String[] app = line.split(" ", 2);
            install(app[0], app[1]);
        }
        Activity home = Robolectric.setupActivity(MainActivity.class);
        View window = home.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        try (FileOutputStream png = new FileOutputStream("target/home.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }
}
