package com.dordeno.chat.gpt.personal;

import android.app.Activity;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dordeno.chat.gpt.model.BaseMenuInfo;

/**
 * One row of the profile menu. Item types: 0 header, 1 cell, 2 logout, 3 open VIP.
 */
public class PersonalMenuInfo extends BaseMenuInfo implements MultiItemEntity {

    /**
     * The screen a tap opens (its static launch method). Typed Class<? extends Activity> so Kotlin
     * can assign SomeActivity::class.java; BaseMenuInfo reads it through getTargetClass().
     */
    public Class<? extends Activity> targetClass;

    @StringRes
    private final int titleResId;
    private final int itemType;
    public String subTitle;
    @DrawableRes
    public int leftImg;

    public PersonalMenuInfo(@StringRes int titleResId, int itemType) {
        this.titleResId = titleResId;
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getTitleResId() {
        return titleResId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Class<Activity> getTargetClass() {
        return (Class<Activity>) targetClass;
    }
}
