/*
 * Holds one launcher entry's label, icon and package name for the app grid.
 */
package obveza.smarty;

import android.graphics.drawable.Drawable;

public class App_Data {

    CharSequence name;
    Drawable icon;
    CharSequence packagename;
    App_Data(CharSequence n, Drawable icn, CharSequence packn) {
        name = n;
        icon = icn;
        packagename = packn;
    }
}
