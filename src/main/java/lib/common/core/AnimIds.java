package lib.common.core;

import com.android.yzkj.business.R;

/**
 * Animation resources of the common layer.
 */
public class AnimIds {
    /**
     * A rotate animation; LoadingDialog casts it to RotateAnimation.
     */
    public static final int rotate = R.anim.rotate_animation;
}
