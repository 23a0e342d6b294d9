/*
 * Models one main-menu entry parsed by Gson. Its ext list holds ModuleLabelInfo rows, and
 * commitContent stores strings by row position. itemType selects its layout in a multi-layout
 * list, and the entry can travel as a Parcel. The Parcel form carries id, title, icon, color,
 * tips, isTop and ext, in that order, but not commitContent or itemType.
 */
package com.dordeno.chat.gpt.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MainMenus implements Serializable, MultiItemEntity, Parcelable {

    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("icon")
    public String icon;
    @SerializedName("color")
    public String color;
    @SerializedName("tips")
    public String tips;
    @SerializedName("ext")
    public List<ModuleLabelInfo> ext;
    /**
     * A missing is_top key leaves 0, and a value that is not an integer makes Gson parsing fail.
     */
    @SerializedName("is_top")
    public int isTop;

    /**
     * 用来存放需要提交的数据
     */
    public SparseArray<String> commitContent;

    /**
     * TEXT and GROUP are the values itemType is compared against. itemType starts at TEXT and has
     * no setter, so a GROUP row needs direct assignment, and a copy rebuilt from a Parcel is
     * always TEXT.
     */
    public static final int TEXT = 0;
    public static final int GROUP = 1;
    // 业务类型
    public int itemType = TEXT;

    public static final Creator<MainMenus> CREATOR = new Creator<MainMenus>() {
        @Override
        public MainMenus createFromParcel(Parcel source) {
            return new MainMenus(source);
        }

        @Override
        public MainMenus[] newArray(int size) {
            return new MainMenus[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getColor() {
        return color;
    }

    public String getTips() {
        return tips;
    }

    public List<ModuleLabelInfo> getExt() {
        return ext;
    }

    public int getIsTop() {
        return isTop;
    }

    public SparseArray<String> getCommitContent() {
        return commitContent;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setExt(List<ModuleLabelInfo> ext) {
        this.ext = ext;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    /**
     * The map is created on first use, so getCommitContent returns null until then. Putting the
     * same position again replaces the earlier content.
     */
    public void setCommitContent(int position, String content) {
        if (this.commitContent == null) {
            this.commitContent = new SparseArray<>();
        }
        // Positions need not be contiguous: putting 0 and then 3 stores two entries, with nothing
        // at 1 or 2.
        this.commitContent.put(position, content);
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes here must match the reads in MainMenus(Parcel). Reordering either
        // side shifts every later value into the wrong field.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.icon);
        dest.writeString(this.color);
        dest.writeString(this.tips);
        dest.writeInt(this.isTop);
        dest.writeTypedList(this.ext);
    }

    public MainMenus() {
    }

    public MainMenus(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.icon = in.readString();
        this.color = in.readString();
        this.tips = in.readString();
        this.isTop = in.readInt();
        // ext comes back as a new list built by ModuleLabelInfo.CREATOR, and a null ext reads back
        // as null.
        this.ext = in.createTypedArrayList(ModuleLabelInfo.CREATOR);
    }
}
