// Stand-in for EasyAdapter (com.hz.android.easyadapter): a support RecyclerView.Adapter that keeps
// a single selection. Tapping an item selects it (the previous one is deselected) and rebinds
// both; subclasses bind in whenBindViewHolder and read the selection with getSingleSelected().
package com.hz.android.easyadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class EasyAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** Position of the selected item, or -1 when nothing is selected. */
    private int singleSelected = -1;

    public EasyAdapter() {
    }

    public abstract void whenBindViewHolder(VH holder, int position);

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION || pos == singleSelected) {
                    return;
                }
                int old = singleSelected;
                singleSelected = pos;
                if (old >= 0) {
                    notifyItemChanged(old);
                }
                notifyItemChanged(pos);
            }
        });
        whenBindViewHolder(holder, position);
    }

    public int getSingleSelected() {
        return singleSelected;
    }
}
