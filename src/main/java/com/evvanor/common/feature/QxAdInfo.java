package com.evvanor.common.feature;

/**
 * 广告位信息，AdModule 目前总是传 null
 */
public class QxAdInfo {
}
