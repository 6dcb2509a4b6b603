/*
 * Shows a shop name and a QR code image loaded from qrContent, with a button that saves the shown
 * image to the gallery. onCreate inflates the layout and finds the views. It then wires the save
 * button, starts the image load and sets the name. Last, it makes the window transparent at 90% of
 * the display width.
 */
package com.quatevex.yishopseller.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.ToastHelper;

public class QrCodeDialog extends Dialog {
    private final Context context;
    private final String shopName;
    private TextView nameTextView;
    private final String qrContent;
    private ImageView qrCodeImageView;
    private TextView saveTextView;

    /**
     * 二维码对话框
     *
     * @param context   上下文引用
     * @param qrContent 二维码URL地址
     * @param shopName  店铺名称
     */
    public QrCodeDialog(Context context, String qrContent, String shopName) {
        super(context);
        this.context = context;
        this.qrContent = qrContent;
        this.shopName = shopName;
    }

    private void initViews() {
        nameTextView = (TextView) findViewById(R.id.dialog_qrcode_nameTextView);
        qrCodeImageView = (ImageView) findViewById(R.id.dialog_qrcode_qrCodeImageView);
        saveTextView = (TextView) findViewById(R.id.dialog_qrcode_saveQrCodeTextView);
    }

    /**
     * 保存二维码事件
     *
     * @param view
     */
    private void saveQrCode(View view) {
        dismiss();
        // The saved bitmap is read from the image view's drawing cache. What is saved is therefore
        // the view's rendered content at this moment, not a fresh load of qrContent.
        qrCodeImageView.buildDrawingCache(true);
        qrCodeImageView.buildDrawingCache();
        // The boolean from saveBitmapToGallery picks the toast. The dialog has already been
        // dismissed, so the toast is the only sign of the result.
        boolean sucess = AppUtils.saveBitmapToGallery("店铺二维码", qrCodeImageView.getDrawingCache());
        if (sucess) {
            ToastHelper.showToast("保存成功");
        } else {
            ToastHelper.showToast("保存失败");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qrcode);
        initViews();

        saveTextView.setOnClickListener(v -> saveQrCode(v));

        // qrContent is passed to AppUtils.loadImage as the image source, and the result is shown
        // in qrCodeImageView.
        AppUtils.loadImage(context, qrContent, qrCodeImageView);
        nameTextView.setText(shopName);

        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();

        Point size = new Point();
        display.getSize(size);
        // Example: a 1080-pixel display gives a width of 972 pixels.
        p.width = (int) (size.x * 0.9);
        window.setAttributes(p);

        setCanceledOnTouchOutside(true);
    }
}
