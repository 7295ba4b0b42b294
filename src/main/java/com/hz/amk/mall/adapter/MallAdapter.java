/*
 * Shows the mall as a vertical list of sections, each with a title and a nested two-column grid of
 * goods. MallAdapter binds the section name and either creates a ChildAdapter for the holder's
 * grid or reuses the one already there, feeding it the section's goods, position and displayed
 * title. ChildAdapter draws each good's image, price and name, pads the name of hot goods, and
 * opens MallDetailsActivity with the good's id on tap.
 */
package com.hz.amk.mall.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hz.amk.R;
import com.hz.amk.common.base.RecyclerListBaseAdapter;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.common.utils.Utils;
import com.hz.amk.mall.model.MallModel;
import com.hz.amk.mall.view.MallDetailsActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MallAdapter extends RecyclerListBaseAdapter<MallModel.Mall> {


    public MallAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.fragment_mall_parent_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        ViewHolder vh = (ViewHolder) holder;
        // A null name blanks the title, so a recycled row does not keep the previous section's
        // heading.
        if (getItem(position).getName() != null)
            vh.title_tv.setText(getItem(position).getName());
        else
            vh.title_tv.setText("");

        // The nested grid travels with the recycled holder. The first bind creates the layout
        // manager and ChildAdapter. Later binds swap the goods list, parentIndex and title to the
        // section now bound to this holder.
        ChildAdapter adapter = (ChildAdapter) vh.child_rv.getAdapter();
        if (adapter == null) {
            // Two columns laid out vertically. Auto-measure lets the grid size itself to its
            // content inside the outer list.
            GridLayoutManager manager = new GridLayoutManager(context, 2);
            manager.setAutoMeasureEnabled(true);
            manager.setOrientation(GridLayoutManager.VERTICAL);
            vh.child_rv.setLayoutManager(manager);
            // The title comes from the text view, which is empty when the name is null.
            vh.child_rv.setAdapter(new ChildAdapter(getItem(position).getGoodsList(), position, vh.title_tv.getText().toString()));
        } else {
            adapter.setData(getItem(position).getGoodsList());
            adapter.parentIndex = position;
            adapter.title = vh.title_tv.getText().toString();
            adapter.notifyDataSetChanged();
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        TextView title_tv;
        RecyclerView child_rv;

        public ViewHolder(View view) {
            super(view);
            title_tv = view.findViewById(R.id.title_tv);
            child_rv = view.findViewById(R.id.child_rv);
            // Keeps the nested grid from taking focus from the outer list.
            child_rv.setFocusable(false);
        }
    }

    /**
     * It is an inner class, not a static one, so it uses the outer adapter's context. Its public
     * fields are rewritten by the parent bind when the holder moves to another section.
     */
    public class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.ViewHolder> {
        public List<MallModel.Mall.MallData> childList;
        public int parentIndex;
        public String title;

        public ChildAdapter(List<MallModel.Mall.MallData> childList, int parentIndex, String title) {
            this.childList = childList;
            this.parentIndex = parentIndex;
            this.title = title;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.fragment_mall_item, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            Glide.with(context).load(childList.get(position).getViewpic()).asBitmap().placeholder(R.mipmap.no_square_banner).into(holder.goods_img);

            holder.price_tv.setText("￥" + StringUtils.formatDouble(childList.get(position).getPrices()));
            // The first two goods in each section hide cut_tv and every other position shows it.
            // Both branches are needed because holders are reused.
            if (position == 0 || position == 1) {
                holder.cut_tv.setVisibility(View.GONE);
            } else {
                holder.cut_tv.setVisibility(View.VISIBLE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps for which Utils.isFastClick returns true are dropped. Otherwise the
                    // good's id goes to MallDetailsActivity under the key id.
                    if (Utils.isFastClick()) return;
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", childList.get(position).getId());
                    UIManager.switcher(context, map, MallDetailsActivity.class);
                }
            });

            // A good flagged ishot "1", or any good in a section titled "热卖", gets its name after
            // a run of leading spaces, and other goods get the plain name. A null name leaves the
            // text unchanged.
            if ((childList.get(position).getIshot() != null && childList.get(position).getIshot().equals("1")) || (!StringUtils.isEmpty(title) && title.equals("热卖"))) {
                if (childList.get(position).getGoodsName() != null)
                    holder.name_tv.setText("         " + childList.get(position).getGoodsName());
            } else {
                if (childList.get(position).getGoodsName() != null)
                    holder.name_tv.setText("" + childList.get(position).getGoodsName());
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return childList == null ? 0 : childList.size();
        }

        /**
         * Only swaps the list. The caller must call notifyDataSetChanged, as MallAdapter's bind
         * does.
         */
        public void setData(List<MallModel.Mall.MallData> childList) {
            this.childList = childList;
        }

        class ViewHolder extends RecyclerView.ViewHolder {


            TextView name_tv, price_tv, cut_tv;
            ImageView goods_img;

            public ViewHolder(View view) {
                super(view);


                cut_tv = view.findViewById(R.id.cut_tv);
                name_tv = view.findViewById(R.id.name_tv);
                price_tv = view.findViewById(R.id.price_tv);
                goods_img = view.findViewById(R.id.goods_img);
            }
        }
    }

}
