/*
 * Describes one home tab, with optional nested child tabs, and can be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must write and read the
 * seven fields in the same order. The child list goes through writeList, which parcels each child
 * HomeTabBean in turn.
 */
package com.welsatra.card.vip.net.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class HomeTabBean implements Parcelable {

    private String name;
    private int layout;
    private String tabId;
    private String iconUrl;
    private int iconRes;
    private String isSortBox;
    private List<HomeTabBean> subList;

    public HomeTabBean(){

    }

    public int getIconRes() {
        return iconRes;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIsSortBox() {
        return isSortBox;
    }

    public int getLayout() {
        return layout;
    }

    public String getName() {
        return name;
    }

    /**
     * subList is null on a bean built with the no-argument constructor until it is set. After
     * unparcelling it is always a list, possibly empty.
     */
    @Nullable
    public List<HomeTabBean> getSubList() {
        return subList;
    }

    public String getTabId() {
        return tabId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIsSortBox(String isSortBox) {
        this.isSortBox = isSortBox;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubList(List<HomeTabBean> subList) {
        this.subList = subList;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    /**
     * This field order is the parcel layout. The Parcel constructor reads the fields back in
     * exactly this order, so a new field must go in the same position in both.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        parcel.writeInt(this.layout);
        parcel.writeString(this.tabId);
        parcel.writeString(this.iconUrl);
        parcel.writeInt(this.iconRes);
        parcel.writeString(this.isSortBox);
        parcel.writeList(this.subList);
    }

    /**
     * Parcelable requires this; it delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<HomeTabBean> CREATOR = new Parcelable.Creator<HomeTabBean>() {
        @Override
        public HomeTabBean createFromParcel(Parcel source) {
            return new HomeTabBean(source);
        }

        @Override
        public HomeTabBean[] newArray(int size) {
            return new HomeTabBean[size];
        }
    };

    protected HomeTabBean(Parcel in) {
        this.name = in.readString();
        this.layout = in.readInt();
        this.tabId = in.readString();
        this.iconUrl = in.readString();
        this.iconRes = in.readInt();
        this.isSortBox = in.readString();
        // A null subList written by writeToParcel comes back as this empty list. readList needs
        // the class loader to rebuild the child HomeTabBean objects.
        this.subList = new ArrayList<HomeTabBean>();
        in.readList(this.subList, HomeTabBean.class.getClassLoader());
    }
}
