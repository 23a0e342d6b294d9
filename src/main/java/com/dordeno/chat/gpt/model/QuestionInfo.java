/*
 * Gson model of one sample question; only the question text is mapped.
 */
package com.dordeno.chat.gpt.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A sample question from searchQuestion.
 */
public class QuestionInfo implements Serializable {

    @SerializedName("question")
    public String question;
}
