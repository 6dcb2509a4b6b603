/*
 * Holds the text of one tip in a single public string.
 */
package com.quatevex.yishopseller.ViewModel.Index;

/**
 * desc 提示
 */
public class ViewIndexTipModel {
    public String content;
}
