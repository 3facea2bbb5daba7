/*
 * Image view whose clickability is read from the first attribute of the GPSImageView styleable,
 * defaulting to true when the attribute is unset; clickable instances also get the
 * ripple_oval_text drawable as their background.
 */
package com.zentador.dev.brokenscreen.utils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zentador.dev.brokenscreen.R;

public final class BPImageViewRipple extends AppCompatImageView {

    public BPImageViewRipple(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.GPSImageView, 0, 0);
        boolean clickable = a.getBoolean(0, true);
        a.recycle();
        setClickable(clickable);
        if (clickable)
            setBackgroundResource(R.drawable.ripple_oval_text);
    }
}
