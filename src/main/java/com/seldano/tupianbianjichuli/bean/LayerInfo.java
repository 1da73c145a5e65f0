/*
 * Parcelable record of one layer, made of an int degree and a list of LayerPoint entries, so that
 * PosterInfo's layer list can be put into the Intent that opens the detail screen.
 */
package com.seldano.tupianbianjichuli.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class LayerInfo implements Parcelable {
    private int degree;
    private ArrayList<LayerPoint> points;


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
       // The write order, degree and then points, must match the read order in the Parcel
       // constructor, or the fields come back mixed up.
       dest.writeInt(degree);
       dest.writeList(points);
    }

    public LayerInfo() {
    }

    protected LayerInfo(Parcel in) {
        this.degree = in.readInt();
        // A new list is always created here, so a LayerInfo rebuilt from a parcel has a non-null
        // points list even when null was written. LayerPoint's class loader lets readList recreate
        // its elements.
        this.points = new ArrayList<>();
        in.readList(this.points, LayerPoint.class.getClassLoader());
    }

    public static final Parcelable.Creator<LayerInfo> CREATOR = new Parcelable.Creator<LayerInfo>() {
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
