package com.quatevex.yishopseller.ViewModel;

/**
 * List marker for the "loading more" footer row; it carries no data.
 */
public class ViewModelLoading {
}
