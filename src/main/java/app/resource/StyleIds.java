package app.resource;

import com.android.yzkj.business.R;

/**
 * Style resources of the common layer.
 */
public class StyleIds {
    /**
     * Theme of the loading dialog.
     */
    public static final int themeStyleId = R.style.dialog_loading;
}
