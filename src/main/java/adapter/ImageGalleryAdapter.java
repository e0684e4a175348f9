/*
 * Shows a row of thumbnails, one per image name, each loaded by Glide from a fixed base URL plus
 * that name. The adapter reads its name list at each bind and count, so the list decides how many
 * cells exist and what each one shows. RecyclerTouchListener reuses ViewListener's row hit-testing
 * and hands each tap or long press on to a ClickListener with the row's adapter position.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import zaldenor.besthelicopters.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import listener.ViewListener;

/**
 * Shows one thumbnail per image name, loaded from the same base path as the detail header image.
 */
public class ImageGalleryAdapter extends RecyclerView.Adapter<ImageGalleryAdapter.ViewHolder> {

    /**
     * Held by reference, not copied: position n in the RecyclerView is entry n here.
     */
    private ArrayList<String> images;
    private Context context;

    /**
     * If the caller later changes the list, it must also call a notify method so the RecyclerView
     * asks for the new count.
     */
    public ImageGalleryAdapter(Context mContext, ArrayList<String> images) {
        this.context = mContext;
        this.images = images;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding a recycled row does not search the layout
            // again.
            thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gallery_thumbnail, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // thumbnail(0.5f) first shows a half-size image while the full one loads, and
        // DiskCacheStrategy.ALL keeps both the original and the cropped result on disk.
        Glide.with(context)
                .load("http://images.example/public_html/army/helicopters/new/" + images.get(position))
                .thumbnail(0.5f)
                .crossFade()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.thumbnail);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    /**
     * A ViewListener that reports taps and long presses on gallery photos as onClick and
     * onLongClick.
     */
    public static class RecyclerTouchListener extends ViewListener {

        /**
         * Each row callback from ViewListener is forwarded unchanged, so a host only implements
         * ClickListener.
         */
        public RecyclerTouchListener(Context context, RecyclerView recyclerView, final ClickListener clickListener) {
            super(context, recyclerView, new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    clickListener.onClick(view, position);
                }

                @Override
                public void onLongItemClick(View view, int position) {
                    clickListener.onLongClick(view, position);
                }
            });
        }
    }
}
