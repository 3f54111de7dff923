/*
 * Aggregates a whole transcript response. getProperties walks four JSON arrays, turns each element
 * into a row entity through that row type's own getProperties, and appends the results to four
 * lists. The getters return the live lists, so changes made by a caller show up here, while the
 * setters swap in a different list object.
 */
package com.ats.android.jubail.student.app.entity.academic.transcrips;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AllTranscriptEntity extends JsonEntity<AllTranscriptEntity> implements Serializable
{

	private static final long					serialVersionUID						= 1L;
	/**
	 * Initialized eagerly, so the getters return an empty list rather than null unless a setter
	 * passes null.
	 */
	private List<SemesterTableEntity>			listOfSemesterTableEntity				= new ArrayList<SemesterTableEntity>();
	private List<SummerizationTableEntity>		listOfSummerizationTableEntity			= new ArrayList<SummerizationTableEntity>();
	private List<ProbationTableEntity>			listOfProbationTableEntity				= new ArrayList<ProbationTableEntity>();
	private List<TransSemDtlTableEntity>		listOfTransSemDtlTableEntity			= new ArrayList<TransSemDtlTableEntity>();

	/**
	 * Reads semesterTable, probationTable, summerizationTable, then transSemDtlTable. A missing
	 * key or a non-object element throws JSONException, and lists for arrays already read keep
	 * their rows. Each call appends, so parsing the same object twice doubles every list.
	 */
	@Override
	public AllTranscriptEntity getProperties(JSONObject j) throws JSONException
	{

		// The array is looked up again on every pass. An empty array skips the body and leaves the
		// list empty, while an array of 3 objects adds 3 rows in array order.
		for (int i = 0; i < j.getJSONArray("semesterTable").length(); i++)
		{
			listOfSemesterTableEntity.add(new SemesterTableEntity()
					.getProperties(j.getJSONArray("semesterTable").getJSONObject(i)));
		}
		for (int i = 0; i < j.getJSONArray("probationTable").length(); i++)
		{
			listOfProbationTableEntity.add(new ProbationTableEntity()
					.getProperties(j.getJSONArray("probationTable").getJSONObject(i)));
		}
		for (int i = 0; i < j.getJSONArray("summerizationTable").length(); i++)
		{
			listOfSummerizationTableEntity.add(new SummerizationTableEntity()
					.getProperties(j.getJSONArray("summerizationTable").getJSONObject(i)));
		}
		for (int i = 0; i < j.getJSONArray("transSemDtlTable").length(); i++)
		{
			listOfTransSemDtlTableEntity.add(new TransSemDtlTableEntity()
					.getProperties(j.getJSONArray("transSemDtlTable").getJSONObject(i)));
		}
		return this;
	}

	public List<SemesterTableEntity> getListOfSemesterTableEntity()
	{
		return listOfSemesterTableEntity;
	}

	public void setListOfSemesterTableEntity(List<SemesterTableEntity> listOfSemesterTableEntity)
	{
		this.listOfSemesterTableEntity = listOfSemesterTableEntity;
	}

	public List<SummerizationTableEntity> getListOfSummerizationTableEntity()
	{
		return listOfSummerizationTableEntity;
	}

	public void setListOfSummerizationTableEntity(
			List<SummerizationTableEntity> listOfSummerizationTableEntity)
	{
		this.listOfSummerizationTableEntity = listOfSummerizationTableEntity;
	}

	public List<ProbationTableEntity> getListOfProbationTableEntity()
	{
		return listOfProbationTableEntity;
	}

	public void setListOfProbationTableEntity(
			List<ProbationTableEntity> listOfProbationTableEntity)
	{
		this.listOfProbationTableEntity = listOfProbationTableEntity;
	}

	public List<TransSemDtlTableEntity> getListOfTransSemDtlTableEntity()
	{
		return listOfTransSemDtlTableEntity;
	}

	public void setListOfTransSemDtlTableEntity(
			List<TransSemDtlTableEntity> listOfTransSemDtlTableEntity)
	{
		this.listOfTransSemDtlTableEntity = listOfTransSemDtlTableEntity;
	}

}
