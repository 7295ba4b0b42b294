/*
 * Drives the feedback screen, the service centre and the app settings screen through Robolectric.
 * It then checks the toasts, started intents, dialogs and the data the test server recorded. The
 * feedback tests share two helpers. pick grants storage permission, answers the gallery intent
 * with a temp file holding PICTURE, and waits until the screen holds an uploaded image path.
 * feedback reads the first feedback entry stored for a phone. Within each test the order of steps
 * matters: login comes before the screen is built, and the upload must finish before send is
 * clicked.
 */
package com.hz.amk.mine.view;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hz.amk.AppTest;
import com.hz.amk.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Feedback with an image, the service centre and the settings' version check and update.
 */
public class HelpAndSettingsJobsTest extends AppTest {

    /**
     * Written to the temp file the gallery returns; the first test downloads the served image and
     * compares it with this array byte for byte, so the served file must equal it exactly.
     */
    static final byte[] PICTURE = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};

    /** Picks a picture in the gallery the screen opened. */
    static void pick(SuggestActivity suggest) throws Exception {
        // Storage permission is granted before the click, and the next lines expect the click
        // itself to start a pick intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(suggest.findViewById(R.id.camera_img));
        Intent gallery = shadowOf(suggest).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // Each call makes a fresh temp file, so two picks in one test each hand over their own
        // file URI.
        File file = File.createTempFile("pick", ".png");
        Files.write(file.toPath(), PICTURE);
        // Answers the gallery request with RESULT_OK and the file URI as the result data.
        shadowOf(suggest).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Polls until the activity's serviceImgUrl field is non-empty, which is the sign the test
        // takes that the upload finished; callers click send only after this returns.
        waitFor(() -> !suggest.serviceImgUrl.isEmpty());
    }

    /**
     * Parses the user's stored JSON from the test server and takes entry 0 of its feedback array;
     * it throws if that array is missing or empty, so call it only after a send has finished.
     */
    static JsonObject feedback(String phone) {
        return new JsonParser().parse(server.userJson(phone)).getAsJsonObject().getAsJsonArray("feedback")
                .get(0).getAsJsonObject();
    }

    @Test
    public void feedbackSendsTextWithUploadedImage() throws Exception {
        // The user must be logged in before the activity is built, since the screen is set up at
        // build time.
        login("13800000001", "abc12345");
        SuggestActivity suggest = Robolectric.buildActivity(SuggestActivity.class).setup().get();
        ((android.widget.EditText) suggest.findViewById(R.id.suggest_edt)).setText("加油卡充值到账慢");
        pick(suggest);
        click(suggest.findViewById(R.id.sure_btn));
        // Finishing the activity is the signal that the send completed; the toast and server
        // checks below depend on waiting for it.
        waitFor(suggest::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        JsonObject sent = feedback("13800000001");
        assertEquals("加油卡充值到账慢", sent.get("content").getAsString());
        String img = sent.get("imgUrl").getAsString();
        // The stored path is relative, so url(img) is used to build the address it is fetched
        // from.
        assertTrue(img.startsWith("/hykweb/"));
        // Fetched with a separate OkHttp client, so the check reads what the server holds rather
        // than anything the app cached.
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(url(img)).build()).execute().body().bytes();
        assertArrayEquals(PICTURE, served);
    }

    @Test
    public void feedbackNeedsTextOrImage() throws Exception {
        login("13800000002", "abc12345");
        SuggestActivity suggest = Robolectric.buildActivity(SuggestActivity.class).setup().get();
        // Send with empty text and no image must only show a toast and leave the screen open.
        click(suggest.findViewById(R.id.sure_btn));
        assertEquals("请输入反馈内容或者上传图片", ShadowToast.getTextOfLatestToast());
        assertFalse(suggest.isFinishing());
        pick(suggest);
        click(suggest.findViewById(R.id.sure_btn));
        waitFor(suggest::isFinishing);
        // With only an image, the stored content is an empty string rather than absent; get would
        // return null and this line would throw if the field were missing.
        assertEquals("", feedback("13800000002").get("content").getAsString());
    }

    @Test
    public void serviceCentreCallsAfterPermissionAndCopies() throws Exception {
        ServiceCenterActivity service = Robolectric.buildActivity(ServiceCenterActivity.class).setup().get();
        click(service.findViewById(R.id.call_ll));
        // The click must ask for CALL_PHONE rather than dial at once; the request is read back so
        // its code and permissions can be replayed.
        ShadowActivity.PermissionsRequest asked = shadowOf(service).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        // The grant is recorded on the application before the callback, so a permission check
        // inside the handler also sees it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The test delivers the permission result itself by calling the callback with the
        // request's own code and permissions.
        service.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // After the grant a dialog appears, and only its positive button is expected to start the
        // call intent.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        Intent call = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());

        // Both copy rows write to the same clipboard; the email click overwrites the group text,
        // so each assertion must follow its own click.
        ClipboardManager clip = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
        click(service.findViewById(R.id.qq_ll));
        assertEquals(service.getString(R.string.call_qq), clip.getText().toString());
        assertEquals("QQ群复制成功", ShadowToast.getTextOfLatestToast());
        click(service.findViewById(R.id.email_ll));
        assertEquals(service.getString(R.string.call_email), clip.getText().toString());
    }

    @Test
    public void serviceCentreDoesNotCallWithoutPermission() throws Exception {
        ServiceCenterActivity service = Robolectric.buildActivity(ServiceCenterActivity.class).setup().get();
        click(service.findViewById(R.id.call_ll));
        // Takes any intent the click started off the queue, so the final assertNull sees only what
        // follows the denial.
        shadowOf(service).getNextStartedActivity();
        ShadowActivity.PermissionsRequest asked = shadowOf(service).getLastRequestedPermission();
        service.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // On denial the latest dialog's message must contain the given text, and no activity may
        // be started.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("电话权限"));
        assertNull(shadowOf(service).getNextStartedActivity());
    }

    @Test
    public void settingsOfferAndDownloadANewVersion() throws Exception {
        // Set before the screen is built; with 1.0.6 on the server and V1.0.5 installed, the
        // screen takes the update path.
        server.setAppVersion("1.0.6", "1.0.0", "0");
        AppSettingActivity settings = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        assertEquals("V1.0.5", text(settings.findViewById(R.id.version_tv)));
        // The button text changes only after the version reply arrives, so the later assertions
        // wait on it.
        waitFor(() -> "立即更新".equals(text(settings.findViewById(R.id.check_update_tv))));
        assertEquals("(可更新V1.0.6)", text(settings.findViewById(R.id.update_version_tv)));
        click(settings.findViewById(R.id.check_update_tv));
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本V1.0.6", shadowOf(offer).getTitle().toString());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        DownloadManager dm = (DownloadManager) settings.getSystemService(Context.DOWNLOAD_SERVICE);
        // Queries all downloads Robolectric's download manager holds; the first row's URI must be
        // the apk path on the test server.
        Cursor queued = dm.query(new DownloadManager.Query());
        assertTrue(queued.moveToFirst());
        String apk = queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_URI));
        assertEquals(url("/hykweb/apk/tencent.apk"), apk);
        assertEquals("正在下载新版本", ShadowToast.getTextOfLatestToast());
        // The queued apk address must answer 200 on the test server, so the download points at a
        // file that exists.
        assertEquals(200, new OkHttpClient().newCall(new Request.Builder().url(apk).build()).execute().code());
    }

    @Test
    public void settingsSayLatestWhenVersionsMatch() throws Exception {
        // No setAppVersion call here, so the server's default version data applies, and the test
        // expects it to match the installed version.
        AppSettingActivity settings = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        // Clicking before model is set would hit a different branch, so the test waits for the
        // field first.
        waitFor(() -> settings.model != null);
        click(settings.findViewById(R.id.check_update_tv));
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        assertEquals("检查更新", text(settings.findViewById(R.id.check_update_tv)));
    }
}
