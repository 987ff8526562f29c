package com.fw.tzo.adload.step;

import com.fw.tzo.model.bean.AdInfo;

/**
 * 全屏广告：与插屏相同，每次取出上次显示之后的下一条
 *
 * @param <T>
 */
public class CoverAdHandler<T extends AdInfo> extends NextAdSelector<T> {
}
