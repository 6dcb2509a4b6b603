/*
 * Carries one delivery person's record (identity, location, status flags, document images and a
 * client-side selection flag) as public strings, so it can be filled by field assignment. It
 * implements Parcelable so records can be passed between Android components. writeToParcel and the
 * Parcel constructor must list the same fields in the same order, because a Parcel stores values
 * by position, not by name.
 */
package com.quatevex.yishopseller.ResponseModel.Courier;

import android.os.Parcel;
import android.os.Parcelable;

public class CourierInfoModel implements Parcelable {

    public String distance;
    public String user_name;
    public String user_id;
    public String mobile;
    public String nick_name;
    public String address_info;
    public String image;
    public String real_name;
    public String id_code;
    public String check_state;
    public String credit_level;
    public String has_car;           //是否车辆
    public String state;
    public String longitude;
    public String latitude;
    public String address_code;
    public String allow_rush;
    public String is_allowed;
    public String if_busy;
    public String is_checked;
    public String is_used;       //是否启用
    public String is_validated;     //是否执行抢单
    public String real_id;
    public String real_address_code;
    public String real_address_info;
    public String card_pic1;
    public String card_pic2;
    public String card_pic3;
    public String sex;          //0女 1男 2中立
    public String real_type;    //0个人 1车队
    public String real_type_str;

    /**
     * Client-side selection marker, "0" meaning not selected; it is written to the Parcel too, so
     * a selection survives being passed along.
     */
    public String choice_state = "0";//默认0-没有选中

    /**
     * Leaves every field null except choice_state, which keeps its "0" default.
     */
    public CourierInfoModel() {

    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.user_name);
        dest.writeString(this.user_id);
        dest.writeString(this.mobile);
        dest.writeString(this.nick_name);
        dest.writeString(this.sex);
        dest.writeString(this.address_code);
        dest.writeString(this.address_info);
        dest.writeString(this.image);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.state);
        dest.writeString(this.allow_rush);
        dest.writeString(this.credit_level);
        dest.writeString(this.is_checked);
        dest.writeString(this.is_used);
        dest.writeString(this.is_validated);
        dest.writeString(this.is_allowed);
        dest.writeString(this.if_busy);
        dest.writeString(this.real_id);
        dest.writeString(this.real_name);
        dest.writeString(this.real_address_code);
        dest.writeString(this.real_address_info);
        dest.writeString(this.id_code);
        dest.writeString(this.card_pic1);
        dest.writeString(this.card_pic2);
        dest.writeString(this.card_pic3);
        dest.writeString(this.check_state);
        dest.writeString(this.has_car);
        dest.writeString(this.choice_state);
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them; a mismatch would put
     * values into the wrong fields with no error.
     */
    protected CourierInfoModel(Parcel in) {
        this.user_name = in.readString();
        this.user_id = in.readString();
        this.mobile = in.readString();
        this.nick_name = in.readString();
        this.sex = in.readString();
        this.address_code = in.readString();
        this.address_info = in.readString();
        this.image = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.state = in.readString();
        this.allow_rush = in.readString();
        this.credit_level = in.readString();
        this.is_checked = in.readString();
        this.is_used = in.readString();
        this.is_validated = in.readString();
        this.is_allowed = in.readString();
        this.if_busy = in.readString();
        this.real_id = in.readString();
        this.real_name = in.readString();
        this.real_address_code = in.readString();
        this.real_address_info = in.readString();
        this.id_code = in.readString();
        this.card_pic1 = in.readString();
        this.card_pic2 = in.readString();
        this.card_pic3 = in.readString();
        this.check_state = in.readString();
        this.has_car = in.readString();
        this.choice_state = in.readString();
    }

    /**
     * Factory the Parcelable framework looks up by this name to rebuild instances and to create
     * typed arrays of them.
     */
    public static final Creator<CourierInfoModel> CREATOR = new Creator<CourierInfoModel>() {
        @Override
        public CourierInfoModel createFromParcel(Parcel source) {
            return new CourierInfoModel(source);
        }

        @Override
        public CourierInfoModel[] newArray(int size) {
            return new CourierInfoModel[size];
        }
    };
}
