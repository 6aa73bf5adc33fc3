/*
 * Holds one quiz question with its options, kind and answer, on top of the ResponseInfo inherited
 * from ExtensionData.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeliverQuestionData extends ExtensionData implements Serializable {

	/**
	 * quizno and quizopt map onto no and questionItems; the string fields start empty, so getters
	 * return "" rather than null when the JSON lacks them.
	 */
	@SerializedName("quizno")
	private int no;
	@SerializedName("quizopt")
	private String questionItems = "";
	private String question = "";
	private int kind;
	private String answer = "";
	private String answertext = "";

	public int getNo() {
		return no;
	}

	public int getKind() {
		return kind;
	}

	public String getAnswer() {
		return answer;
	}

	public String getQuestionItems() {
		return questionItems;
	}

	public String getQuestion() {
		return question;
	}

	public void setAnswer(String q) {
		answer = q;
	}

	public void setQuestion(String q) {
		question = q;
	}

	public void setQuestionItems(String q) {
		questionItems = q;
	}

	public void setKind(int k) {
		kind = k;
	}

}
