/*
 * Holds one vote read from JSON. getProperties reads Arabic and English variants of the subject,
 * question and answer text, the start and end dates, two boolean flags, and a priority and total
 * kept as text. It then builds a VotingOptionEntity for each element of "votingOptionTable" and
 * returns the same instance. The option list it fills is exposed as getListOfOptionsEntity, whose
 * name differs from the JSON key.
 */
package com.ats.android.najran.student.app.entity.personal.voting;

import com.ats.android.najran.student.app.entity.base.JsonEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VotingEntity extends JsonEntity<VotingEntity> implements Serializable {

    /**
     * Fixed version for Java serialization. The default ArrayList of options can be serialized
     * because VotingOptionEntity also implements Serializable.
     */
    private static final long serialVersionUID = 1L;
    private String answerVotingAr;
    private String answerVotingEn;
    private boolean deleteVoting;
    private String endDate;
    private String questionVotingAr;
    private String questionVotingEn;
    private String startDate;
    private String subjectVotingAr;
    private String subjectVotingEn;
    private String totalVoting;
    private String voteId;
    private String votePriority;
    private boolean voteStatus;
    /**
     * Parsed options are appended here, so getProperties should run once on a new instance to
     * avoid duplicated options.
     */
    private List<VotingOptionEntity> votingOptionTable = new ArrayList<>();

    @Override
    public VotingEntity getProperties(JSONObject jsonObject) throws JSONException {
        this.voteId = jsonObject.getString("voteId");
        this.subjectVotingAr = jsonObject.getString("subjectVotingAr");
        this.subjectVotingEn = jsonObject.getString("subjectVotingEn");
        this.startDate = jsonObject.getString("startDate");
        this.endDate = jsonObject.getString("endDate");
        // getBoolean throws JSONException for a missing key and for a value it cannot read as a
        // boolean; voteStatus and deleteVoting both depend on it.
        this.voteStatus = jsonObject.getBoolean("voteStatus");
        this.votePriority = jsonObject.getString("votePriority");
        this.answerVotingAr = jsonObject.getString("answerVotingAr");
        this.answerVotingEn = jsonObject.getString("answerVotingEn");
        this.deleteVoting = jsonObject.getBoolean("deleteVoting");
        this.totalVoting = jsonObject.getString("totalVoting");
        this.questionVotingAr = jsonObject.getString("questionVotingAr");
        this.questionVotingEn = jsonObject.getString("questionVotingEn");

        // Options are read after every scalar field, so a missing "votingOptionTable" key throws
        // only after the fields above are assigned. An empty array leaves the list empty, and
        // options keep the array's order.
        for (int i = 0; i < jsonObject.getJSONArray("votingOptionTable").length(); i++) {
            votingOptionTable.add(new VotingOptionEntity().getProperties(jsonObject.getJSONArray("votingOptionTable").getJSONObject(i)));
        }

        return this;
    }

    public String getVoteId() {
        return voteId;
    }

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }

    public String getSubjectVotingAr() {
        return subjectVotingAr;
    }

    public void setSubjectVotingAr(String subjectVotingAr) {
        this.subjectVotingAr = subjectVotingAr;
    }

    public String getSubjectVotingEn() {
        return subjectVotingEn;
    }

    public void setSubjectVotingEn(String subjectVotingEn) {
        this.subjectVotingEn = subjectVotingEn;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public boolean isVoteStatus() {
        return voteStatus;
    }

    public void setVoteStatus(boolean voteStatus) {
        this.voteStatus = voteStatus;
    }

    public String getVotePriority() {
        return votePriority;
    }

    public void setVotePriority(String votePriority) {
        this.votePriority = votePriority;
    }

    public String getAnswerVotingAr() {
        return answerVotingAr;
    }

    public void setAnswerVotingAr(String answerVotingAr) {
        this.answerVotingAr = answerVotingAr;
    }

    public String getAnswerVotingEn() {
        return answerVotingEn;
    }

    public void setAnswerVotingEn(String answerVotingEn) {
        this.answerVotingEn = answerVotingEn;
    }

    public boolean isDeleteVoting() {
        return deleteVoting;
    }

    public void setDeleteVoting(boolean deleteVoting) {
        this.deleteVoting = deleteVoting;
    }

    public String getTotalVoting() {
        return totalVoting;
    }

    public void setTotalVoting(String totalVoting) {
        this.totalVoting = totalVoting;
    }

    public String getQuestionVotingAr() {
        return questionVotingAr;
    }

    public void setQuestionVotingAr(String questionVotingAr) {
        this.questionVotingAr = questionVotingAr;
    }

    public String getQuestionVotingEn() {
        return questionVotingEn;
    }

    public void setQuestionVotingEn(String questionVotingEn) {
        this.questionVotingEn = questionVotingEn;
    }

    /**
     * Returns the live list, so a caller that adds or removes options changes this entity.
     */
    public List<VotingOptionEntity> getListOfOptionsEntity() {
        return votingOptionTable;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list are shared.
     */
    public void setListOfOptionsEntity(List<VotingOptionEntity> listOfOptionsEntity) {
        this.votingOptionTable = listOfOptionsEntity;
    }

}
