/*
 * Checks editing of the profile's nickname, signature and avatar against the local server.
 * openProfile logs in the demo account and builds ZYPersonalDataActivity with the extras it reads.
 * open and edit follow a row click to the editor started for a result, build that editor and type
 * into it. For a save they then hand the editor's result back to the profile with receiveResult,
 * as the framework would. Each test checks both the text the profile shows and the value stored in
 * the server's account.
 */
package com.zalronix.kuaiji.account;

import static com.zalronix.kuaiji.account.AccountTesting.click;
import static com.zalronix.kuaiji.account.AccountTesting.dialog;
import static com.zalronix.kuaiji.account.AccountTesting.toast;
import static com.zalronix.kuaiji.account.AccountTesting.type;
import static com.zalronix.kuaiji.testing.LocalServerRule.waitUntil;
import static com.zalronix.kuaiji.testing.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.AlterUserNickNameActivity;
import com.zalronix.kuaiji.activity.AlterUserQianMingActivity;
import com.zalronix.kuaiji.activity.ZYPersonalDataActivity;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.testing.LocalServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** The profile screen: nickname, signature and avatar. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Rule
    public LocalServerRule server = new LocalServerRule();

    /**
     * Rebuilt before every test by openProfile.
     */
    private ZYPersonalDataActivity profile;

    @Before
    public void openProfile() {
        server.loginDemo();
        // the extras the "My" tab passes
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZYPersonalDataActivity.class)
                .putExtra("headImageUrl", "/img/avatar-10001.png").putExtra("nickName", "小会计").putExtra("alias", "每天进步一点点");
        profile = Robolectric.buildActivity(ZYPersonalDataActivity.class, intent).setup().get();
    }

    /** Opens an editor from a row and types text there. */
    private Activity open(int row, Class<? extends Activity> editor, String value) {
        // The editor's intent is read from the for-result record, so the row has to start the
        // editor with startActivityForResult.
        click(profile, row);
        ShadowActivity.IntentForResult request = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(editor.getName(), request.intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(editor, request.intent).setup().get();
        // Both editors are typed into through etNickName, so the signature editor uses that same
        // view id.
        type(screen, R.id.etNickName, value);
        return screen;
    }

    /** Opens an editor from a row, saves text there and hands its result back to the profile. */
    private void edit(int row, Class<? extends Activity> editor, String value) {
        Activity screen = open(row, editor, value);
        // After the save, waits for the editor to finish and checks that it set RESULT_OK. It then
        // delivers the editor's result intent to the profile, with the editor's own intent as the
        // request, and that delivery is what updates the profile's row text.
        click(screen, R.id.top_title_right_save);
        waitUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        shadowOf(profile).receiveResult(screen.getIntent(), Activity.RESULT_OK, shadowOf(screen).getResultIntent());
    }

    @Test
    public void changeNickname() {
        edit(R.id.rlNickName, AlterUserNickNameActivity.class, "会计新人");
        assertEquals("会计新人", text(profile, R.id.tvNickName));
        assertEquals("会计新人", server.server.store().account(LocalServerRule.DEMO_PHONE).get("NickName").getAsString());
    }

    @Test
    public void blankNicknameIsRefused() {
        // Whitespace alone counts as blank: the save is refused locally with a toast, the editor
        // stays open and the server keeps the seeded nickname.
        Activity screen = open(R.id.rlNickName, AlterUserNickNameActivity.class, "   ");
        click(screen, R.id.top_title_right_save);
        assertEquals("昵称不能为空", toast());
        assertFalse(screen.isFinishing());
        assertEquals("小会计", server.server.store().account(LocalServerRule.DEMO_PHONE).get("NickName").getAsString());
    }

    @Test
    public void nicknameSaveFailureIsShown() {
        Activity screen = open(R.id.rlNickName, AlterUserNickNameActivity.class, "会计新人");
        AppPreferences.setBaseApiUrl("http://127.0.0.1:1/"); // nothing listens there
        // The editor was opened before the base URL changed, so only the save request goes to the
        // dead address; the network error toast shows and the editor stays open.
        click(screen, R.id.top_title_right_save);
        waitUntil(() -> "网络断开,请打开网络!".equals(toast()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void changeSignature() {
        edit(R.id.rlAlias, AlterUserQianMingActivity.class, "稳扎稳打");
        assertEquals("稳扎稳打", text(profile, R.id.tvAlias));
        assertEquals("稳扎稳打", server.server.store().account(LocalServerRule.DEMO_PHONE).get("QianMing").getAsString());
    }

    @Test
    public void avatarFromCamera() throws Exception {
        // Grants camera and storage permissions first, so the dialog's camera choice goes straight
        // to the capture intent instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(profile, R.id.rlPerHead);
        click(dialog(), R.id.man);
        ShadowActivity.IntentForResult camera = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI comes from the app's own file provider authority.
        assertEquals("com.zalronix.kuaiji.provider.personal", photo.getAuthority());
        // A null data intent is enough because the camera writes to the EXTRA_OUTPUT URI; the
        // profile then asks for a crop with request code 16.
        shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(16, crop.requestCode);
        // what the crop app writes
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "crop_photo.jpg"))) {
            Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, null);
        // A toast reports the upload, and the server then holds an avatar URL other than the
        // seeded one.
        waitUntil(() -> "上传成功".equals(toast()));
        assertNotEquals("/img/avatar-10001.png",
                server.server.store().account(LocalServerRule.DEMO_PHONE).get("HeadImageUrl").getAsString());
    }
}
