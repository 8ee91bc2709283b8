// Stands in for com.etiennelawlor.imagegallery.library.enums.PaletteColorType (ImageGallery
// library). A plain stand-in: no network, no ads served. Only the value the app passes.
package com.etiennelawlor.imagegallery.library.enums;

public enum PaletteColorType {
    LIGHT_MUTED
}
