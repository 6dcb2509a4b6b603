/*
 * Describes one menu entry on the index screen: image, title, text colour, view type and message
 * count. It is filled either through the five-argument constructor or through the empty
 * constructor followed by the setters.
 */
package com.quatevex.yishopseller.ViewModel.Index;

import com.quatevex.yishopseller.constant.ViewType;

public class ViewIndexMenuModel {
    public String image;
    public String title;
    public String textColor;
    public ViewType viewType;
    public String messageCount;

    /**
     * Leaves every field null, so callers who use this constructor must set each field they rely
     * on.
     */
    public ViewIndexMenuModel() {
    }

    /**
     * These setters return void, unlike the chained builders in the other config models, so each
     * call must be a separate statement.
     */
    public void setImage(String image) {
        this.image = image;
    }

    public void setMessageCount(String messageCount) {
        this.messageCount = messageCount;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewType(ViewType viewType) {
        this.viewType = viewType;
    }

    public ViewIndexMenuModel(String image, String title, String textColor, ViewType viewType, String messageCount) {
        this.image = image;
        this.title = title;
        this.textColor = textColor;
        this.viewType = viewType;
        this.messageCount = messageCount;
    }
}
