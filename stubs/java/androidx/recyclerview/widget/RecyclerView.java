// Stand-in for AndroidX RecyclerView: a framework GridView whose ListAdapter bridges to a RecyclerView.Adapter
// (a small replacement written for this project, not the library's code).
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Each item is shown inside a FrameLayout wrapper (a direct child of this view) that holds the
 * ViewHolder's itemView; the item decorations' offsets become the wrapper's padding.
 */
public class RecyclerView extends GridView {
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final State state = new State();
    private Bridge<?> bridge;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter<?> adapter) {
        if (bridge != null) {
            bridge.detach();
        }
        bridge = adapter == null ? null : new Bridge<>(adapter);
        setAdapter((ListAdapter) bridge);
    }

    /** Columns: the span count of a GridLayoutManager, 1 for a LinearLayoutManager. */
    public void setLayoutManager(LayoutManager layoutManager) {
        setNumColumns(layoutManager == null ? 1 : layoutManager.columns());
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        invalidateViews();
    }

    /** The adapter position of an item view (or of its wrapper), -1 when unknown. */
    public int getChildAdapterPosition(View itemView) {
        View frame = itemView;
        if (!(frame instanceof ItemFrame)) {
            ViewParent parent = itemView.getParent();
            frame = parent instanceof ItemFrame ? (View) parent : null;
        }
        if (frame == null || ((ItemFrame) frame).owner() != this) {
            return -1;
        }
        return ((ItemFrame) frame).position;
    }

    private final class ItemFrame extends FrameLayout {
        final int viewType;
        ViewHolder holder;
        int position = -1;

        ItemFrame(int viewType) {
            super(RecyclerView.this.getContext());
            this.viewType = viewType;
        }

        RecyclerView owner() {
            return RecyclerView.this;
        }
    }

    private final class Bridge<VH extends ViewHolder> extends BaseAdapter {
        private final Adapter<VH> adapter;
        private final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        };

        Bridge(Adapter<VH> adapter) {
            this.adapter = adapter;
            adapter.observable.registerObserver(observer);
        }

        void detach() {
            adapter.observable.unregisterObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getItemCount();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(int position, View convertView, ViewGroup parent) {
            int viewType = adapter.getItemViewType(position);
            ItemFrame frame = convertView instanceof ItemFrame ? (ItemFrame) convertView : null;
            if (frame == null || frame.viewType != viewType) {
                frame = new ItemFrame(viewType);
                frame.holder = adapter.onCreateViewHolder(frame, viewType);
                frame.addView(frame.holder.itemView);
            }
            frame.position = position;
            adapter.onBindViewHolder((VH) frame.holder, position);
            Rect offsets = new Rect();
            Rect padding = new Rect();
            for (ItemDecoration decoration : decorations) {
                offsets.setEmpty();
                decoration.getItemOffsets(offsets, frame.holder.itemView, RecyclerView.this, state);
                padding.left += offsets.left;
                padding.top += offsets.top;
                padding.right += offsets.right;
                padding.bottom += offsets.bottom;
            }
            frame.setPadding(padding.left, padding.top, padding.right, padding.bottom);
            return frame;
        }
    }

    /** onCreateViewHolder gets the item's wrapper (a FrameLayout) as parent. */
    public abstract static class Adapter<VH extends ViewHolder> {
        private final DataSetObservable observable = new DataSetObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            observable.notifyChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        /**
         * A null itemView is stored as given, while the library's ViewHolder throws
         * IllegalArgumentException.
         */
        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        int columns() {
            return 1;
        }
    }

    public static class State {
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }
}
