/*
 * Caches child-view lookups per list row. The first get for an id runs findViewById, and the
 * result is kept in a SparseArray stored as the convertView's tag, so later calls skip the tree
 * search.
 */
package com.alpha.gather.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * ListView/GridView 适配器的 ViewHolder：子 View 按 id 缓存在 convertView 的 tag 里。
 */
public class XBaseViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View convertView, int id) {
        // Assumes the view's tag is reserved for this cache, because any other tag object fails
        // this cast.
        SparseArray<View> viewHolder = (SparseArray<View>) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            convertView.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = convertView.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
