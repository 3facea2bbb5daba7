/*
 * Models one category as an immutable Parcelable so it can travel in a Bundle. writeToParcel and
 * CREATOR must stay in step, field by field and in the same order. title is not written, because
 * the constructor sets it from name again on the way back.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A home-screen category. Its items are the server's items whose title contains keyword; type
 * picks the detail row layout.
 */
public final class Category implements Parcelable {
    public final String name;
    public final String title;
    public final int iconRes;
    public final String type;
    public final String keyword;
    public final boolean hasLabel;

    public Category(String name, int iconRes, String type, String keyword, boolean hasLabel) {
        this.name = name;
        // title always equals name, since the only constructor takes no separate title.
        this.title = name;
        this.iconRes = iconRes;
        this.type = type;
        this.keyword = keyword;
        this.hasLabel = hasLabel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is name, iconRes, type, keyword, hasLabel, and createFromParcel reads in
        // that same order, so a new field must go into both at the same position.
        dest.writeString(name);
        dest.writeInt(iconRes);
        dest.writeString(type);
        dest.writeString(keyword);
        // The boolean travels as an int: 1 for true and 0 for false.
        dest.writeInt(hasLabel ? 1 : 0);
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in.readString(), in.readInt(), in.readString(), in.readString(), in.readInt() == 1);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
