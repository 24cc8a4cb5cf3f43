/*
 * Home screen with four fixed shortcuts and a button that opens the full app list. onCreate loads
 * a font into a static field, looks up every launcher activity and keeps the icon and package of
 * those whose label equals Messaging, Contacts, Phone or Camera, ignoring case. When all four are
 * found, each shortcut gets its icon and a click handler that asks the package manager for that
 * package's launch intent at click time. The home view opens Apps either way.
 */
package obveza.smarty;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class MainActivity extends Activity {

    ImageView home,home1,home2,home3,home4;
    Drawable messageIcon,contactsIcon,phoneIcon,cameraIcon;
    /**
     * The empty strings mark a shortcut as not found; a match replaces them with the package name.
     */
    String contactsPackage="",cameraPackage="",messagePackage="",phonePackage="",label;
    static PackageManager manager;
    /**
     * Set here and read by MyAdapter when binding card labels, so the app list relies on this
     * activity having been created first.
     */
    static Typeface ttf;

    @Override
    public void onBackPressed() {
        //NO ACTION AS ITS THE MAIN ACTIVITY
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Loaded on each creation from the app's assets; the file name must match the asset
        // exactly.
        ttf = Typeface.createFromAsset(getAssets(),"CaviarDreams.ttf");

        home=findViewById(R.id.home);
        home1=findViewById(R.id.home1);
        home2=findViewById(R.id.home2);
        home3=findViewById(R.id.home3);
        home4=findViewById(R.id.home4);

        manager=getPackageManager();
        Intent i = new Intent(Intent.ACTION_MAIN, null);
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> availableActivities = manager.queryIntentActivities(i, 0);

        // Labels must match the whole word, so a launcher named "Google Camera" is not picked up,
        // and if two activities share a label the last one in the list wins.
        for(ResolveInfo ri:availableActivities){
            label = ri.loadLabel(manager).toString();
            if(label.equalsIgnoreCase("Messaging")) {
                messageIcon = ri.activityInfo.loadIcon(manager);
                messagePackage = ri.activityInfo.packageName.toString();
            }
            else if(label.equalsIgnoreCase("Contacts")) {
                contactsIcon = ri.activityInfo.loadIcon(manager);
                contactsPackage = ri.activityInfo.packageName.toString();
            }
            else if(label.equalsIgnoreCase("Phone")) {
                phoneIcon = ri.activityInfo.loadIcon(manager);
                phonePackage = ri.activityInfo.packageName.toString();
            }
            else if(label.equalsIgnoreCase("Camera")) {
                cameraIcon = ri.activityInfo.loadIcon(manager);
                cameraPackage = ri.activityInfo.packageName.toString();
            }
        }
        // The four shortcut handlers and icons are attached only when all four labels were found.
        // If any one is missing, no shortcut responds and no icon is set; the app list still opens.
        if(messagePackage!="" && contactsPackage!="" && phonePackage!="" && cameraPackage!="")
        {
            home1.setBackground(messageIcon);
            home2.setBackground(contactsIcon);
            home3.setBackground(phoneIcon);
            home4.setBackground(cameraIcon);
            // The package field is read when the click happens, and its launch intent is looked up
            // on each click rather than cached.
            home1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = manager.getLaunchIntentForPackage(messagePackage);
                    v.getContext().startActivity(i);
                }
            });
            home2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = manager.getLaunchIntentForPackage(contactsPackage);
                    v.getContext().startActivity(i);
                }
            });
            home3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = manager.getLaunchIntentForPackage(phonePackage);
                    v.getContext().startActivity(i);
                }
            });
            home4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = manager.getLaunchIntentForPackage(cameraPackage);
                    v.getContext().startActivity(i);
                }
            });
        }
        // An explicit class with the application context starts Apps inside this app.
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Apps.class);
                startActivity(i);
            }
        });
    }
}
