package com.garlavel.ads.util;

/**
 * The orientation ads are shown in.
 */
public enum AdsOrientation {
    PORTRAIT
}
