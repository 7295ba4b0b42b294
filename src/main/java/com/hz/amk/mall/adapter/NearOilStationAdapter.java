/*
 * Lists nearby fuel stations with name, address, distance and a brand label taken from the type
 * code. getView recycles rows through a ViewHolder tag and sets every field on each call. The
 * row's go button opens a dialog with two handlers, each starting driving directions in a
 * different map app, from the model's start point to the station. Tapping anywhere else in the row
 * opens MapOilStationActivity with the whole model.
 */
package com.hz.amk.mall.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hz.amk.R;
import com.hz.amk.common.base.ListBaseAdapter;
import com.hz.amk.common.manager.DialogManager;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.mall.model.NearOilStationModel;
import com.hz.amk.mall.view.MapOilStationActivity;

import java.util.HashMap;
import java.util.Map;

public class NearOilStationAdapter extends ListBaseAdapter<NearOilStationModel> {
    public NearOilStationAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Final so the click listeners below capture this row's model.
        final NearOilStationModel model = getItem(position);
        ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_oil_station_list_item, null);
            vh = new ViewHolder();
            vh.layout = (LinearLayout) convertView.findViewById(R.id.layout);
            vh.name_tv = (TextView) convertView.findViewById(R.id.name_tv);
            vh.address_tv = (TextView) convertView.findViewById(R.id.address_tv);
            vh.distance_tv = (TextView) convertView.findViewById(R.id.distance_tv);
            vh.oil_type_tv = (TextView) convertView.findViewById(R.id.oil_type_tv);
            vh.go_btn = (Button) convertView.findViewById(R.id.go_btn);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // Empty values set "" explicitly, so a recycled row never keeps the text of the station it
        // showed before.
        if (!StringUtils.isEmpty(model.getTitle())) {
            vh.name_tv.setText(model.getTitle());
        } else {
            vh.name_tv.setText("");
        }
        if (!StringUtils.isEmpty(model.getSnippet())) {
            vh.address_tv.setText(model.getSnippet());
        } else {
            vh.address_tv.setText("");
        }
        // The distance is shown as stored, with an "m" suffix; a distance of 350 becomes "距离350m".
        vh.distance_tv.setText("距离" + model.getDistance() + "m");
        // Only a code exactly equal to "010101" gets the first label; any other non-empty code
        // gets the second, and an empty code clears the view.
        if (!StringUtils.isEmpty(model.getTypeCode())) {
            if (model.getTypeCode().equals("010101")) {
                vh.oil_type_tv.setText("中国石化");
            } else {
                vh.oil_type_tv.setText("中国石油");
            }
        } else {
            vh.oil_type_tv.setText("");
        }

        vh.go_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAppMapDialog takes two handlers: the first starts an Amap route, the second a
                // Baidu Maps route.
                DialogManager.getAppMapDialog(context, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The URI holds the start coordinates and name (getLatitude, getLongitude,
                        // getLatLonTitle) and the destination (getGoLatitude, getGoLongitude,
                        // getTitle).
                        try {
                            // 路径规划
                            String url = "amapuri://route/plan/?slat="+model.getLatitude()+"&slon="+model.getLongitude()+"&sname="+model.getLatLonTitle()+"&dlat="+model.getGoLatitude()+"&dlon="+model.getGoLongitude()+"&dname="+model.getTitle()+"&dev=0&t=0";
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.addCategory("android.intent.category.DEFAULT");
                            intent.setData(Uri.parse(url));
                            // Limiting the intent to this package means startActivity throws
                            // ActivityNotFoundException when that app is missing, which the catch
                            // turns into an install prompt.
                            intent.setPackage("com.autonavi.minimap");
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException a) {
                            ToastManager.showToast(context, "请安装高德地图");
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // The origin and destination each combine a name and "lat,lng" after
                            // "|", and mode=driving asks for a driving route.
                            String url = "baidumap://map/direction?origin=name:"+model.getLatLonTitle()+"|latlng:" + model.getLatitude()+","+model.getLongitude() + "&destination=name:"+model.getTitle()+"|latlng:" + model.getGoLatitude()+","+model.getGoLongitude() + "&mode=driving";
                            // No package is set, so any app handling the baidumap scheme may open
                            // it; with none installed, the exception leads to the toast.
                            Intent intent = new Intent();
                            intent.setData(Uri.parse(url));
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException a) {
                            ToastManager.showToast(context, "请安装百度地图");
                        }
                    }
                }).show();
            }
        });
        // The row passes the whole model under the key "NearOilStationModel", so the map screen
        // gets both coordinate pairs at once.
        vh.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> params = new HashMap<>();
                params.put("NearOilStationModel", model);
                UIManager.switcher(context, params, MapOilStationActivity.class);
            }
        });
        return convertView;
    }

    class ViewHolder {
        LinearLayout layout;
        TextView name_tv, address_tv, distance_tv, oil_type_tv;
        Button go_btn;
    }
}
