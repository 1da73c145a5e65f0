package com.seldano.cardmade.shmmView;

/**
 * 闪光文字动画；启动页只声明了这个字段，没有用到它。
 */
public class Shimmer {
}
