/*
 * Shows the user's profile screen and lets the user change the nickname, alias and avatar.
 * Starting values come from the launching Intent. Nickname and alias edits go to separate editor
 * activities under request code 9 and are written back in onActivityResult. The avatar path runs
 * from a bottom dialog through a permission check to the camera (code 3) or a gallery pick (code
 * 4), then to a crop that writes to cropFile (code 16). The cropped bitmap is then compressed,
 * Base64-encoded and uploaded as a multipart request. photoUri and cropUri are set by one step and
 * read when a later result arrives, so each step depends on the one before it having run in this
 * instance.
 */
package com.zalronix.kuaiji.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.contract.UserProfileContract;
import de.hdodenhof.circleimageview.CircleImageView;
import com.zalronix.kuaiji.customview.dialog.TipDialog;
import com.zalronix.kuaiji.customview.nicedialog.NiceDialog;
import com.zalronix.kuaiji.customview.nicedialog.NiceDialogFragment;
import com.zalronix.kuaiji.customview.nicedialog.NiceViewHolder;
import com.zalronix.kuaiji.customview.nicedialog.ViewConvertListener;
import com.zalronix.kuaiji.golbal.ZYApplicationLike;
import com.zalronix.kuaiji.httpbean.ZYCommonBean;
import com.zalronix.kuaiji.httpbean.ZYMineInformation;
import com.zalronix.kuaiji.httpbean.ZYSaveImageBean;
import com.zalronix.kuaiji.httpbean.ZYSaveUserInfo;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.MultipartBuilder;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.utils.ListUtils;
import com.zalronix.kuaiji.utils.BitmapUtils;
import com.zalronix.kuaiji.utils.ImageUrlUtils;
import com.zalronix.kuaiji.utils.ImageUtils;
import com.zalronix.kuaiji.utils.SpUtils;
import com.zalronix.kuaiji.utils.ViewUtils;

import retrofit2.HttpException;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;

/**
 * Views and click handling are wired by ZYPersonalDataActivity_ViewBinding. The avatar upload
 * reports through its own observer, not through the View2 callbacks.
 */
public class ZYPersonalDataActivity extends BaseActivity implements UserProfileContract.View2 {
    @BindView(R.id.ivUserHead)
    CircleImageView ivUserHead;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.top_title_right_content_tv)
    TextView topTitleRightContentTv;
    @BindView(R.id.tvAlias)
    TextView tvAlias;
    @BindView(R.id.top_title_right_save)
    TextView top_title_right_save;
    /**
     * Relative image path from the Intent, which ImageUrlUtils turns into the address Picasso
     * loads.
     */
    private String headImageUrl;
    /**
     * Nickname and alias are updated after a successful edit, so the next editor launch receives
     * the latest value.
     */
    private String nickName;
    private String alias;
    /**
     * Holds the compressed cropped avatar, which is also passed to the upload observer so the view
     * changes only after the server responds.
     */
    private Bitmap headBitmap;

    @Override
    public void showProfileUpdate(ZYCommonBean data) {

    }

    @Override
    public void showAvatarResult(ZYSaveImageBean data) {

    }

    private static String[] cameraPermissions = {Manifest.permission.CAMERA};
    /**
     * The paths are fixed at the root of external storage, so every capture reuses photoFile and
     * every crop reuses cropFile.
     */
    private File photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    private File cropFile = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    /**
     * photoUri is set in openCamera and read when code 3 returns. cropUri is set before each crop
     * and read when code 16 returns.
     */
    private Uri photoUri;
    private Uri cropUri;
    public final String tempFileName = "temp.jpg";
    /**
     * Created on first use, and replaced by a fresh instance whenever a permission request starts
     * from a tip dialog.
     */
    private RxPermissions permissionHelper;

    @Override
    public void initData() {
        initViews();
    }


    /**
     * Registers the activity with the application object, then fills the screen from the Intent
     * extras.
     */
    private void initViews() {
        ZYApplicationLike.getInstance().addActivity(this);
        //设置标题右上角内容
        topTitleRightContentTv.setText("个人资料");
        top_title_right_save.setVisibility(View.GONE);
        Intent intent = getIntent();
        headImageUrl = intent.getStringExtra("headImageUrl");
        nickName = intent.getStringExtra("nickName");
        alias = intent.getStringExtra("alias");
        // An empty nickname falls back to the Mobile value stored through SpUtils, or to an empty
        // string if none was saved.
        if (ListUtils.isNotEmpty(nickName)) {
            tvNickName.setText(nickName);
        } else {
            String mobile = (String) SpUtils.get(context, "Mobile", "");
            tvNickName.setText(mobile);
        }
        tvAlias.setText(alias);
        // The avatar is requested only when a path was passed; otherwise the layout's own image
        // stays. The default head drawable covers both loading and failure.
        if (!TextUtils.isEmpty(headImageUrl)) {
            Picasso.with(context)
                    .load(ImageUrlUtils.getImageUrl(headImageUrl))
                    .placeholder(R.drawable.ic_head_default)
                    .error(R.drawable.ic_head_default)
                    .noFade()
                    .into(ivUserHead);
        }
    }

    /**
     * Both editors share request code 9, and onActivityResult tells them apart by which extra
     * comes back.
     */
    @OnClick({R.id.top_title_right_back, R.id.rlNickName, R.id.rlPerHead, R.id.rlAlias})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlNickName:
                Intent intent = new Intent(context, AlterUserNickNameActivity.class);
                intent.putExtra("NickName", nickName);
                startActivityForResult(intent, 9);
                break;
            case R.id.rlAlias:
                Intent intentAlias = new Intent(context, AlterUserQianMingActivity.class);
                intentAlias.putExtra("alias", alias);
                startActivityForResult(intentAlias, 9);
                break;
            case R.id.rlPerHead:
                //选择头像
                showHeadPickDialog();
                break;
            case R.id.top_title_right_back:
                // Result code 1000 with an empty Intent tells the caller the screen was left with
                // the back button.
                setResult(1000, new Intent());
                finish();
                break;
        }
    }

    /**
     * Bottom dialog with three actions. R.id.man starts the camera path, R.id.woman starts the
     * gallery path and btn_cancel only closes the dialog. Each choice dismisses the dialog after
     * starting its action.
     */
    private void showHeadPickDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_setting_get_head_picture)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(NiceViewHolder holder, NiceDialogFragment dialog) {
                        holder.getView(R.id.man).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                checkCameraPermission();
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.woman, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openGallery();
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                    }
                })
                .setOutCancel(true)
                .setOutCancel(true)
                .setMargin(10)
                .setGravity(Gravity.BOTTOM)
                .show(getSupportFragmentManager());
    }


    /**
     * Needs both CAMERA and WRITE_EXTERNAL_STORAGE. If either is missing, a tip dialog explains
     * why, and only its confirm button triggers the system request. RxPermissions emits true only
     * when every requested permission is granted; in that case the camera opens, and otherwise a
     * toast appears. When both permissions are already held, the camera opens at once.
     */
    @SuppressLint("CheckResult")
    private void checkCameraPermission() {
        if (permissionHelper == null) {
            permissionHelper = new RxPermissions(this);
        }
        if (!permissionHelper.isGranted(Manifest.permission.CAMERA) || !permissionHelper.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            TipDialog.newInstance("提示", "请打开相机权限否则无法使用拍照功能", "", "好的")
                    .setConfirmListener(new TipDialog.DialogClickListener() {
                        @Override
                        public void click() {
                            permissionHelper = new RxPermissions(ZYPersonalDataActivity.this);
                            permissionHelper.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean aBoolean) throws Exception {
                                            onPermissionResult(aBoolean);
                                        }

                                        public void onPermissionResult(Boolean aBoolean) throws Exception {
                                            if (aBoolean) {
                                                openCamera();
                                            } else {
                                                Toast.makeText(getApplicationContext(), "请开启对应权限", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                        }
                    })
                    .show(getSupportFragmentManager());
        } else {
            openCamera();
        }
    }

    private void openCamera() {
        photoUri = Uri.fromFile(photoFile);
        if (Build.VERSION.SDK_INT >= 24) {
            photoUri = FileProvider.getUriForFile(context, "com.zalronix.kuaiji.provider.personal", photoFile);
        }
        ImageUtils.takePhoto(this, photoUri, 3);
    }

    /**
     * Same flow as checkCameraPermission, but it checks only WRITE_EXTERNAL_STORAGE. The picker is
     * an ACTION_GET_CONTENT for any image type and returns with request code 4.
     */
    private void openGallery() {
        if (permissionHelper == null) {
            permissionHelper = new RxPermissions(this);
        }
        if (!permissionHelper.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            TipDialog.newInstance("提示", "请打开读写相册权限否则无法使用图库功能", "", "好的")
                    .setConfirmListener(new TipDialog.DialogClickListener() {
                        @Override
                        public void click() {
                            permissionHelper = new RxPermissions(ZYPersonalDataActivity.this);
                            permissionHelper.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean aBoolean) throws Exception {
                                            onPermissionResult(aBoolean);
                                        }

                                        public void onPermissionResult(Boolean aBoolean) throws Exception {
                                            if (aBoolean) {
                                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                                                startActivityForResult(intent, 4);
                                            } else {
                                                Toast.makeText(getApplicationContext(), "请开启对应权限", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                        }
                    })
                    .show(getSupportFragmentManager());
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            startActivityForResult(intent, 4);

        }
    }

    /**
     * Only RESULT_OK is handled, so a cancelled camera, picker, crop or editor changes nothing.
     * The codes chain: 3 and 4 each start a crop, 16 finishes the avatar, and 9 carries back an
     * edited nickname or alias.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == 4) {
                    if (data != null && data.getData() != null) {
                        cropUri = Uri.fromFile(cropFile);
                        Uri uri2 = data.getData();
                        // The picker's content URI is resolved to a file path by
                        // ImageUtils.getPath and checked on disk. A pick that does not map to an
                        // existing file stops here with a message instead of going to the crop.
                        Uri imageUri = Uri.parse(ImageUtils.getPath(this, uri2));
                        File file = new File(imageUri.getPath());
                        if (!file.exists()) {
                            showInfo("获取失败，请选择其他图片");
                            return;
                        }
                        Uri uriPhoto;
                        // The picked file gets the same API 24 FileProvider treatment as the
                        // camera file before the crop app receives it.
                        if (Build.VERSION.SDK_INT >= 24) {
                            uriPhoto = FileProvider.getUriForFile(context, "com.zalronix.kuaiji.provider.personal", file);
                        } else {
                            uriPhoto = imageUri;
                        }
                        // Uses the same crop call as the camera branch; its output is read back
                        // from cropUri under request code 16.
                        ImageUtils.cropImage(this, uriPhoto, cropUri, 1, 1, 480, 480, 16);
                    }
                } else if (requestCode == 3) {
                    //拍照后调用系统裁剪
                    cropUri = Uri.fromFile(cropFile);
                    ImageUtils.cropImage(this, photoUri, cropUri, 1, 1, 480, 480, 16);
                } else if (requestCode == 16) {
                    // A null bitmap skips the upload without any message.
                    headBitmap = ImageUtils.decodeBitmap(cropUri, context);
                    if (headBitmap != null) {
                        // Compression happens before encoding, so both the uploaded bytes and the
                        // bitmap shown on success are the compressed version.
                        headBitmap = BitmapUtils.compressBitmap(headBitmap);
                        String stringBase64 = encodeBitmapToBase64(headBitmap);
                        uploadHeadImage(stringBase64, headBitmap);
                        //上传头像
                    }
                } else if (requestCode == 9) {
                    // The nickname and alias editors both use request code 9; each returns its
                    // own extra, kept for the next edit.
                    String nickName = data.getStringExtra("NickName");
                    // Each extra is applied only when present, so a result carrying one of them
                    // leaves the other field and its text as they were.
                    if (tvNickName != null && nickName != null) {
                        showInfo("编辑成功");
                        tvNickName.setText(nickName);
                        this.nickName = nickName;
                    }
                    String alias = data.getStringExtra("alias");
                    if (tvAlias != null && alias != null) {
                        showInfo("编辑成功");
                        tvAlias.setText(alias);
                        this.alias = alias;
                    }
                }
                break;
        }
    }

    /**
     * 上传头像
     *
     * @param base64
     */
    private void uploadHeadImage(String base64, final Bitmap bitmap) {

        Log.d("loadupImage", "----------loadupImage----------");
        // Identity values go into a JSON string sent as the req part. The auth key and table id
        // are added only when non-empty, while the group id is always added.
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(AppPreferences.getUserAuthKey())) {
            params.put("UserAuthKey", AppPreferences.getUserAuthKey());
        }
        if (!TextUtils.isEmpty(AppPreferences.getUserTableId())) {
            params.put("UserTableId", AppPreferences.getUserTableId());
        }
        params.put("UserGroupId", AppPreferences.getUserGroupId());
        String req = params.toJson(params);
        // The multipart parts are the API method name, version 1, the Base64 JPEG and the req
        // JSON.
        Map<String, okhttp3.RequestBody> map = MultipartBuilder.create()
                .add("method", "Android.Users.SaveUserHeadImage")
                .add("v", "1")
                .add("UserImage", base64)
                .add("req", req)
                .build();
        // The request runs on a new thread and delivers on the main thread. AutoDispose ends the
        // subscription at the matching lifecycle event of this activity, so the callbacks below do
        // not touch views after that.
        ApiClient.createGsonRetrofit().create(ApiService.class).saveUserHeadImage(map)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<ZYMineInformation>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull io.reactivex.disposables.Disposable disposable) {
                    }

                    @Override
                    public void onNext(ZYMineInformation value) {
                        Toast.makeText(getApplicationContext(), "上传成功", Toast.LENGTH_SHORT).show();
                        ivUserHead.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure leaves the avatar view with its previous image and hides the
                        // progress indicator.
                        Toast.makeText(getApplicationContext(), "上传失败", Toast.LENGTH_SHORT).show();
                        hideProgress();
                        e.printStackTrace();
                        if (e instanceof HttpException) {     // HTTP错误
                            HttpException httpException = (HttpException) e;
                            httpException.code();
                        } else if (e instanceof ConnectException) {   // 连接错误
                        } else if (e instanceof SocketTimeoutException) {   // 连接超时
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 将图片转换为Base64
     *
     * @param bitmap 图片bitmap
     * @return Base64字符串，失败时返回null
     */
    public static String encodeBitmapToBase64(Bitmap bitmap) {
        // A null bitmap returns null without encoding anything.
        if (bitmap == null) {
            return null;
        }
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            // Re-encodes the already compressed bitmap as a JPEG at quality 100. Closing a
            // ByteArrayOutputStream keeps its buffer, so toByteArray still returns the bytes
            // afterwards.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            baos.flush();
            baos.close();

            byte[] bitmapBytes = baos.toByteArray();
            // Base64.DEFAULT adds line breaks to the output, so the uploaded string is multi-line
            // for any image longer than a few dozen bytes.
            result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
        } catch (Exception e) {
            // On an exception, result stays null. close on a ByteArrayOutputStream has no effect,
            // so the repeated flush and close calls here and in finally change nothing.
            if (baos != null) {
                try {
                    baos.flush();
                    baos.close();
                } catch (IOException itemException) {
                    itemException.printStackTrace();
                }
            }
        } finally {
            if (baos != null) {
                try {
                    baos.flush();
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id that the binding class looks up as required.
        return R.layout.activity_personal_data;
    }

    @Override
    public void showData(Object data) {

    }

    @Override
    public void showData(Object data1, Object data2) {

    }

    @Override
    public void showSaveResult(ZYSaveUserInfo data) {

    }


}
