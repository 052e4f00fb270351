/*
 * Flattens grouped data into one RecyclerView list and maps each list position back to its group.
 * setupIndices walks the groups in order and fills four parallel arrays indexed by list position.
 * getItemViewType, onCreateViewHolder and onBindViewHolder read those arrays to choose the header,
 * footer or row callbacks. The arrays are rebuilt on every getItemCount call, so the three
 * abstract count methods must return the same values between that call and the binds that follow
 * it.
 */
package com.alpha.gather.ui.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * 分组列表的适配器：每组依次是一个组头、组内的若干行、以及（hasFooterInSection为true时）一个组尾。
 * 子类只按组描述数据（组数、每组行数、有没有组尾）并创建和绑定三种ViewHolder，
 * 列表位置到（组，组内行）的换算在这里完成。换算表在每次getItemCount()时按当前数据重建，
 * 所以数据变了调用notifyDataSetChanged()即可。
 *
 * @param <H>  组头的ViewHolder
 * @param <VH> 行的ViewHolder
 * @param <F>  组尾的ViewHolder
 */
public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Negative constants that getItemViewType returns and onCreateViewHolder dispatches on; the
     * same value reaches the subclass create method as viewType.
     */
    protected static final int TYPE_SECTION_HEADER = -1;
    protected static final int TYPE_SECTION_FOOTER = -2;
    protected static final int TYPE_ITEM = -3;

    /**
     * 每个列表位置所在的组
     */
    private int[] sectionForPosition = null;
    /**
     * 每个列表位置在组内的行号，组头和组尾为-1
     */
    private int[] positionWithinSection = null;
    /**
     * Parallel to the two arrays above; a position where both isHeader and isFooter are false is a
     * row.
     */
    private boolean[] isHeader = null;
    private boolean[] isFooter = null;
    /**
     * List length from the last rebuild; all four arrays have exactly this length.
     */
    private int count = 0;

    /**
     * RecyclerView每次布局前都会先调用getItemCount()，在这里按当前数据重建换算表
     */
    private void setupIndices() {
        // Counting first sizes the arrays exactly, so the fill loop below stays inside them as
        // long as the counts don't change between the two passes.
        count = countItems();
        sectionForPosition = new int[count];
        positionWithinSection = new int[count];
        isHeader = new boolean[count];
        isFooter = new boolean[count];

        // Example: two groups with 2 and 0 rows, where only the first has a footer, give
        // header(0), row(0,0), row(0,1), footer(0), header(1), so count is 5.
        int index = 0;
        int sections = getSectionCount();
        for (int s = 0; s < sections; s++) {
            // Every group gets a header, even one with zero rows.
            setPrecomputedItem(index, true, false, s, -1);
            index++;
            int items = getItemCountForSection(s);
            for (int i = 0; i < items; i++) {
                setPrecomputedItem(index, false, false, s, i);
                index++;
            }
            if (hasFooterInSection(s)) {
                setPrecomputedItem(index, false, true, s, -1);
                index++;
            }
        }
    }

    /**
     * Sums header, rows and optional footer per group, using the same abstract methods as the fill
     * loop, so both passes agree on the length.
     */
    private int countItems() {
        int total = 0;
        int sections = getSectionCount();
        for (int s = 0; s < sections; s++) {
            total += 1 + getItemCountForSection(s) + (hasFooterInSection(s) ? 1 : 0);
        }
        return total;
    }

    private void setPrecomputedItem(int index, boolean header, boolean footer, int section, int position) {
        isHeader[index] = header;
        isFooter[index] = footer;
        sectionForPosition[index] = section;
        positionWithinSection[index] = position;
    }

    @Override
    public int getItemCount() {
        // Rebuilding here keeps the tables in step with the data, since RecyclerView asks for the
        // count before it asks for view types or binds.
        setupIndices();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Covers a view-type query that arrives before any getItemCount call has built the tables.
        if (isHeader == null) {
            setupIndices();
        }
        if (isHeader[position]) {
            return TYPE_SECTION_HEADER;
        } else if (isFooter[position]) {
            return TYPE_SECTION_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECTION_HEADER) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        } else if (viewType == TYPE_SECTION_FOOTER) {
            return onCreateSectionFooterViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    /**
     * The unchecked casts hold only if each onCreate method returned the holder type matching its
     * view type.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The group index is passed for all three kinds; the in-group index goes only to rows,
        // because headers and footers store -1.
        int section = sectionForPosition[position];
        if (isHeader[position]) {
            onBindSectionHeaderViewHolder((H) holder, section);
        } else if (isFooter[position]) {
            onBindSectionFooterViewHolder((F) holder, section);
        } else {
            onBindItemViewHolder((VH) holder, section, positionWithinSection[position]);
        }
    }

    /**
     * 组数
     */
    protected abstract int getSectionCount();

    /**
     * 第section组的行数
     */
    protected abstract int getItemCountForSection(int section);

    /**
     * 第section组有没有组尾
     */
    protected abstract boolean hasFooterInSection(int section);

    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

    protected abstract void onBindSectionFooterViewHolder(F holder, int section);

    /**
     * position是组内的行号，每组从0开始
     */
    protected abstract void onBindItemViewHolder(VH holder, int section, int position);
}
