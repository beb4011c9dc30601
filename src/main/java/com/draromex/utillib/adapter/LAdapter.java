/*
 * Keeps its own copy of the items and inflates the one layout for every row, handing each row to
 * bindView. setList replaces the copy and redraws every row. A click listener set on the adapter
 * receives the adapter, the row view and the position.
 */
package com.draromex.utillib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter whose items all use one layout; subclasses fill each item view in bindView.
 */
public abstract class LAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int layoutId;
    /**
     * Items are copied in, so later changes to the caller's list show only after another setList
     * call.
     */
    private final List<Object> list = new ArrayList<>();
    private OnLItemClickListener onLItemClickListener;

    public LAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    public abstract void bindView(View view, Object item, int position);

    public void setList(List<?> list) {
        this.list.clear();
        // A null list simply leaves the adapter empty.
        if (list != null) {
            this.list.addAll(list);
        }
        // Redraws every row, since the adapter does not compute which items changed.
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public void setOnLItemClickListener(OnLItemClickListener onLItemClickListener) {
        this.onLItemClickListener = onLItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is created.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindView(holder.itemView, list.get(position), position);
        // Uses the position at bind time; setList rebinds all rows, so it stays current.
        holder.itemView.setOnClickListener(view -> {
            // The listener is checked at click time, so one set after binding still works.
            if (onLItemClickListener != null) {
                onLItemClickListener.onItemClick(this, view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnLItemClickListener {
        void onItemClick(LAdapter adapter, View view, int position);
    }
}
