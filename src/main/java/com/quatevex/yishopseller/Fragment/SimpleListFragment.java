package com.quatevex.yishopseller.Fragment;

import lib.common.core.fragment.CommonBaseFragment;

/**
 * Declares nothing of its own; all behaviour comes from CommonBaseFragment.
 */
public class SimpleListFragment extends CommonBaseFragment {
}
