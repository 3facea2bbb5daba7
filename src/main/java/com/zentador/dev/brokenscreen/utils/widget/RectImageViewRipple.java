package com.zentador.dev.brokenscreen.utils.widget;

import android.content.Context;
import android.util.AttributeSet;

import carbon.widget.ImageView;

/**
 * Carbon ImageView whose layout height never affects measurement; see onMeasure.
 */
public final class RectImageViewRipple extends ImageView {
    public RectImageViewRipple(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override     public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square view: the width spec is used for both dimensions
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
