package com.calnobex.tiny.video.layer

/**
 * The library's text style (withTextColor and the rest), under this package's name.
 */
class TextStyleBuilder : ja.burhanrashid52.photoeditor.TextStyleBuilder()
