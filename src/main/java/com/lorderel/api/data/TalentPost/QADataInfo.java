/*
 * Serializable, read-only question and answer pair with an int kind; the constructor takes the
 * kind first, then the question, then the answer.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

public class QADataInfo implements Serializable {
  private String Answer;
  private int Kind;
  private String Question;

  public QADataInfo(int kind, String question, String answer) {
    Kind = kind;
    Question = question;
    Answer = answer;
  }

  public String getAnswer() {
    return Answer;
  }

  public int getKind() {
    return Kind;
  }

  public String getQuestion() {
    return Question;
  }
}
