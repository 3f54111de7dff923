/*
 * Represents one vote: an id, paired Ar and En subject, question and answer texts, a start and end
 * date, two flags, a priority, a total and a list of options. getProperties reads the scalar keys,
 * then builds one VotingOptionEntity per element of "votingOptionTable" and appends it to the list
 * created in the constructor, returning this. getListOfOptionsEntity and setListOfOptionsEntity
 * expose that list under a name that differs from the field.
 */
package com.ats.android.jubail.student.app.entity.personal.voting;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VotingEntity extends JsonEntity<VotingEntity> implements Serializable {

    private static final long serialVersionUID = 1L;


    private String voteId;
    private String subjectVotingAr;
    private String subjectVotingEn;
    /**
     * Dates are kept as the JSON strings; nothing here parses them or checks that start comes
     * before end.
     */
    private String startDate;
    private String endDate;
    /**
     * The two flags are the only non-string scalars and are read with getBoolean; totalVoting and
     * votePriority remain strings, not numbers.
     */
    private boolean voteStatus;
    private String votePriority;
    private String answerVotingAr;
    private String answerVotingEn;
    private boolean deleteVoting;
    private String totalVoting;
    private String questionVotingAr;
    private String questionVotingEn;

    /**
     * Non-null after construction; options are added in JSON array order.
     */
    private List<VotingOptionEntity> votingOptionTable ;


    public VotingEntity() {
        votingOptionTable = new ArrayList<>();
    }

    /**
     * Scalars load first, so a missing "votingOptionTable" key throws JSONException after every
     * scalar field is already set. The option list is not cleared, so calling this twice with a
     * two-option array leaves four entries, and an empty array leaves the list as it was.
     */
    @Override
    public VotingEntity getProperties(JSONObject json) throws JSONException {


        voteId = json.getString("voteId");
        subjectVotingAr = json.getString("subjectVotingAr");
        subjectVotingEn = json.getString("subjectVotingEn");
        startDate = json.getString("startDate");
        endDate = json.getString("endDate");
        voteStatus = json.getBoolean("voteStatus");
        votePriority = json.getString("votePriority");
        answerVotingAr = json.getString("answerVotingAr");
        answerVotingEn = json.getString("answerVotingEn");
        deleteVoting = json.getBoolean("deleteVoting");
        totalVoting = json.getString("totalVoting");
        questionVotingAr = json.getString("questionVotingAr");
        questionVotingEn = json.getString("questionVotingEn");

        for (int i = 0; i < json.getJSONArray("votingOptionTable").length(); i++) {
            // Each option is parsed by VotingOptionEntity.getProperties; a JSONException from
            // there propagates out and leaves options appended earlier in this loop in the list.
            votingOptionTable.add(new VotingOptionEntity().getProperties(json.getJSONArray("votingOptionTable").getJSONObject(i)));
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
     * Returns the live list, not a copy, so changes a caller makes show up in this entity.
     */
    public List<VotingOptionEntity> getListOfOptionsEntity() {
        return votingOptionTable;
    }

    /**
     * After this replacement, getProperties appends into the supplied list.
     */
    public void setListOfOptionsEntity(List<VotingOptionEntity> listOfOptionsEntity) {
        this.votingOptionTable = listOfOptionsEntity;
    }
}
