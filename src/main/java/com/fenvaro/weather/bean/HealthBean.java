/*
 * Carries one health entry, made of two ints, three strings and a score, between Android
 * components by flattening it into a Parcel; writeToParcel and CREATOR.createFromParcel must
 * handle the six fields in the same order.
 */
package com.fenvaro.weather.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HealthBean implements Parcelable {
    public int index;
    public int type;
    /**
     * 标题
     */
    public String title;
    public String subtitle;
    public String content;
    public double score;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(content);
        dest.writeDouble(score);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Creator<HealthBean> CREATOR = new Creator<HealthBean>() {
        @Override
        public HealthBean createFromParcel(Parcel source) {
            // Reads the fields back in exactly the write order: index, type, title, subtitle,
            // content, score. Reordering either side shifts every later value into the wrong
            // field.
            HealthBean healthBean=new HealthBean();
            healthBean.index=source.readInt();
            healthBean.type=source.readInt();
            healthBean.title=source.readString();
            healthBean.subtitle=source.readString();
            healthBean.content=source.readString();
            healthBean.score=source.readDouble();
            return healthBean;
        }

        @Override
        public HealthBean[] newArray(int size) {
            return new HealthBean[size];
        }
    };
}
