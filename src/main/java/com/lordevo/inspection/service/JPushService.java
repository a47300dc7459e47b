package com.lordevo.inspection.service;

import cn.jpush.android.service.JCommonService;

/**
 * JPush的通信通道
 */
public class JPushService extends JCommonService {
}
