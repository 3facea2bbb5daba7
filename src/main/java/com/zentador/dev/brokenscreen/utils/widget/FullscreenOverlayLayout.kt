package com.zentador.dev.brokenscreen.utils.widget

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

class FullscreenOverlayLayout(context: Context, attrs: AttributeSet)
    : FrameLayout(context, attrs, 0) {

    /**
     * Measures to the physical display size, with 150 pixels of extra height.
     */
    @TargetApi(17)
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val windowManager = context
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        // getRealSize includes the status and navigation bar areas, so the layout spans the whole
        // physical screen rather than just the app window.
        windowManager.defaultDisplay.getRealSize(size)
        // Exact sizes: the overlay's window wraps its content, so an empty overlay would otherwise
        // measure to nothing and take no touches.
        super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(size.x, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size.y + 150, View.MeasureSpec.EXACTLY))
    }

}
