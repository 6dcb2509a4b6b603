/*
 * Connects the fifteen annotated view fields of QRCodePayFragment to views found in an inflated
 * layout, and later releases them. The constructor must receive a view that contains every listed
 * id, because each lookup is required. unbind nulls the stored target before it clears the fields,
 * so the binding can be released once only.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class QRCodePayFragment_ViewBinding implements Unbinder {
    private QRCodePayFragment target;

    /**
     * findRequiredViewAsType throws when an id is missing from source or its view is not of the
     * given class; the string names the field in that error message.
     */
    public QRCodePayFragment_ViewBinding(QRCodePayFragment target, View source) {
        this.target = target;

        target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.fragment_qr_code_gathering_backgroundImageView, "field 'backgroundImageView'", ImageView.class);
        target.backImageView = Utils.findRequiredViewAsType(source, R.id.fragment_qr_code_gathering_backImageView, "field 'backImageView'", ImageView.class);
        target.instructionTextView = Utils.findRequiredViewAsType(source, R.id.fragment_qr_code_gathering_instructionTextView, "field 'instructionTextView'", TextView.class);
        target.qrCodeImageView = Utils.findRequiredViewAsType(source, R.id.fragment_qr_code_gathering_qrCodeImageView, "field 'qrCodeImageView'", ImageView.class);
        target.qrCodePriceTextView = Utils.findRequiredViewAsType(source, R.id.fragment_qr_code_gathering_qrCodePriceTextView, "field 'qrCodePriceTextView'", TextView.class);
        target.gatheringReasonTextView = Utils.findRequiredViewAsType(source, R.id.fragment_qr_code_gathering_gatheringReasonTextView, "field 'gatheringReasonTextView'", TextView.class);
        target.qrCodePriceOperateTextView = Utils.findRequiredViewAsType(source, R.id.fragment_qr_code_gathering_qrCodePriceOperateTextView, "field 'qrCodePriceOperateTextView'", TextView.class);
        target.saveTextView = Utils.findRequiredViewAsType(source, R.id.fragment_qr_code_gathering_saveTextView, "field 'saveTextView'", TextView.class);
        target.scanCustomerCodeLinearLayout = Utils.findRequiredViewAsType(source, R.id.fragment_qr_code_gathering_scanCustomerCodeLinearLayout, "field 'scanCustomerCodeLinearLayout'", LinearLayout.class);
        target.customerImageView = Utils.findRequiredViewAsType(source, R.id.fragment_qr_code_gathering_customerImageView, "field 'customerImageView'", ImageView.class);
        target.customerTextView = Utils.findRequiredViewAsType(source, R.id.fragment_qr_code_gathering_customerTextView, "field 'customerTextView'", TextView.class);
        target.paymentStateTextView = Utils.findRequiredViewAsType(source, R.id.fragment_qr_code_gathering_paymentStateTextView, "field 'paymentStateTextView'", TextView.class);
        target.tv_gatheringBook = Utils.findRequiredViewAsType(source, R.id.tv_gatheringBook, "field 'tv_gatheringBook'", TextView.class);
        target.rc_payment_info = Utils.findRequiredViewAsType(source, R.id.rc_payment_info, "field 'rc_payment_info'", RecyclerView.class);
        target.phonePayView = Utils.findRequiredViewAsType(source, R.id.fragment_qr_code_gathering_phonePay, "field 'phonePayView'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        QRCodePayFragment target = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views, so the fragment must not touch them after unbind
        // until a new binding sets them.
        target.backgroundImageView = null;
        target.backImageView = null;
        target.instructionTextView = null;
        target.qrCodeImageView = null;
        target.qrCodePriceTextView = null;
        target.gatheringReasonTextView = null;
        target.qrCodePriceOperateTextView = null;
        target.saveTextView = null;
        target.scanCustomerCodeLinearLayout = null;
        target.customerImageView = null;
        target.customerTextView = null;
        target.paymentStateTextView = null;
        target.tv_gatheringBook = null;
        target.rc_payment_info = null;
        target.phonePayView = null;
    }
}
