/*
 * Holds notice text, which the constructor fills with a fixed default string until a caller
 * replaces it.
 */
package com.quatevex.yishopseller.ViewModel.Index;

/**
 * desc 商家公告
 */
public class ViewIndexBottomModel {
    public String content;

    public ViewIndexBottomModel(){
        content = "商家公告";
    }
}
