package app.resource;

import com.android.yzkj.business.R;

/**
 * Layout resources of the common layer.
 */
public class LayoutIds {
    /**
     * The loading dialog: an ImageView (ViewIds.loadingIcon) and a TextView (ViewIds.loadingMessage).
     */
    public static final int loadingDialog = R.layout.dialog_loading;
}
