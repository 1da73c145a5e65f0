/*
 * Holds one poster-template record as a BmobObject subclass. It carries image files for the
 * detail, thumbnail and making views, plus a category, a title and display flags, each with a
 * plain getter and setter pair. Nothing here checks or derives values; callers fill and read the
 * fields directly.
 */
package com.seldano.cardmade.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

public class HaiBaoInfo extends BmobObject {

	private BmobFile tempUrl;
	private BmobFile detaliUrl;			// 详情图
	private BmobFile smallUrl;          // 缩略图
	private BmobFile makeUrl;			// 制作图
	private String category;			// 分类
	private String title;				// 标题
	private boolean visible;			// 是否可见
	/**
	 * The boolean fields with an is prefix are read through isBanner, isJingxuan and isHot and
	 * written through setBanner, setJingxuan and setHot, so the accessor names drop the field's
	 * prefix.
	 */
	private boolean isBanner;			// 是否做Banner展示
	private boolean isJingxuan;         // 是否精选
	private boolean isHot;				// 是否热门推荐
	/**
	 * Left unset, this stays 0, the Java default for an int field.
	 */
	private int userNumber;

	public BmobFile getMakeUrl() {
		return makeUrl;
	}

	public void setMakeUrl(BmobFile makeUrl) {
		this.makeUrl = makeUrl;
	}

	public boolean isJingxuan() {
		return isJingxuan;
	}

	public void setJingxuan(boolean jingxuan) {
		isJingxuan = jingxuan;
	}

	public BmobFile getSmallUrl() {
		return smallUrl;
	}

	public void setSmallUrl(BmobFile smallUrl) {
		this.smallUrl = smallUrl;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isHot() {
		return isHot;
	}

	public void setHot(boolean hot) {
		isHot = hot;
	}

	public boolean isBanner() {
		return isBanner;
	}

	public void setBanner(boolean banner) {
		isBanner = banner;
	}

	public BmobFile getDetaliUrl() {
		return detaliUrl;
	}

	public void setDetaliUrl(BmobFile detaliUrl) {
		this.detaliUrl = detaliUrl;
	}

	public int getUserNumber() {
		return userNumber;
	}

	public void setUserNumber(int userNumber) {
		this.userNumber = userNumber;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public BmobFile getTempUrl() {
		return tempUrl;
	}

	public void setTempUrl(BmobFile tempUrl) {
		this.tempUrl = tempUrl;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

}
