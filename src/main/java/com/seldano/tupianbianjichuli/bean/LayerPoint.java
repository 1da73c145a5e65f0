/*
 * Parcelable pair of floats with getters only. Values enter through the Parcel constructor, which
 * reads x then y in the same order writeToParcel writes them, so changing one order without the
 * other swaps the coordinates. CREATOR is the field Android looks up to rebuild instances.
 */
package com.seldano.tupianbianjichuli.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One corner of a poster layer, in pixels of the poster's detail image.
 */
public class LayerPoint implements Parcelable {
    private float x;
    private float y;

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(x);
        dest.writeFloat(y);
    }

    protected LayerPoint(Parcel in) {
        this.x = in.readFloat();
        this.y = in.readFloat();
    }

    public static final Parcelable.Creator<LayerPoint> CREATOR = new Parcelable.Creator<LayerPoint>() {
        @Override
        public LayerPoint createFromParcel(Parcel source) {
            return new LayerPoint(source);
        }

        @Override
        public LayerPoint[] newArray(int size) {
            return new LayerPoint[size];
        }
    };
}
