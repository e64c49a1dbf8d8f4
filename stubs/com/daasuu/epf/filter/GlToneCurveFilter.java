// Stands in for EPF's (com.daasuu.epf) tone-curve GL filter: reads the .acv curve file; no GL here.
package com.daasuu.epf.filter;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GlToneCurveFilter extends GlFilter {
    public GlToneCurveFilter(InputStream input) throws IOException {
        readCurves(input);
    }

    /** .acv: version, curve count, then per curve a point count and (y, x) shorts per point. */
    public static float[][] readCurves(InputStream input) throws IOException {
        try (DataInputStream in = new DataInputStream(input)) {
            in.readShort();
            float[][] curves = new float[in.readShort()][];
            for (int c = 0; c < curves.length; c++) {
                curves[c] = new float[in.readShort() * 2];
                for (int p = 0; p < curves[c].length; p += 2) {
                    curves[c][p + 1] = in.readShort() / 255f;
                    curves[c][p] = in.readShort() / 255f;
                }
            }
            return curves;
        }
    }
}
