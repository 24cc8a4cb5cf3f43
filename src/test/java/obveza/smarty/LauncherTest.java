/*
 * Robolectric tests that register fake launcher apps through Start.install, start MainActivity and
 * check its four shortcuts, its back handling and the Apps grid it opens. tap clicks a view and
 * returns the next activity intent Robolectric recorded. openApps chains tap on the home button
 * into building the Apps activity from that intent.
 */
package obveza.smarty;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /** Installs an app a label, each in package "app." + its label in lower case. */
    private static void install(String... labels) throws Exception {
        for (String label : labels) {
            // For example, "PHONE" becomes package "app.phone", so tests can predict each package
            // from its label.
            Start.install("app." + label.toLowerCase(), label);
        }
    }

    private static Intent tap(View v) {
        v.performClick();
        // Returns null when the click started no activity, which the missing-label test relies on.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static RecyclerView openApps(MainActivity home) {
        Intent apps = tap(home.home);
        // Passes the recorded intent so Apps starts as it would from the home button.
        return Robolectric.buildActivity(Apps.class, apps).setup().get().findViewById(R.id.app_recyclerview);
    }

    @Test
    public void homeShowsShortcutsAndTheirTapsStartTheirApps() throws Exception {
        // Mixed-case labels, so the test expects shortcut matching to ignore case.
        install("Messaging", "contacts", "PHONE", "Camera");
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        View[] shortcuts = {home.home1, home.home2, home.home3, home.home4};
        String[] packages = {"app.messaging", "app.contacts", "app.phone", "app.camera"};
        for (int k = 0; k < 4; k++) {
            assertNotNull(shortcuts[k].getBackground());
            assertEquals(packages[k], tap(shortcuts[k]).getPackage());
        }
    }

    @Test
    public void oneMissingLabelLeavesEveryShortcutBlankButAppsStillOpens() throws Exception {
        // "Messages" replaces "Messaging", so by this test a single unmatched label leaves all
        // four shortcuts without background or action.
        install("Messages", "Contacts", "Phone", "Camera");
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        for (View shortcut : new View[] {home.home1, home.home2, home.home3, home.home4}) {
            assertNull(shortcut.getBackground());
            assertNull(tap(shortcut));
        }
        assertEquals(Apps.class.getName(), tap(home.home).getComponent().getClassName());
    }

    @Test
    public void backLeavesTheHomeScreenOpen() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.onBackPressed();
        assertFalse(home.isFinishing());
    }

    @Test
    public void appsShowsEveryAppSortedInTheHomeTypefaceAndCardTapsStartThem() throws Exception {
        install("Zebra", "browser", "Camera", "contacts");
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        RecyclerView grid = openApps(home);
        List<String> labels = new ArrayList<>();
        // getChildCount counts only laid-out cards; five apps fit, so every label is read.
        for (int k = 0; k < grid.getChildCount(); k++) {
            TextView name = grid.getChildAt(k).findViewById(R.id.card_name);
            labels.add(name.getText().toString());
            assertEquals(MainActivity.ttf, name.getTypeface());
        }
        // Sorting ignores case (browser, Camera, contacts), and "Smarty" is expected though not
        // installed here.
        assertEquals(Arrays.asList("browser", "Camera", "contacts", "Smarty", "Zebra"), labels);
        assertEquals("app.browser", tap(grid.getChildAt(0)).getPackage());
    }

    @Test
    public void appsGridHasFiveFourOrThreeColumnsByDisplayWidth() {
        // 721 and 720 pin the boundary: wider than 720dp gives five columns, 720 itself gives
        // four.
        int[][] widthsAndColumns = {{721, 5}, {720, 4}, {360, 3}};
        for (int[] wc : widthsAndColumns) {
            // mdpi makes one dp one pixel, so the width in dp is also the width in pixels.
            RuntimeEnvironment.setQualifiers("w" + wc[0] + "dp-mdpi");
            RecyclerView grid = openApps(Robolectric.setupActivity(MainActivity.class));
            assertEquals(wc[1], ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        }
    }
}
