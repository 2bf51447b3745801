/*
 * Two callbacks that report how a config load ended.
 */
package com.garlavel.config;

/**
 * 配置信息的监听：配置准备好时 onResponse，获取失败时 onError
 */
public interface IFRemoteConfigListener {
    void onResponse();

    void onError(String msg);
}
