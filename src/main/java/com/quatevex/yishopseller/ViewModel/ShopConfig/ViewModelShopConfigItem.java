/*
 * Describes one row on the store-settings screen as public fields that a chain of setters fills
 * in. Each setter stores its argument and returns this, so a row can be built in one chained
 * expression. Besides the view type, boolean flags record whether the edit text, switch, red dot
 * and radio group are shown. The remaining fields hold their text, hints, images and listener.
 */
package com.quatevex.yishopseller.ViewModel.ShopConfig;

import android.widget.RadioGroup;

import com.quatevex.yishopseller.constant.ViewType;

public class ViewModelShopConfigItem {
    public ViewType viewType;
    public String title;
    public String logoImageUrl;
    public boolean editTextShow;
    public boolean switchShow;
    public String subTitle;
    public String subTitleHint;
    public boolean redDotShow;
    public boolean radioGroupShow;
    /**
     * radioGroupStyle has no setter of its own and is written only together with radioGroupShow.
     */
    public int radioGroupStyle;
    public String rightImageUrl;
    /**
     * switchStatus holds the switch's on/off state. It is separate from switchShow, which only
     * records whether the switch is shown.
     */
    public boolean switchStatus;
    public String editTextHint;
    /**
     * Holds the radio group's listener reference, which stays null unless addRadioGroupListener is
     * called.
     */
    public RadioGroup.OnCheckedChangeListener onCheckedChangeListener;
    public int editTextType;
    /**
     * rightImageId and rightImageUrl are independent fields: setting one does not clear the other,
     * and the int id defaults to 0.
     */
    public int rightImageId;

    public ViewModelShopConfigItem setViewType(ViewType viewType) {
        this.viewType = viewType;
        return this;
    }

    public ViewModelShopConfigItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public ViewModelShopConfigItem setLogoImageUrl(String logoImageUrl) {
        this.logoImageUrl = logoImageUrl;
        return this;
    }

    public ViewModelShopConfigItem setEditTextShow(boolean editTextShow) {
        this.editTextShow = editTextShow;
        return this;
    }

    public ViewModelShopConfigItem setSwitchShow(boolean switchShow) {
        this.switchShow = switchShow;
        return this;
    }

    public ViewModelShopConfigItem setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public ViewModelShopConfigItem setSubTitleHint(String subTitleHint) {
        this.subTitleHint = subTitleHint;
        return this;
    }

    public ViewModelShopConfigItem setRedDotShow(boolean redDotShow) {
        this.redDotShow = redDotShow;
        return this;
    }

    /**
     * Sets visibility and style together, so a call with false still overwrites the stored style.
     */
    public ViewModelShopConfigItem setRadioGroupShow(boolean radioGroupShow, int style) {
        this.radioGroupShow = radioGroupShow;
        this.radioGroupStyle = style;
        return this;
    }

    public ViewModelShopConfigItem setRightImageUrl(String rightImageUrl) {
        this.rightImageUrl = rightImageUrl;
        return this;
    }

    public ViewModelShopConfigItem setSwitchStatus(boolean switchStatus) {
        this.switchStatus = switchStatus;
        return this;
    }

    public ViewModelShopConfigItem setEditTextHint(String editTextHint) {
        this.editTextHint = editTextHint;
        return this;
    }

    /**
     * Despite the name add, this holds only one listener, and a second call replaces the first
     * rather than adding to it.
     */
    public ViewModelShopConfigItem addRadioGroupListener(RadioGroup.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
        return this;
    }

    /**
     * Stores editTextType as given with no check on its value; it defaults to 0.
     */
    public ViewModelShopConfigItem setEditTextType(int editTextType) {
        this.editTextType = editTextType;
        return this;
    }

    public ViewModelShopConfigItem setRightImageId(int rightImageId) {
        this.rightImageId = rightImageId;
        return this;
    }
}
