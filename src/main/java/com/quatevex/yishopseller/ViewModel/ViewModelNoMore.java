package com.quatevex.yishopseller.ViewModel;

/**
 * List marker for the "no more data" footer row; it carries no data.
 */
public class ViewModelNoMore {
}
