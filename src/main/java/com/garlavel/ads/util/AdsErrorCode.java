package com.garlavel.ads.util;

/**
 * Why an ad failed, as its listeners are told.
 */
public enum AdsErrorCode {
    SWITCH_OFF,
    SERVER_ERROR,
    NETWORK_TIMEOUT,
    VIDEO_DOWNLOAD_ERROR,
    VIDEO_NOT_AVAILABLE,
    UNSPECIFIED
}
