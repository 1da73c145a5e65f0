/*
 * Carries one layer's rotation angle and its list of LayerPoint coordinates, and implements
 * Parcelable so it can be passed through a Parcel. writeToParcel and the Parcel constructor must
 * handle the fields in the same order.
 */
package com.seldano.cardmade.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class LayerInfo implements Parcelable {


	private int degree;				// 角度
	private ArrayList<LayerPoint> points; // 坐标点

	public int getDegree() {
		return degree;
	}

	public void setDegree(int degree) {
		this.degree = degree;
	}

	public ArrayList<LayerPoint> getPoints() {
		return points;
	}

	public void setPoints(ArrayList<LayerPoint> points) {
		this.points = points;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.degree);
		dest.writeList(this.points);
	}

	public LayerInfo() {
	}

	/**
	 * Reads degree before the list, mirroring writeToParcel. The list is created before readList
	 * fills it, so a rebuilt instance never has null points, and LayerPoint's class loader is
	 * passed so its elements can be restored.
	 */
	protected LayerInfo(Parcel in) {
		this.degree = in.readInt();
		this.points = new ArrayList<LayerPoint>();
		in.readList(this.points, LayerPoint.class.getClassLoader());
	}

	public static final Creator<LayerInfo> CREATOR = new Creator<LayerInfo>() {
		@Override
		public LayerInfo createFromParcel(Parcel source) {
			return new LayerInfo(source);
		}

		@Override
		public LayerInfo[] newArray(int size) {
			return new LayerInfo[size];
		}
	};
}
