/*
 * RecyclerView adapter that shows uploaded images, followed by one add cell while there are fewer
 * than selectMax images. It works directly on the list passed to setList, so deletions change the
 * caller's list. The add cell only calls back to the page; since setList does not refresh
 * anything, the page must update the list and notify the adapter itself.
 */
package com.alpha.gather.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alpha.gather.R;
import com.alpha.gather.entity.FileResponse;
import com.alpha.gather.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 已上传图片的列表，末尾是一个“添加”格子（图片数没到selectMax时才有）。
 * 点添加格子回调onAddPicClickListener，由页面去选图上传；点图片右上角删除该图。
 * setList传入的列表直接被使用，删除会改到页面自己的列表。
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * View types for the add cell and an image cell; both use the same layout.
     */
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    private LayoutInflater mInflater;
    private List<FileResponse> list = new ArrayList<>();
    /**
     * The limit defaults to nine images.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;

    /**
     * 点“添加”格子的回调
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    /**
     * 最多几张图，到了就不再显示添加格子
     */
    public void setSelectMax(int selectMax) {
        // Does not refresh the view; notify the adapter afterwards if the cell count changes.
        this.selectMax = selectMax;
    }

    public void setList(List<FileResponse> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // Example: with selectMax 9, three images give four cells, while nine images give nine
        // cells and no add cell.
        if (list.size() < selectMax) {
            return list.size() + 1;
        }
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    private boolean isShowAddItem(int position) {
        // The add cell sits just past the last image; when the list is full, getItemCount stops at
        // list.size(), so this position is never bound.
        return position == list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.item_grid_image, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // Holders are reused, so each branch sets visibility and click listeners explicitly to
        // clear state left over from the other type.
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(android.R.drawable.ic_input_add);
            viewHolder.mDel.setVisibility(View.GONE);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
        } else {
            viewHolder.mDel.setVisibility(View.VISIBLE);
            // Image cells take no click, which removes any listener left from reuse as an add
            // cell.
            viewHolder.mImg.setOnClickListener(null);
            viewHolder.mDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, because the bound position goes stale
                    // after earlier removals.
                    int index = viewHolder.getAdapterPosition();
                    // 连点时这一行可能已经删掉了
                    if (index != RecyclerView.NO_POSITION && index < list.size()) {
                        list.remove(index);
                        // A full refresh, so the add cell reappears once the count drops below
                        // selectMax.
                        notifyDataSetChanged();
                    }
                }
            });
            // Loads the image URL through GlideUtil, with a fallback picture.
            GlideUtil.showImgDef(list.get(position).getUrl(), R.mipmap.img_small_xlj, viewHolder.mImg);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mDel;

        public ViewHolder(View view) {
            super(view);
            // Both views come from item_grid_image, which the two cell types share.
            mImg = (ImageView) view.findViewById(R.id.mGrid);
            mDel = (ImageView) view.findViewById(R.id.iv_close);
        }
    }
}
