package com.quatevex.yishopseller.Fragment;

import app.resource.base.BaseFragment;

/**
 * Declares nothing of its own; all behaviour comes from BaseFragment.
 */
public class SimpleListFragment extends BaseFragment {
}
