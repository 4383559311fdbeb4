/*
 * Feeds the vault grid with two kinds of tile, chosen by each item's view type. Type 1 is a
 * document tile whose image is read from the cache directory, and type 2 is the plus tile that
 * starts an upload. Clicks and cache misses go to the host set by setListener, which must be set
 * before the first bind. The host answers a miss by downloading the file and calling
 * notifyDataSetChanged, which rebinds the tiles and reloads the images.
 */
package com.renlavel.gps.tracker.vault;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.GridItemBinding;
import com.renlavel.gps.tracker.binding.PlusIconBinding;
import com.renlavel.gps.tracker.model.GridViewItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class VaultGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so the grid shows nothing until setItems is called; after that, it is the
     * caller's own list rather than a copy.
     */
    List<GridViewItem> items;
    Context context;
    VaultGridListener host;
    public void setItems(List<GridViewItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }
    public VaultGridAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }
    private void openUploadScreen() {
        host.onUploadRequested();
    }
    private void onPlusClicked(View view) {
        openUploadScreen();
    }
    private void onItemClicked(GridViewItem item, View view) {
        host.onItemSelected(item);
    }
    private void bindItem(final GridItemViewHolder holder, final GridViewItem item) {
        // The image key is a path relative to the cache directory: "u/p.png" resolves to
        // cacheDir/u/p.png.
        final File file=new File(context.getCacheDir(),item.getImageUrl());
        holder.binding.gridItemTitle.setText(item.getTitle());
        Picasso.get().load(file.getAbsoluteFile()).into(holder.binding.gridItemImage, new Callback() {
            @Override
            public void onSuccess() {
            }
            @Override
            public void onError(Exception e) {
                // A missing cached image asks the host to download it. The title is set on every
                // bind, whether or not the load succeeds.
                host.onDownloadRequested(item.getImageUrl());
            }
        });
        // The listener is set again on every bind because a recycled holder would otherwise still
        // open its previous item.
        holder.binding.gridItemLayout.setOnClickListener(view -> onItemClicked(item, view));
    }
    public void setListener(VaultGridListener listener) {
        this.host = listener;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public int getItemViewType(int position) {
        // The returned type decides which holder onCreateViewHolder builds and which branch
        // onBindViewHolder takes.
        return items.get(position).getViewType();
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GridViewItem item = items.get(position);
        switch (item.getViewType()) {
            case 1:
                bindItem((GridItemViewHolder) holder, item);
                break;
            case 2:
                PlusViewHolder plusHolder = (PlusViewHolder) holder;
                // The plus tile carries no data; clicking it only asks the host to open the upload
                // screen.
                plusHolder.binding.plusIcon.setOnClickListener(view -> onPlusClicked(view));
                break;
        }

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1:
                holder = new GridItemViewHolder(LayoutInflater.from(context).inflate(R.layout.grid_item_layout, parent, false));
                break;
            case 2:
                View root = LayoutInflater.from(context).inflate(R.layout.plus_layout, parent, false);
                holder = new PlusViewHolder(root);
                break;
            default:
                holder = new GridItemViewHolder(null);
                break;
        }
        return holder;
    }
    /**
     * Implemented by the hosting screen to open a document, open the upload screen, or fetch a
     * missing image by its key.
     */
    interface VaultGridListener {
        void onItemSelected(GridViewItem vaultItem);
        void onUploadRequested();
        void onDownloadRequested(String imageName);
    }
    /**
     * Holder for a document tile; its binding gives the title, the image and the clickable layout.
     */
    public static class GridItemViewHolder extends RecyclerView.ViewHolder {
        GridItemBinding binding;
        public GridItemViewHolder(View itemView) {
            super(itemView);
            binding = GridItemBinding.bind(itemView);
        }
    }

    public static class PlusViewHolder extends RecyclerView.ViewHolder {
        PlusIconBinding binding;
        public PlusViewHolder(View itemView) {
            super(itemView);
            binding = PlusIconBinding.bind(itemView);
        }
    }
}
