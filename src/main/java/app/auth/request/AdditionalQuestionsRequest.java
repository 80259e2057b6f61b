/*
 * Gson body holding up to three question texts, each paired with its answer, plus the lead id.
 * Every field has its own setter, and none is checked here.
 */
package app.auth.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answers of a new user to the sign-up questions, for the lead they belong to.
 */
public class AdditionalQuestionsRequest {

    /**
     * Each question text travels next to its answer, e.g. question_one beside question_one_answer,
     * so each pair stays together in the JSON.
     */
    @Expose
    @SerializedName(value = "question_one")
    private String questionOne;

    @Expose
    @SerializedName(value = "question_one_answer")
    private String questionOneAnswer;

    @Expose
    @SerializedName(value = "question_two")
    private String questionTwo;

    @Expose
    @SerializedName(value = "question_two_answer")
    private String questionTwoAnswer;

    @Expose
    @SerializedName(value = "question_three")
    private String questionThree;

    @Expose
    @SerializedName(value = "question_three_answer")
    private String questionThreeAnswer;

    /**
     * Boxed Integer, so it stays null when the caller sets no lead, and Gson's default settings
     * then omit it from the JSON.
     */
    @Expose
    @SerializedName(value = "lead_id")
    private Integer leadId;

    public void setQuestionOne(String questionOne) {
        this.questionOne = questionOne;
    }

    public void setQuestionOneAnswer(String questionOneAnswer) {
        this.questionOneAnswer = questionOneAnswer;
    }

    public void setQuestionTwo(String questionTwo) {
        this.questionTwo = questionTwo;
    }

    public void setQuestionTwoAnswer(String questionTwoAnswer) {
        this.questionTwoAnswer = questionTwoAnswer;
    }

    public void setQuestionThree(String questionThree) {
        this.questionThree = questionThree;
    }

    public void setQuestionThreeAnswer(String questionThreeAnswer) {
        this.questionThreeAnswer = questionThreeAnswer;
    }

    public void setLeadId(Integer leadId) {
        this.leadId = leadId;
    }
}
