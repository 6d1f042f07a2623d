/*
 * Feeds a list of models to a RecyclerView: each grid_item cell becomes a holder, binding hands
 * the model's URL to Glide, and the count follows the list, which is kept by reference.
 */
package com.syvolix.gallery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * One grid cell per model, each an ImageView loading the model's url.
 */
public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final ArrayList<ImageModel> data;

    public GalleryAdapter(Context context, ArrayList<ImageModel> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty subclass; grid_item's root must be an ImageView,
        // since binding casts itemView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Glide replaces the request a recycled cell still holds.
        Glide.with(context).load(data.get(position).getUrl()).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
