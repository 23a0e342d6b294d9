/*
 * Holds one question-and-answer entry for a list that shows several row layouts. getItemType
 * returns type, so SIMPLE, ANSWER, QUESTION or HOW_TO_ASK picks the row layout, and isExpand
 * records whether the answer is opened.
 */
package com.dordeno.chat.gpt.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatInfo implements Serializable, MultiItemEntity {

    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("answer")
    public String answer;

    // 普通文本
    public final static int SIMPLE = 0;
    // 回答
    public final static int ANSWER = 1;
    // 问题
    public final static int QUESTION = 2;
    // 如何提问
    public final static int HOW_TO_ASK = 3;
    /**
     * Starts as SIMPLE and has no setter or SerializedName, so it changes only by direct
     * assignment or by Gson matching a "type" key to the field name.
     */
    public int type = SIMPLE;

    // 判断回答是否展开
    public boolean isExpand = false;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
