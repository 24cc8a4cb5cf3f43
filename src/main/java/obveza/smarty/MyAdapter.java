/*
 * Binds the App_Data list to grid cards. Each card shows the label in the shared font along with
 * the icon, and a click launches that entry's package through the package manager kept by Apps.
 */
package obveza.smarty;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.AppViewHolder> {

    /**
     * Stored as passed in; the adapter adds and removes nothing, so the item count is the list's
     * size.
     */
    List<App_Data> appdata;

    public MyAdapter(List<App_Data> app_data) {
        appdata = app_data;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // attachToRoot is false because the RecyclerView adds the item view itself.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.app_cardview, viewGroup, false);
        AppViewHolder appView = new AppViewHolder(itemView);
        return appView;
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {

        CardView cardView;
        ImageView card_image;
        TextView card_name;

        public AppViewHolder(View v) {
            super(v);
            cardView = v.findViewById(R.id.app_card);
            card_image = v.findViewById(R.id.card_image);
            card_name = v.findViewById(R.id.card_name);
        }
    }


    @Override
    public void onBindViewHolder(AppViewHolder holder, int i) {
        // A final copy of the index lets the anonymous listener capture it; each rebind replaces
        // the listener.
        final int position = i;
        holder.card_name.setText(appdata.get(i).name);
        holder.card_name.setTypeface(MainActivity.ttf);
        holder.card_image.setBackground(appdata.get(i).icon);
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the package, not the activity, so the package's default launch activity
                // opens.
                Intent i = Apps.manager.getLaunchIntentForPackage(appdata.get(position).packagename.toString());
                v.getContext().startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return appdata.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

}
