// Stands in for Matisse's (com.zhihu.matisse) GlideEngine; the system picker draws its own thumbnails.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
