/*
 * Shows every launcher activity on the device as an alphabetical grid. onCreate asks the package
 * manager for ACTION_MAIN activities in the launcher category, wraps each as an App_Data, sorts
 * the list by label ignoring case and hands it to MyAdapter in a grid whose column count follows
 * the display width. The package manager goes in a static field because MyAdapter's click handlers
 * read it to launch the chosen package.
 */
package obveza.smarty;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Apps extends Activity {

    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Shared with MyAdapter's card clicks; it is set in onCreate before the adapter exists.
     */
    static PackageManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps);
        manager = getPackageManager();
        final ArrayList<App_Data> app_data = new ArrayList<App_Data>();
        CharSequence name;
        Drawable icon;
        CharSequence packagename;
        Intent i = new Intent(Intent.ACTION_MAIN, null);
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> availableActivities = manager.queryIntentActivities(i, 0);
        for(ResolveInfo ri:availableActivities){
            name=ri.loadLabel(manager);
            icon=ri.activityInfo.loadIcon(manager);
            packagename=ri.activityInfo.packageName;
            app_data.add(new App_Data(name,icon,packagename));
        }

        // Case-insensitive order puts "calendar" before "Camera"; a plain compareTo would put
        // every capitalised label first.
        Collections.sort(app_data, new Comparator<App_Data>() {
            @Override
            public int compare(App_Data lhs, App_Data rhs) {
                return lhs.name.toString().compareToIgnoreCase(rhs.name.toString());
            }
        });

        mRecyclerView = findViewById(R.id.app_recyclerview);
        mRecyclerView.setHasFixedSize(true);
        Point size=new Point();
        int width_px;
        getWindowManager().getDefaultDisplay().getSize(size);
        // This is the display width in pixels: 1080 gives 5 columns, 720 gives
        // 4, and 360 or less gives 3.
        width_px=size.x;
        // Both bounds are strict, so a width of 721 already gets 5 columns and 361 gets 4.
        if(width_px>720)
            mLayoutManager = new GridLayoutManager(this, 5);
        else if(width_px>360 && width_px<=720)
            mLayoutManager = new GridLayoutManager(this, 4);
        else
            mLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new MyAdapter(app_data);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This only requests a collection; the runtime may ignore it.
        Runtime.getRuntime().gc();
    }
}
