/*
 * A plain question-and-answer holder with getters and setters and no logic; either field stays
 * null until its setter runs.
 */
package com.welsatra.card.vip.bean;

/**
 * 一条常见问题，app 内写死的问答。
 */
public class FAQBean {
    /**
     * 问题
     */
    private String question;
    /**
     * 回答
     */
    private String answer;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
