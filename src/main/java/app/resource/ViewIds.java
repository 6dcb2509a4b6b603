package app.resource;

import com.android.yzkj.business.R;

/**
 * View ids in the common layer's layouts.
 */
public class ViewIds {
    public static final int loadingIcon = R.id.dialog_loading_imageView;
    public static final int loadingMessage = R.id.dialog_loading_textView;
}
