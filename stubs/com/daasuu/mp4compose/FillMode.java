// Stands in for Mp4Composer's (com.daasuu.mp4compose, GL video encoder) fill mode.
package com.daasuu.mp4compose;

public enum FillMode {
    PRESERVE_ASPECT_FIT
}
