package com.evvanor.common.model;

/**
 * 游戏传入的初始化参数
 */
public class QxInitParams {
}
