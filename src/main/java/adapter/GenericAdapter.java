/*
 * Binds a list of aircraft records to the rows of a RecyclerView. onCreateViewHolder inflates one
 * row layout and caches its three text views and its image view in a ViewHolder. onBindViewHolder
 * fills those views from the record at the given position and fetches its first image through
 * Glide. The list is held by reference, so the caller must call a notify method after changing it.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import zaldenor.besthelicopters.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import dataObjects.AircraftData;

import java.util.ArrayList;

public class GenericAdapter extends RecyclerView.Adapter<GenericAdapter.ViewHolder> {

    /**
     * This backing list is shared with the caller, and getItemCount and onBindViewHolder read it
     * directly, so row positions map one-to-one to list indices.
     */
    private ArrayList<AircraftData> datas;
    /**
     * Passed to Glide.with, which scopes each image request to this context.
     */
    private Context context;

    public GenericAdapter(Context mContext, ArrayList<AircraftData> tanks) {
        this.context = mContext;
        this.datas = tanks;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tankName, tankCategory, originName;
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            tankName = (TextView) itemView.findViewById(R.id.main_activity_tank_name);
            tankCategory = (TextView) itemView.findViewById(R.id.main_activity_category_name);
            originName = (TextView) itemView.findViewById(R.id.activity_origin_field);
            imageView = (ImageView) itemView.findViewById(R.id.main_recyclerview_imageview);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself, while the
        // parent still supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_main_recyclerview_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AircraftData current = datas.get(position);
        holder.originName.setText(current.getOrigin());
        holder.tankName.setText(current.getName());
        // The category text view shows the range with a label, and a record without a range shows
        // "Range: -" because the parser fills absent fields with a dash.
        holder.tankCategory.setText("Range: " + current.getRange());
        // Only the first image name is loaded, appended to the fixed base path. An entry with an
        // empty image list clears the recycled row's picture and only logs its name.
        if (current.getImages().size() > 0) {
            // thumbnail(0.5f) shows a half-resolution version first, and DiskCacheStrategy.ALL
            // keeps both the downloaded and the cropped image on disk, so binding the same image
            // again skips the network.
            Glide.with(context)
                    .load("http://images.example/public_html/army/helicopters/new/"
                            + current.getImages().get(0).toString())
                    .thumbnail(0.5f)
                    .crossFade()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.imageView);
        } else {
            Glide.clear(holder.imageView);
            Log.d("No image", current.getName());
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
