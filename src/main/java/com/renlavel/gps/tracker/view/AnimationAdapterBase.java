/*
 * Decorates another RecyclerView adapter. Item count, view types, ids, holder creation and binding
 * are all passed to the wrapped adapter, and after each bind the row's view is animated with the
 * animators the subclass supplies. With firstOnly set, only positions past the highest one
 * animated so far are animated, so scrolling back shows rows without replaying the effect. Data
 * observers are registered on both adapters so change notifications raised by the wrapped adapter
 * reach the RecyclerView.
 */
package com.renlavel.gps.tracker.view;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AnimationAdapterBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int animationDuration = 300;
    private boolean firstOnly;
    /**
     * Highest position animated so far; it starts at -1 so that position 0 animates on its first
     * bind.
     */
    private int lastAnimatedPosition;
    private Interpolator interpolator;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter;

    protected abstract Animator[] getAnimators(View view);

    public AnimationAdapterBase(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        this.interpolator = new LinearInterpolator();
        this.lastAnimatedPosition = -1;
        this.firstOnly = true;
        this.wrappedAdapter = adapter;
    }

    @Override
    public int getItemCount() {
        return this.wrappedAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return this.wrappedAdapter.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return this.wrappedAdapter.getItemId(position);
    }

    public void setFirstOnly(boolean firstOnly) {
        this.firstOnly = firstOnly;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.wrappedAdapter.onBindViewHolder(holder, position);
        int adapterPosition = holder.getAdapterPosition();
        // items already shown are reset instead of animated again
        if (this.firstOnly && adapterPosition <= this.lastAnimatedPosition) {
            // A recycled view may still carry an unfinished animation's alpha or transform, so it
            // is put back in its resting state.
            ViewAnimationHelper.resetView(holder.itemView);
        } else {
            for (Animator animator : getAnimators(holder.itemView)) {
                animator.setDuration(animationDuration).start();
                animator.setInterpolator(this.interpolator);
            }
            // Example: binding rows 0 to 5 leaves this at 5; rebinding row 3 later resets it,
            // while row 6 still animates.
            this.lastAnimatedPosition = adapterPosition;
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        this.wrappedAdapter.onViewRecycled(holder);
        super.onViewRecycled(holder);
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        // The observer also goes to the wrapped adapter, because notifications raised by that
        // adapter are delivered only to its own observers.
        super.registerAdapterDataObserver(observer);
        this.wrappedAdapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        this.wrappedAdapter.unregisterAdapterDataObserver(observer);
    }
}
