// Stand-in for the AMap search SDK: com.amap.api.services.poisearch.PoiSearch (in place of the map
// vendor's server, it searches the station list in stations.txt next to this class).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 兴趣点搜索：按类型编码、关键字和范围（中心与半径）筛选站点表，可按距离由近到远排序，
 * 按页返回，在主线程回调 onPoiSearched（1000 表示成功）。
 */
public class PoiSearch {

    /** 成功的返回码 */
    private static final int SUCCESS = 1000;
    /** 查询失败（站点表无法读取）的返回码 */
    private static final int ERROR = 1900;

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        // The station file is read and filtered on the main thread, where the SDK searches on a
        // worker thread and only calls back on the main one.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PoiResult result = null;
                int code = SUCCESS;
                try {
                    result = search();
                } catch (IOException e) {
                    code = ERROR;
                }
                if (listener != null) {
                    listener.onPoiSearched(result, code);
                }
            }
        });
    }

    private PoiResult search() throws IOException {
        List<String> types = query.category.isEmpty()
                ? Collections.<String>emptyList() : Arrays.asList(query.category.split("\\|"));
        ArrayList<PoiItem> found = new ArrayList<>();
        // 每行：类型编码|名称|地址|纬度|经度|停车类型，# 开头为注释
        for (String line : readStations()) {
            String[] f = line.split("\\|", -1);
            if (line.startsWith("#") || f.length < 6) {
                continue;
            }
            if (!types.isEmpty() && !types.contains(f[0])) {
                continue;
            }
            // Keyword matching is a plain substring test on name or address, not the SDK's
            // server-side search.
            if (!query.query.isEmpty() && !f[1].contains(query.query) && !f[2].contains(query.query)) {
                continue;
            }
            LatLonPoint point = new LatLonPoint(Double.parseDouble(f[3]), Double.parseDouble(f[4]));
            int distance = bound == null ? -1 : distance(bound.center, point);
            if (bound != null && distance > bound.radius) {
                continue;
            }
            found.add(new PoiItem(point, f[1], f[2], f[0], f[5], distance));
        }
        if (bound != null && bound.distanceSort) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return a.getDistance() - b.getDistance();
                }
            });
        }
        // 页码从 0 开始
        int from = Math.min(query.pageNum * query.pageSize, found.size());
        int to = Math.min(from + query.pageSize, found.size());
        return new PoiResult(query, new ArrayList<>(found.subList(from, to)));
    }

    private static List<String> readStations() throws IOException {
        // Stations come from stations.txt on the class path beside this class, not from the SDK's
        // online data; a missing file gives code 1900.
        InputStream in = PoiSearch.class.getResourceAsStream("stations.txt");
        if (in == null) {
            throw new IOException("stations.txt not found");
        }
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line.trim());
            }
        }
        return lines;
    }

    /**
     * 两点间的球面距离（米）
     */
    private static int distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    /**
     * 查询条件：关键字、类型编码（多个用 | 分隔）、城市（有范围时不用）
     */
    public static class Query {

        private final String query;
        private final String category;
        private int pageSize = 20;
        private int pageNum;

        /**
         * city is dropped, unlike the SDK, which limits a search with no bound to that city.
         */
        public Query(String query, String ctgr, String city) {
            this.query = query == null ? "" : query;
            this.category = ctgr == null ? "" : ctgr;
        }

        public void setPageSize(int size) {
            pageSize = size;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /**
     * 搜索范围：以 center 为中心、radius 米为半径的圆
     */
    public static class SearchBound {

        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
