/*
 * Describes one extra field of a menu entry: a title, a type code and a list of option texts. It
 * is parsed by Gson and sent through a Parcel, and getItemType turns the type code into CHOOSE or
 * EDIT so a multi-layout list can pick the row layout.
 */
package com.dordeno.chat.gpt.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ModuleLabelInfo implements Serializable, Parcelable, MultiItemEntity {

    // 0 表示下拉框 1表示输入框
    @SerializedName("ext_type")
    public String extType;
    @SerializedName("ext_title")
    public String extTitle;
    @SerializedName("ext_text")
    public List<String> extText;

    // 条目类型
    public static final int CHOOSE = 0;
    public static final int EDIT = 1;

    public static final Parcelable.Creator<ModuleLabelInfo> CREATOR = new Parcelable.Creator<ModuleLabelInfo>() {
        @Override
        public ModuleLabelInfo createFromParcel(Parcel source) {
            return new ModuleLabelInfo(source);
        }

        @Override
        public ModuleLabelInfo[] newArray(int size) {
            return new ModuleLabelInfo[size];
        }
    };

    public List<String> getExtText() {
        return extText;
    }

    public String getExtTitle() {
        return extTitle;
    }

    public String getExtType() {
        return extType;
    }

    public void setExtText(List<String> extText) {
        this.extText = extText;
    }

    public void setExtTitle(String extTitle) {
        this.extTitle = extTitle;
    }

    public void setExtType(String extType) {
        this.extType = extType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as title, then type, then option list. The Parcel constructor reads in the same
        // order, so the two must change together.
        dest.writeString(this.extTitle);
        dest.writeString(this.extType);
        dest.writeStringList(this.extText);
    }

    @Override
    public int getItemType() {
        // Only the exact string "1" gives EDIT; "0", null, " 1" or any other value gives CHOOSE.
        return TextUtils.equals(extType, "1") ? EDIT : CHOOSE;
    }

    public ModuleLabelInfo() {
    }

    public ModuleLabelInfo(Parcel in) {
        this.extTitle = in.readString();
        this.extType = in.readString();
        // A null option list written with writeStringList reads back as null, not as an empty
        // list.
        this.extText = in.createStringArrayList();
    }
}
