package com.dalraria.queen.ad;

/**
 * @description: 广告信息
 **/
public class RewardAdInfoData {
}
