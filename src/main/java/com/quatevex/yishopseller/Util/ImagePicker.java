/*
 * Lets a fragment pick images from the gallery or the camera, crops each one with UCrop and
 * uploads the result. showDialog offers the entries in items, and the tapped index goes through
 * requestPermission to openGallery (request 112), openCamera (request 111) or the delete callback.
 * The host must forward its results to onActivityResult. That method crops the camera photo or
 * each gallery pick in turn, and after each crop it writes a JPEG, uploads it and passes the URL
 * to ImagePickerCallback. index and selectedUris carry the position within a multi-image gallery
 * pick from one crop result to the next.
 */
package com.quatevex.yishopseller.Util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Dialog.BottomOptionDialog;
import com.quatevex.yishopseller.GlideImageLoader;
import com.quatevex.yishopseller.ResponseModel.UploadImage.ResponseUploadImageModel;
import com.quatevex.yishopseller.api.SellerApi;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择器：
 * Fragment:
 * ImagePicker imagePicker = new ImagePicker(this,this);
 * imagePicker.addDeleteItem();
 * imagePicker.showDialog();
 * <p>
 * 在 onActivityResult 中添加如下代码
 * imagePicker.onActivityResult(requestCode, resultCode, data);
 * imagePicker.isRequestCode(requestCode);
 */
public class ImagePicker {

    private final Context context;
    private final ImagePickerCallback listener;
    private final boolean useActivity;
    private Fragment fragment;
    private Activity activity;
    /**
     * photoFile holds the camera output, compressedFile is the file uploadImage sends, and the two
     * cropped files are UCrop destinations.
     */
    private File photoFile, compressedFile, croppedCameraFile, croppedFile;
    private String imagePath;
    private BottomOptionDialog dialog;
    /**
     * Limits how many images the gallery allows; the default is one.
     */
    private int maxCount = 1;
    /**
     * Selects the crop aspect ratio in applyAspectRatio.
     */
    private int mode;
    private final List<String> items = new ArrayList<>();
    /**
     * Position in selectedUris of the image currently being cropped.
     */
    int index = 0;
    List<Uri> selectedUris = new ArrayList<>();

    public ImagePicker(Fragment fragment, ImagePickerCallback listener) {
        context = fragment.getContext();
        this.fragment = fragment;
        this.useActivity = false;
        // The default mode 1 gives a square crop.
        mode = 1;
        this.listener = listener;
        initItems();
    }

    public boolean isRequestCode(int requestCode) {
        // 111 is the camera, 112 is the gallery and UCrop.REQUEST_CROP is the crop result, the same codes handled
        // in onActivityResult.
        return requestCode == 111 || requestCode == 112 || requestCode == UCrop.REQUEST_CROP;
    }

    public ImagePicker(Fragment fragment, ImagePickerCallback listener, int mode) {
        context = fragment.getContext();
        this.fragment = fragment;
        this.useActivity = false;
        this.mode = mode;
        this.listener = listener;
        initItems();
    }

    private UCrop applyCropOptions(UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(1, 2, 3);
        options.setToolbarColor(ContextCompat.getColor(context, R.color.black));
        options.setStatusBarColor(ContextCompat.getColor(context, R.color.black));
        options.setToolbarWidgetColor(Color.WHITE);
        options.setMaxScaleMultiplier(5.0F);
        options.setImageToCropBoundsAnimDuration(666);
        options.setCompressionQuality(80);
        uCrop.withOptions(options);
        // UCrop caps its output at 1000 by 1000 pixels and saves it at quality 80.
        uCrop.withMaxResultSize(1000, 1000);
        return uCrop;
    }

    private UCrop applyAspectRatio(UCrop uCrop) {
        // Modes 1 to 5 give ratios of 1:1, 2:1, 4:3, 5:2 and 35:37; any other value keeps the
        // source image's ratio.
        switch (mode) {
            case 1:
                uCrop.withAspectRatio(1, 1);
                break;
            case 2:
                uCrop.withAspectRatio(2, 1);
                break;
            case 3:
                uCrop.withAspectRatio(4, 3);
                break;
            case 4:
                uCrop.withAspectRatio(5, 2);
                break;
            case 5:
                uCrop.withAspectRatio(35, 37);
                break;
            default:
                uCrop.useSourceImageAspectRatio();
        }
        return uCrop;
    }

    private void dismissDialog() {
        // The delete entry is removed from items every time the dialog closes, so addDeleteItem
        // must be called again to put it back.
        items.remove("删除");
        dialog.dismiss();
    }

    private File createImageFile(String dir) throws IOException {
        File storageDir = this.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile needs a prefix of at least three characters, and every prefix used here
        // meets that. The files go in the app's external pictures directory.
        return File.createTempFile(dir, ".jpg", storageDir);
    }

    private void initItems() {
        // This guard stops gallery and camera from being added twice. They sit at positions 0 and
        // 1, the indexes requestPermission expects, and the entry from addDeleteItem becomes index
        // 2.
        if (items.size() == 0) {
            items.add("相册");
            items.add("拍照");
        }
    }

    private void onStoragePermission(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            openGallery();
            // The dialog closes only after storage permission is granted; if it is denied, a toast
            // is shown and the dialog stays open.
            dismissDialog();
        } else {
            ToastHelper.forceShowToast("未开启文件读取权限");
        }
    }

    private void onCameraPermission(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            openCamera();
        } else {
            ToastHelper.forceShowToast("未开启相机权限");
        }
    }

    /***
     * 请求权限
     */
    private void requestPermission(int index) {
        // index is the position that was tapped in items.
        if (index == 0) {
            PermissionX.init(fragment).permissions(Manifest.permission.READ_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> onStoragePermission(allGranted, grantedList, deniedList));
        } else if (index == 1) {
            PermissionX.init(fragment).permissions(Manifest.permission.CAMERA).request((allGranted, grantedList, deniedList) -> onCameraPermission(allGranted, grantedList, deniedList));
            // For the camera, the dialog closes right away without waiting for the permission
            // result.
            dismissDialog();
        } else if (index == 2) {
            listener.onDelete();
            dismissDialog();
        }
    }

    /***
     * 打开相机
     */
    private void openCamera() {
        Intent dataCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (dataCaptureIntent.resolveActivity(context.getPackageManager()) != null) {
            // Reset here so that a failed createImageFile leaves it null and no intent is sent.
            photoFile = null;
            try {
                photoFile = createImageFile("photo");
                // imagePath is read back when request 111 returns, to crop the photo.
                imagePath = photoFile.getAbsolutePath();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            if (photoFile != null) {
                // The authority is the package name plus ".fileProvider", and it must match the
                // FileProvider declared in the manifest.
                Uri photoURI = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileProvider", photoFile);
                dataCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(dataCaptureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                // Every app that can handle the capture intent is given read and write access to
                // the URI so the camera can save into it.
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    context.grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }

                // Both constructors set useActivity to false, so the fragment branch is the one
                // taken.
                if (useActivity) {
                    activity.startActivityForResult(dataCaptureIntent, 111);
                } else {
                    fragment.startActivityForResult(dataCaptureIntent, 111);
                }
            }
        } else {
            ToastHelper.forceShowToast("不支持相机");
        }
    }

    /***
     * 上传压缩后的图片
     */
    private void uploadImage() {
        // compressedFile must already be written; onActivityResult writes it just before each
        // call.
        Request<String> request = SellerApi.getInstance().uploadImage(compressedFile.getPath());
        // Each upload is queued with what set to 0. A failure does nothing beyond the base
        // listener.
        NoHttp.getRequestQueueInstance().add(0, request, new SimpleResponseListener<String>() {
            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    ResponseUploadImageModel uploadImageModel = ModelParser.parse(response.get(), ResponseUploadImageModel.class);
                    // Code 0 sends the URL to the callback; any other code shows the server
                    // message as a toast. A parse exception is only printed.
                    if (uploadImageModel.code == 0) {
                        listener.onImageUploaded(uploadImageModel.data.url);
                    } else {
                        ToastHelper.forceShowToast(uploadImageModel.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /***
     * 选择一张图片裁剪
     */
    public void startCrop(Uri sourceUri, Uri destinationUri) {
        UCrop uCrop = UCrop.of(sourceUri, destinationUri);
        // The ratio and the common options both change the same UCrop object, so their return
        // values are not needed.
        this.applyAspectRatio(uCrop);
        this.applyCropOptions(uCrop);
        if (useActivity) {
            uCrop.start(activity);
        } else {
            // With a fragment, the crop result comes back to that fragment's onActivityResult
            // under UCrop.REQUEST_CROP.
            uCrop.start(context, fragment);
        }
    }

    /***
     * onActivityResult 统一调用
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case UCrop.REQUEST_CROP: {
                if (resultCode == Activity.RESULT_OK) {
                    Uri resultUri = UCrop.getOutput(data);
                    try {
                        Bitmap photoBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), resultUri);
                        compressedFile = createImageFile("compressed");
                        OutputStream fOut = new FileOutputStream(compressedFile);
                        // The cropped image is re-encoded as a JPEG at quality 100 into a new
                        // compressedFile before it is uploaded.
                        photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                        fOut.flush();
                        fOut.close();

                        uploadImage();

                        // Moves on to the next gallery pick. For example, with three picks the
                        // crops at index 0, 1 and 2 each end here; the third raises index to 3 and
                        // the chain stops. After a camera photo selectedUris is empty, so nothing
                        // follows.
                        index++;
                        if (index < selectedUris.size()) {
                            Uri destinationUri = Uri.fromFile(croppedFile = createImageFile("cropped"));
                            startCrop(selectedUris.get(index), destinationUri);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    // The error is read but not used; only a toast is shown.
                    UCrop.getError(data);
                    ToastHelper.forceShowToast("图片裁剪失败");
                }
                break;
            }

            case 96: {
                UCrop.getError(data);
                break;
            }

            case 111: {
                if (resultCode != Activity.RESULT_OK) {
                    break;
                }
                // Emptying selectedUris stops the crop chain after the camera photo's single crop.
                selectedUris = new ArrayList<>();
                try {
                    Uri destinationUri = Uri.fromFile(croppedCameraFile = createImageFile("cropped"));
                    startCrop(Uri.fromFile(new File(imagePath)), destinationUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            }

            case 112: {
                // With no data nothing was picked, and the method returns without cropping.
                if (data == null) {
                    return;
                }
                // A new gallery pick restarts the chain at its first image.
                index = 0;
                selectedUris = Matisse.obtainResult(data);
                if (!app.resource.common.util.StringUtils.isEmpty(selectedUris)) {
                    try {
                        Uri destinationUri = Uri.fromFile(croppedFile = createImageFile("cropped"));
                        startCrop(selectedUris.get(index), destinationUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }

    /***
     * 打开相册
     */
    public void openGallery() {
        if (useActivity) {
            SelectionCreator builder = Matisse.from(activity).choose(MimeType.ofImage());
            builder.countable(true);
            // The limit from setMaxCount applies here, and the picks come back under request 112.
            builder.maxSelectable(maxCount);
            builder.imageEngine(new GlideImageLoader());
            builder.forResult(112);
        } else {
            SelectionCreator builder = Matisse.from(fragment).choose(MimeType.ofImage());
            builder.countable(true);
            builder.maxSelectable(maxCount);
            builder.imageEngine(new GlideImageLoader());
            builder.forResult(112);
        }
    }

    /***
     * 添加删除图片按钮
     */
    public void addDeleteItem() {
        // Added only once. Because it follows the gallery and camera entries, it takes index 2.
        if (!items.contains("删除")) {
            items.add("删除");
        }
    }

    /**
     * 设置相册最多可选择的图片数量
     *
     * @param mode 最多可选择的数量
     */
    public void setMaxCount(int mode) {
        // The argument is the image count, despite its name.
        this.maxCount = mode;
    }

    /***
     * 显示底部弹出框
     */
    public void showDialog() {
        // The dialog is built once from items, and later calls just show it again. Each tap is
        // passed to requestPermission with the tapped position.
        if (AppUtils.isEmptyObject(dialog)) {
            dialog = new BottomOptionDialog(context);
            dialog.setValues(items);
            dialog.show();
            dialog.setListener(index -> requestPermission(index));
        } else {
            dialog.show();
        }
    }

    /***
     * 图片回调
     */
    public interface ImagePickerCallback {
        void onImageUploaded(String url);

        void onDelete();
    }
}
