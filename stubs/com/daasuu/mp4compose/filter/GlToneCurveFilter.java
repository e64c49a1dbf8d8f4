// Stands in for Mp4Composer's (com.daasuu.mp4compose) tone-curve GL filter: reads the .acv curve file.
package com.daasuu.mp4compose.filter;

import java.io.IOException;
import java.io.InputStream;

public class GlToneCurveFilter extends GlFilter {
    public GlToneCurveFilter(InputStream input) throws IOException {
        com.daasuu.epf.filter.GlToneCurveFilter.readCurves(input);
    }
}
