/*
 * Holds a shop's business hours as five parallel string lists, where index i across begin_hour,
 * begin_minute, end_hour and end_minute makes one time range. It implements Parcelable:
 * writeToParcel writes the five lists in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.quatevex.yishopseller.ResponseModel.ShopConfig;

import android.os.Parcel;
import android.os.Parcelable;

import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ResponseShopConfigBusinessHourModel implements Parcelable {
    public List<String> week = new ArrayList<>();
    public List<String> begin_hour = new ArrayList<>();
    public List<String> begin_minute = new ArrayList<>();
    public List<String> end_hour = new ArrayList<>();
    public List<String> end_minute = new ArrayList<>();

    /**
     * Builds one "h:m-h:m" range per index of begin_hour and joins the ranges with commas. For
     * example, hours 09 and 18 with minutes 00 and 30 give "09:00-18:30". The other three lists
     * must be at least as long as begin_hour, or get(i) throws. The week list is not used.
     */
    public String shortDescription() {
        List<String> arr = new ArrayList<>();
        for (int i = 0; i < begin_hour.size(); i++) {
            arr.add(begin_hour.get(i) + ":" + begin_minute.get(i) + "-" + end_hour.get(i) + ":" + end_minute.get(i));
        }
        return StringUtils.join(arr, ",");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor, or hours and minutes would
        // land in the wrong lists.
        dest.writeStringList(this.week);
        dest.writeStringList(this.begin_hour);
        dest.writeStringList(this.begin_minute);
        dest.writeStringList(this.end_hour);
        dest.writeStringList(this.end_minute);
    }

    public ResponseShopConfigBusinessHourModel() {
    }

    protected ResponseShopConfigBusinessHourModel(Parcel in) {
        this.week = in.createStringArrayList();
        this.begin_hour = in.createStringArrayList();
        this.begin_minute = in.createStringArrayList();
        this.end_hour = in.createStringArrayList();
        this.end_minute = in.createStringArrayList();
    }

    public static final Parcelable.Creator<ResponseShopConfigBusinessHourModel> CREATOR = new Parcelable.Creator<ResponseShopConfigBusinessHourModel>() {
        @Override
        public ResponseShopConfigBusinessHourModel createFromParcel(Parcel source) {
            return new ResponseShopConfigBusinessHourModel(source);
        }

        @Override
        public ResponseShopConfigBusinessHourModel[] newArray(int size) {
            return new ResponseShopConfigBusinessHourModel[size];
        }
    };
}
