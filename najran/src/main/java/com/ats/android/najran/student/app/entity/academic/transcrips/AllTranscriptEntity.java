/*
 * Gathers four lists of row entities from one JSON object: semester, probation, summarization and
 * semester-detail rows. getProperties walks four named arrays in turn, fills a new row entity for
 * each element through that row's own getProperties, and appends it to the matching list. The
 * lists start empty and the getters hand them out by reference, so callers see, and can change,
 * the same lists the entity holds.
 */
package com.ats.android.najran.student.app.entity.academic.transcrips;

import com.ats.android.najran.student.app.entity.base.JsonEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AllTranscriptEntity extends JsonEntity<AllTranscriptEntity> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each list is created empty along with the entity, so an empty JSON array leaves an empty
     * list rather than null.
     */
    private List<SemesterTableEntity> listOfSemesterTableEntity = new ArrayList<SemesterTableEntity>();
    private List<SummerizationTableEntity> listOfSummerizationTableEntity = new ArrayList<SummerizationTableEntity>();
    private List<ProbationTableEntity> listOfProbationTableEntity = new ArrayList<ProbationTableEntity>();
    private List<TransSemDtlTableEntity> listOfTransSemDtlTableEntity = new ArrayList<TransSemDtlTableEntity>();

    /**
     * Arrays are read in the order semesterTable, probationTable, summerizationTable,
     * transSemDtlTable. A missing array or bad element throws JSONException, and the lists filled
     * before it keep their rows. Rows are appended, not replaced, so calling this twice on one
     * instance doubles every list.
     */
    @Override
    public AllTranscriptEntity getProperties(JSONObject jsonObject) throws JSONException {
        for (int i = 0; i < jsonObject.getJSONArray("semesterTable").length(); i++) {
            listOfSemesterTableEntity.add(new SemesterTableEntity().getProperties(jsonObject.getJSONArray("semesterTable").getJSONObject(i)));
        }
        for (int i = 0; i < jsonObject.getJSONArray("probationTable").length(); i++) {
            listOfProbationTableEntity.add(new ProbationTableEntity().getProperties(jsonObject.getJSONArray("probationTable").getJSONObject(i)));
        }

        for (int i = 0; i < jsonObject.getJSONArray("summerizationTable").length(); i++) {
            listOfSummerizationTableEntity.add(new SummerizationTableEntity().getProperties(jsonObject.getJSONArray("summerizationTable").getJSONObject(i)));
        }

        // Each detail row goes through TransSemDtlTableEntity.getProperties, so a row lacking any
        // of its eleven keys aborts the whole parse.
        for (int i = 0; i < jsonObject.getJSONArray("transSemDtlTable").length(); i++) {
            listOfTransSemDtlTableEntity.add(new TransSemDtlTableEntity().getProperties(jsonObject.getJSONArray("transSemDtlTable").getJSONObject(i)));
        }
        return this;
    }

    public List<SemesterTableEntity> getListOfSemesterTableEntity() {
        return listOfSemesterTableEntity;
    }

    /**
     * Replaces the held list with the caller's, and a later getProperties call appends into that
     * list.
     */
    public void setListOfSemesterTableEntity(List<SemesterTableEntity> listOfSemesterTableEntity) {
        this.listOfSemesterTableEntity = listOfSemesterTableEntity;
    }

    public List<SummerizationTableEntity> getListOfSummerizationTableEntity() {
        return listOfSummerizationTableEntity;
    }

    public void setListOfSummerizationTableEntity(List<SummerizationTableEntity> listOfSummerizationTableEntity) {
        this.listOfSummerizationTableEntity = listOfSummerizationTableEntity;
    }

    public List<ProbationTableEntity> getListOfProbationTableEntity() {
        return listOfProbationTableEntity;
    }

    public void setListOfProbationTableEntity(List<ProbationTableEntity> listOfProbationTableEntity) {
        this.listOfProbationTableEntity = listOfProbationTableEntity;
    }

    public List<TransSemDtlTableEntity> getListOfTransSemDtlTableEntity() {
        return listOfTransSemDtlTableEntity;
    }

    public void setListOfTransSemDtlTableEntity(List<TransSemDtlTableEntity> listOfTransSemDtlTableEntity) {
        this.listOfTransSemDtlTableEntity = listOfTransSemDtlTableEntity;
    }
}
