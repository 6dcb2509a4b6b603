package lib.common.core;

import com.android.yzkj.business.R;

/**
 * String resources of the common layer's empty and offline views.
 */
public class StringIds {
    public static final int emptyTitle = R.string.emptyList;
    public static final int offlineTitle = R.string.networkUnavailable;
    public static final int offlineSubtitle = R.string.pleaseCheckYourNetwork;
    public static final int retryButton = R.string.retry;
}
