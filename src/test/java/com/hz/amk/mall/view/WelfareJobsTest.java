/*
 * Checks the welfare tab of the main screen and the nearby-station screens. Location is faked
 * through Robolectric's LocationManager shadow, and reverse geocoding is replaced by
 * ProvinceGeocoder. locateAt grants the location permissions, posts a GPS fix and sets the
 * province the geocoder will report, so it has to run before the screen that locates is built.
 * welfareTab switches the main screen to that tab and returns its fragment, and priceProvince
 * reads the province label in the oil-price banner.
 */
package com.hz.amk.mall.view;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps2d.model.Marker;
import com.hz.amk.AppTest;
import com.hz.amk.R;
import com.hz.amk.common.UrlConfig;
import com.hz.amk.home.view.HtmlWebActivity;
import com.hz.amk.login.view.MainActivity;
import com.hz.amk.mall.model.NearOilStationModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The welfare tab (located oil price, activities, entries) and the nearby stations with their map.
 */
@Config(shadows = WelfareJobsTest.ProvinceGeocoder.class)
public class WelfareJobsTest extends AppTest {

    /** The platform geocoder's answer for any point: the province set here (none when null). */
    @Implements(Geocoder.class)
    public static class ProvinceGeocoder {
        /**
         * Static, so its value outlives each test; locateAt sets it together with every fix.
         */
        static String province;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // At most one address, with the province as admin area and a fixed street and number
            // that screens join into 体育场路200号. A null province gives an empty list.
            List<Address> list = new ArrayList<>();
            if (province != null) {
                Address address = new Address(Locale.CHINA);
                address.setAdminArea(province);
                address.setThoroughfare("体育场路");
                address.setSubThoroughfare("200号");
                list.add(address);
            }
            return list;
        }
    }

    private static void locateAt(double latitude, double longitude, String province) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        ProvinceGeocoder.province = province;
    }

    private static Fragment welfareTab(MainActivity main) throws Exception {
        // Selects tab index 1 and runs the main looper so the fragment transaction completes
        // before the fragments are searched. Having no WelfareFragment fails the test.
        main.onIndicate(null, 1);
        ShadowLooper.idleMainLooper();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WelfareFragment) {
                return f;
            }
        }
        throw new AssertionError("no welfare tab");
    }

    /**
     * Returns null while the banner holds no province label, which tests read as no oil price
     * drawn.
     */
    private static String priceProvince(View tab) {
        TextView province = tab.findViewById(R.id.find_vertical_banner).findViewById(R.id.provinces_tv);
        return province == null ? null : province.getText().toString();
    }

    @Test
    public void welfareTabShowsLocatedPriceAndActivitiesAndOpensItsEntries() throws Exception {
        // The geocoder reports 黑龙江省, and the price label shows it as [黑龙江], with the trailing 省
        // dropped and brackets added.
        locateAt(45.75, 126.63, "黑龙江省");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = welfareTab(main).getView();
        waitFor(() -> priceProvince(tab) != null && tab.findViewById(R.id.refresh).getVisibility() == View.VISIBLE);
        assertEquals("[黑龙江]", priceProvince(tab));
        assertEquals("新用户首充立减", text(tab, R.id.banner_title));
        // The expected date is formatted in the JVM's default time zone, so the expectation
        // follows the zone the test runs in.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(4102415999000L)), text(tab, R.id.banner_time));

        ViewPager pager = (ViewPager) ((ViewGroup) tab.findViewById(R.id.fbanner)).getChildAt(0);
        assertEquals(5, pager.getAdapter().getCount());
        // Empties the started-activity queue so later reads see only what the taps below open.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the start opened
        }
        // Page 4 is an ended activity and opens nothing; page 3 opens goods 401.
        tapPage(pager, 4);
        assertNull("an ended activity opens nothing", shadowOf(main).getNextStartedActivity());
        tapPage(pager, 3);
        assertEquals("401", opened(main, MallDetailsActivity.class).getStringExtra("id"));
        // The three entry images open the mall, the nearby stations and a web page whose htmlUrl
        // is UrlConfig.NEWNOVICE.
        click(tab.findViewById(R.id.w_mall_img));
        opened(main, MallActivity.class);
        click(tab.findViewById(R.id.w_near_oil_station_img));
        opened(main, NearOilStationActivity.class);
        click(tab.findViewById(R.id.w_new_head_img));
        assertEquals(UrlConfig.NEWNOVICE, opened(main, HtmlWebActivity.class).getStringExtra("htmlUrl"));
    }

    @Test
    public void aFixWithoutProvinceAsksNoPrice() throws Exception {
        // Geocoding this fix finds nothing. After the tab has loaded, a short wait and a second of
        // looper time give any late price request room to land, and the label must still be
        // absent.
        locateAt(30.27, 120.16, null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = welfareTab(main).getView();
        waitFor(() -> tab.findViewById(R.id.refresh).getVisibility() == View.VISIBLE);
        Thread.sleep(500);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(priceProvince(tab));
    }

    @Test
    public void nearbyStationsWithin5kmNearestFirstAndTheMap() throws Exception {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With both providers off there is no fix, so the failure view shows. GPS is then enabled,
        // a fix is posted and retry is pressed.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        NearOilStationActivity near = Robolectric.buildActivity(NearOilStationActivity.class).setup().get();
        // no fix: the failure view's retry locates again
        waitFor(() -> near.findViewById(R.id.fail_ll).getVisibility() == View.VISIBLE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locateAt(30.2700, 120.1600, "浙江省");
        click(near.findViewById(R.id.retry_btn));
        ListView lv = near.findViewById(R.id.lv);
        // The address line is the geocoded street and number, and five stations are listed.
        waitFor(() -> lv.getAdapter().getCount() > 0);
        assertEquals("体育场路200号", text(near, R.id.address_tv));
        assertEquals(5, lv.getAdapter().getCount());
        // Distances never decrease and stay at most 5000, and 庆春路加油站 never appears, so the list is
        // filtered and ordered nearest first.
        int last = 0;
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            NearOilStationModel station = (NearOilStationModel) lv.getAdapter().getItem(i);
            assertTrue(station.getDistance() >= last && station.getDistance() <= 5000);
            assertTrue(!station.getTitle().equals("庆春路加油站"));
            last = station.getDistance();
        }
        // Row 0 is the nearest station, 武林加油站 of 中国石油.
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("武林加油站", text(row, R.id.name_tv));
        assertEquals("中国石油", text(row, R.id.oil_type_tv));

        // Its row opens the map screen, whose first marker sits at latitude 30.2755.
        row.findViewById(R.id.layout).performClick();
        Intent open = opened(near, MapOilStationActivity.class);
        MapOilStationActivity map = Robolectric.buildActivity(MapOilStationActivity.class, open).setup().get();
        assertEquals("武林加油站", text(map, R.id.name_tv));
        com.amap.api.maps2d.MapView mapView = map.findViewById(R.id.map);
        Marker marker = mapView.getMap().getMapScreenMarkers().get(0);
        assertEquals(30.2755, marker.getPosition().latitude, 1e-6);
        // Navigation offers two choices. Item 0 starts com.autonavi.minimap with an amapuri route
        // plan from the fix, written as 30.27 and 120.16 and named by the geocoded address, to the
        // station's latitude.
        map.findViewById(R.id.go_btn).performClick();
        AlertDialog choices = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, choices.getListView().getAdapter().getCount());
        shadowOf(choices).clickOnItem(0);
        Intent route = shadowOf(map).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", route.getPackage());
        assertTrue(route.getDataString().startsWith("amapuri://route/plan/?slat=30.27&slon=120.16&sname="));
        assertEquals("体育场路200号", route.getData().getQueryParameter("sname"));
        assertTrue(route.getData().getQueryParameter("dlat").startsWith("30.2755"));
    }
}
