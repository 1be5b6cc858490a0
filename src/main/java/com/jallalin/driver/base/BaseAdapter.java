/*
 * Holds the rows in mData, filled only page by page through addDatas, and reports one extra footer
 * position when the footer is on. Subclasses create data holders and bind them in
 * onBindViewHolder(VH, int). The payload overload calls that only for data rows, so subclass code
 * never sees the footer holder.
 */
package com.jallalin.driver.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T: subclasses give the row layout, make the holder and bind it.
 * Unless setShowFooter(false), a last "加载中..." row follows the data.
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {
    /**
     * View type of the footer; data rows use 0.
     */
    private static final int TYPE_FOOTER = 1;
    protected Context mContext;
    protected List<T> mData = new ArrayList<>();
    protected OnItemClickListener mOnItemClickListener;
    private boolean showFooter = true;

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    public BaseAdapter(Context context) {
        this.mContext = context;
    }

    public abstract VH createVH(View itemView);

    public abstract int provideItemLayoutId();

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
        notifyDataSetChanged();
    }

    /**
     * Page 1 replaces the rows, later pages are appended.
     */
    public void addDatas(List<T> datas, int page) {
        // Example: page 1 with 10 items gives 10 rows and 11 positions with the footer; page 2
        // with 10 more gives 20 and 21. Any page other than 1 appends, and an empty page 1 clears
        // the rows.
        if (page == 1) {
            mData.clear();
        }
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size() + (showFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return showFooter && position == mData.size() ? TYPE_FOOTER : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(mContext);
            footer.setText("加载中...");
            // ViewHolder is abstract, hence the empty subclass; the cast to VH is unchecked, so
            // this holder is not really a VH.
            return (VH) new RecyclerView.ViewHolder(footer) {
            };
        }
        return createVH(LayoutInflater.from(mContext).inflate(provideItemLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        if (getItemViewType(position) != TYPE_FOOTER) {
            onBindViewHolder(holder, position);
        }
    }
}
