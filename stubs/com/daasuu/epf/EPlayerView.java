// Stands in for EPF's (com.daasuu.epf, GL video filters) player view: a plain view that takes the filter,
// with no GL rendering here.
package com.daasuu.epf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.daasuu.epf.filter.GlFilter;

public class EPlayerView extends SurfaceView {
    public EPlayerView(Context context) {
        super(context);
    }

    public EPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGlFilter(GlFilter glFilter) {
    }
}
