/*
 * Drives the mine tab of MainActivity and the profile, profile-centre and QR code screens as a
 * user would, checking shown texts, opened screens and drawn images. Images are judged by pixel
 * colour rather than exact bytes. showsBlue samples the centre pixel of an image view, and
 * blackAndWhite scans a bitmap's diagonal. NATIVE graphics mode is set so bitmaps hold real pixels
 * for these checks. The shown and opened helpers come from MineJobScreens.
 */
package com.hz.amk.mine.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;

import com.hz.amk.R;
import com.hz.amk.home.view.HtmlWebActivity;
import com.hz.amk.login.view.ForgetPwdActivity;
import com.hz.amk.login.view.MainActivity;
import com.hz.amk.login.view.RegisterOrLoginActivity;
import com.hz.amk.widget.FragmentIndicator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab and the profile screens, driven as a user does. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineJobsTest extends MineJobScreens {

    /**
     * Builds a new MainActivity and clicks bottom item 3; each call makes a fresh activity, which
     * the first test uses to see what loads from the server.
     */
    static MainActivity mineTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentIndicator) main.findViewById(R.id.indicator)).clickBottomLy(3);
        waitFor(() -> true);
        return main;
    }

    private static boolean showsBlue(Activity a, int id) {
        Bitmap b = shown(a, id);
        // A missing bitmap counts as pixel 0, whose blue is 0, so it fails. Example: the avatar
        // colour 0x3366cc has blue 0xcc = 204 > 180 and red 0x33 = 51 < 80, so it passes.
        int p = b == null ? 0 : b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        return Color.blue(p) > 180 && Color.red(p) < 80;
    }

    /** A QR code: black and white modules (grey only at their scaled edges), of both kinds. */
    private static boolean blackAndWhite(Bitmap b) {
        // n is the shorter side, so the diagonal (x, x) stays inside the bitmap; a null bitmap
        // gives n = 0, skips the loop and returns false without touching b.
        int n = b == null ? 0 : Math.min(b.getWidth(), b.getHeight()), black = 0, white = 0;
        for (int x = 0; x < n; x++) {
            // Only the red channel is read.
            int red = Color.red(b.getPixel(x, x));
            black += red < 64 ? 1 : 0;
            white += red > 192 ? 1 : 0;
        }
        // Needs both dark and light pixels, and more than 80% of the diagonal clearly one or the
        // other; e.g. with n = 200, black + white must exceed 160, leaving room for grey at module
        // edges.
        return black > 0 && white > 0 && black + white > n * 8 / 10;
    }

    @Test
    public void mineTabShowsTheUserUploadsAnAvatarAndLeadsToEachScreen() throws Exception {
        login(PHONE, "abc12345");
        MainActivity main = mineTab();
        // Waits on the balance text; the user fields checked next are read after it appears.
        waitFor(() -> text(main, R.id.mine_balance_tv).equals("1000.00"));
        assertEquals("138****0001", text(main, R.id.mine_name_tv));
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_s_rl).getVisibility());
        assertEquals("3", text(main, R.id.mine_coupons_tv));
        assertEquals("0", text(main, R.id.mine_wait_tv));

        // picking a picture from the gallery uploads it and shows it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(main.findViewById(R.id.img_mime_avatar));
        // The pick is started for a result, and its intent is needed to answer it with
        // receiveResult.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File png = File.createTempFile("avatar", ".png");
        // A 40×40 image filled with one colour: 1600 = 40 × 40 pixels, with i % 40 as column and i
        // / 40 as row; e.g. i = 41 sets (1, 1).
        BufferedImage img = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 1600; i++) {
            img.setRGB(i % 40, i / 40, 0x3366cc);
        }
        // Written as a real PNG so the picked file can be decoded and drawn.
        ImageIO.write(img, "png", png);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitFor(() -> showsBlue(main, R.id.img_mime_avatar));

        // the profile shows the stored picture
        Intent info = opened(main, R.id.mine_use_ll, MineUseInfoActivity.class);
        // The profile intent carries the stored avatar address in picUrl; fetching it must give
        // exactly the picked file's bytes.
        byte[] stored = new OkHttpClient().newCall(new Request.Builder().url(info.getStringExtra("picUrl")).build())
                .execute().body().bytes();
        assertArrayEquals(Files.readAllBytes(png.toPath()), stored);
        MineUseInfoActivity use = Robolectric.buildActivity(MineUseInfoActivity.class, info).setup().get();
        waitFor(() -> showsBlue(use, R.id.circleImageView));
        assertEquals("138****0001", text(use, R.id.user_phone_tv));
        // The password row must pass the logged-in phone to the reset screen.
        assertEquals(PHONE, opened(use, R.id.login_pwd_ll, ForgetPwdActivity.class).getStringExtra("phone"));
        opened(use, R.id.address_ll, AddressListActivity.class);

        opened(main, R.id.mine_balance_ll, MineBalanceActivity.class);
        opened(main, R.id.coupons_ll, CouponsListActivity.class);
        opened(main, R.id.mine_mall_order_ll, MallOrderListActivity.class);
        // Two separate views lead to the same order list screen.
        opened(main, R.id.mine_mall_wait_tv, MallOrderListActivity.class);
        opened(main, R.id.mine_oil_order_ll, OilOrderListActivity.class);
        opened(main, R.id.mine_oil_manager_ll, OilManagerActivity.class);
        opened(main, R.id.mine_set_ll, MineCenterActivity.class);
        opened(main, R.id.mine_call_us_ll, ServiceCenterActivity.class);
        assertEquals("加油计划", opened(main, R.id.mine_oil_plan_ll, HtmlWebActivity.class).getStringExtra("title"));

        // the tab shows the stored avatar when it opens again
        MainActivity again = mineTab();
        // A new activity must load the stored avatar from the server, not from the earlier
        // activity.
        waitFor(() -> showsBlue(again, R.id.img_mime_avatar));
    }

    @Test
    public void loggedOutMineTabAsksToLogIn() throws Exception {
        MainActivity main = mineTab();
        assertEquals("登录/注册", text(main, R.id.mine_name_tv));
        assertEquals(View.GONE, main.findViewById(R.id.mine_s_rl).getVisibility());
        // nothing to load: no loading view lies over the tab
        View tab = null;
        // Finds the MineFragment's view among the attached fragments; if none were found, tab
        // would stay null and the next line would throw.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            tab = f instanceof MineFragment ? f.getView() : tab;
        }
        // The check is on the parent of loading_ll, the view that covers the tab while loading.
        assertEquals(View.GONE, ((View) tab.findViewById(R.id.loading_ll).getParent()).getVisibility());
        opened(main, R.id.mine_use_ll, RegisterOrLoginActivity.class);
        opened(main, R.id.coupons_ll, RegisterOrLoginActivity.class);
        opened(main, R.id.img_mime_avatar, RegisterOrLoginActivity.class);
    }

    @Test
    public void profileCentreShowsTheInviterAndTheQrCode() throws Exception {
        // Registers a new user with inviter AMK001; a code is requested first, and lastCode reads
        // the code the server issued so registration can send it back.
        call("getRegisterCode", "phone", "13900000009", "type", "1");
        call("getRegister", "phone", "13900000009", "password", "abc12345", "inviterId", "AMK001",
                "userCode", server.lastCode("13900000009"));
        login("13900000009", "abc12345");
        MineCenterActivity centre = Robolectric.buildActivity(MineCenterActivity.class).setup().get();
        assertEquals("139****0009", text(centre, R.id.phone_tv));
        waitFor(() -> text(centre, R.id.invitation_tv).equals("AMK001"));
        opened(centre, R.id.set_ll, AppSettingActivity.class);
        opened(centre, R.id.address_edt, AddressListActivity.class);
        Intent code = opened(centre, R.id.my_img_code_ll, MineImgCodeActivity.class);

        MineImgCodeActivity qr = Robolectric.buildActivity(MineImgCodeActivity.class, code).setup().get();
        // The QR image appears after the screen opens, so the test polls until the drawn bitmap
        // passes blackAndWhite.
        waitFor(() -> blackAndWhite(shown(qr, R.id.mine_code_img)));
    }
}
