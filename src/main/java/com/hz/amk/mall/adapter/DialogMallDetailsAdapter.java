/*
 * Lists the SKUs of a goods item with single-choice highlighting. getView shows each SKU name
 * beside a shared image and picks the selected or unselected background and text colour from the
 * states map. clearStates updates that map to mark one position as chosen.
 */
package com.hz.amk.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hz.amk.R;
import com.hz.amk.common.base.ListBaseAdapter;
import com.hz.amk.mall.model.MallDetailsModel;

import java.util.HashMap;
import java.util.Iterator;

public class DialogMallDetailsAdapter extends ListBaseAdapter<MallDetailsModel.MallGoodsSku> {
    /**
     * Selection flags are keyed by the position as a string. A position with no entry, or with
     * false, draws unselected, and after clearStates exactly one key is true.
     */
    private HashMap<String, Boolean> states = new HashMap<String, Boolean>();
    String url = null;

    public DialogMallDetailsAdapter(Context context,String url) {
        super(context);
        this.url = url;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final MallDetailsModel.MallGoodsSku model = getItem(position);
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.activity_mall_dialog_details, null);
            holder = new ViewHolder();
            holder.dialog_name = view.findViewById(R.id.dialog_name);
            holder.dialog_img = view.findViewById(R.id.dialog_img);
            holder.dialog_ll = view.findViewById(R.id.dialog_ll);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.dialog_name.setText(model.getName());

        // Every row loads the same URL given to the constructor, not a per-SKU image.
        Glide.with(context).load(url).asBitmap().placeholder(R.mipmap.no_square_banner).into(holder.dialog_img);


        // getStates returns null for positions never drawn, so the null test must come before the
        // Boolean is unboxed.
        if (getStates(position) != null && getStates(position)) {
            holder.dialog_ll.setBackgroundResource(R.drawable.e4_rounded5_bg);
            holder.dialog_name.setTextColor(context.getResources().getColor(R.color.color_44));
        } else {
            // Gives this position an entry, so later clearStates calls reset it too.
            this.setStates(position);
            holder.dialog_ll.setBackgroundResource(R.drawable.f4_rounded5_bg);
            holder.dialog_name.setTextColor(context.getResources().getColor(R.color.color_b2));
        }

        return view;
    }


    public Boolean getStates(int position) {
        return states.get(String.valueOf(position));
    }

    public void setStates(int position) {
        states.put(String.valueOf(position), false);
    }

    /**
     * Only changes the map. For example, after rows 0 to 2 are drawn, clearStates(1) leaves 0
     * false, 1 true and 2 false, and rows show this when getView next runs for them.
     */
    public void clearStates(int position) {
        Iterator<String> iterator = states.keySet().iterator();

        while (iterator.hasNext()) {
            states.put(iterator.next(), false);
        }
        states.put(String.valueOf(position), true);
    }

    class ViewHolder {
        TextView dialog_name;
        ImageView dialog_img;
        LinearLayout dialog_ll;
    }
}
