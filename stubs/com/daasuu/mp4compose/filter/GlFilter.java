// Stands in for Mp4Composer's (com.daasuu.mp4compose) plain GL filter: frames unchanged.
package com.daasuu.mp4compose.filter;

public class GlFilter {
}
