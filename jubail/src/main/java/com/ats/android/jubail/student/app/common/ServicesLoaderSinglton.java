/*
 * Turns the user's service list into display entries and button flags. loadEnableServices maps
 * each service id to a category letter ('a', 'p' or 'r') and a description from
 * R.array.services_array, and stores the result in the single shared instance. getEnabledServices
 * then filters that stored list, so it returns an empty list until loadEnableServices has run.
 * validateAddDropButtonsService instead reads the services saved in UserSession and sets four
 * static flags in Constant. getInstance must first get a usable Context, because both loaders read
 * through it.
 */
package com.ats.android.jubail.student.app.common;

import android.content.Context;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.common.session.UserSession;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.entity.login.ServicesEntity;

import java.util.ArrayList;
import java.util.List;

public class ServicesLoaderSinglton {

	private static ServicesLoaderSinglton servicesSinglton;

	/**
	 * Set only on the first getInstance call, so a Context passed in any later call is ignored.
	 */
	private static Context mContext;

	private String[] servicesArray;

	/**
	 * Starts empty and is replaced, not cleared, by each loadEnableServices call.
	 */
	private List<EnableServiceEntity> listOfEnabledServices = new ArrayList<>();

	private UserSession userPref;


	private ServicesLoaderSinglton() {

	}

	/**
	 * Synchronized, so two threads cannot both see null and create two instances.
	 */
	public synchronized static ServicesLoaderSinglton getInstance(Context context) {
		if (servicesSinglton == null) {
			servicesSinglton = new ServicesLoaderSinglton();
			mContext = context;
		}
		return servicesSinglton;
	}

	/**
	 * Builds a new list on each call, in load order, holding the entries whose category matches
	 * and whose enabled flag is true. For example, 'r' gives only the enabled entries loaded for
	 * OFFERED, ADD_DROP, ATTEMPTED and RESULTS.
	 */
	public List<EnableServiceEntity> getEnabledServices(char categoryType) {
		List<EnableServiceEntity> list = new ArrayList<>();
		for (EnableServiceEntity enableServiceEntity : listOfEnabledServices) {
			if (enableServiceEntity.getCategoryType() == categoryType && enableServiceEntity.isEnable())
				list.add(enableServiceEntity);
		}
		return list;
	}



	/**
	 * Reads the saved services rather than listOfEnabledServices, so it does not depend on
	 * loadEnableServices having run.
	 */
	public void validateAddDropButtonsService() {
		userPref = new UserSession(mContext);
		// All four flags are reset first, so a flag is true only if this pass finds a matching
		// enabled service. An empty saved list leaves all four false.
		Constant.VALIDATE_BUTTON_ADD = Constant.VALIDATE_BUTTON_DELETE = Constant.VALIDATE_BUTTON_DELETE_ALL = Constant.VALIDATE_BUTTON_UPDATE = false;
		for (ServicesEntity enableServiceEntity : userPref.retrieveServicesList()) {

			// Matching uses exact strings, so only an enabled value of exactly "1" counts. "01"
			// sets no flag here, although loadEnableServices would treat it as enabled.
			if (enableServiceEntity.getServiceId().equals("202") && enableServiceEntity.getEnabled().equals("1")){
				Constant.VALIDATE_BUTTON_ADD=true;
}
			if (enableServiceEntity.getServiceId().equals("204") && enableServiceEntity.getEnabled().equals("1")) {
				Constant.VALIDATE_BUTTON_DELETE=true;

			}
			if (enableServiceEntity.getServiceId().equals("205") && enableServiceEntity.getEnabled().equals("1")) {
				Constant.VALIDATE_BUTTON_DELETE_ALL=true;

			}
			if (enableServiceEntity.getServiceId().equals("203") && enableServiceEntity.getEnabled().equals("1")) {
				Constant.VALIDATE_BUTTON_UPDATE=true;
			}


		}


	}


	public List<EnableServiceEntity> loadEnableServices(List<ServicesEntity> listOfServices) {

		// Every index used below must exist in this array. The highest is 25, so the array needs
		// at least 26 entries.
		servicesArray = mContext.getResources().getStringArray(R.array.services_array);

		// A fresh list, so entries from an earlier load do not remain. A list returned by an
		// earlier call keeps its old contents.
		listOfEnabledServices = new ArrayList<>();


		for (ServicesEntity entity : listOfServices) {

			EnableServiceEntity enabledEntity = new EnableServiceEntity();

			// parseInt throws NumberFormatException for a non-numeric value such as an empty
			// string. Any other number, for example "0" or "2", gives false.
			enabledEntity.setEnable((Integer.parseInt(entity.getEnabled()) == 1 ? true : false));

			// An id with no case below still gets an entry, with only its enabled flag set.
			switch (Integer.parseInt(entity.getServiceId())) {


				case ServiceValuesConstant.COURSE_WITHDRAWAL:
					enabledEntity.setCategoryType('a');
					enabledEntity.setServiceDesc(servicesArray[13]);
					// The service index stores the service id itself, not the array position used
					// for the description.
					enabledEntity.setServiceIndex(Integer.parseInt(entity.getServiceId()));
					break;

				case ServiceValuesConstant.STUDENT_DISCLAIMER:
					enabledEntity.setCategoryType('a');
					enabledEntity.setServiceDesc(servicesArray[12]);
					enabledEntity.setServiceIndex(Integer.parseInt(entity.getServiceId()));
					break;

				case ServiceValuesConstant.REQUEST_MAJOR_CHANGE:
					enabledEntity.setCategoryType('a');
					enabledEntity.setServiceDesc(servicesArray[11]);
					enabledEntity.setServiceIndex(Integer.parseInt(entity.getServiceId()));
					break;

				case ServiceValuesConstant.ENTERED_ACADEMIC_TRANSACTIONS:
					enabledEntity.setCategoryType('a');
					enabledEntity.setServiceDesc(servicesArray[10]);
					enabledEntity.setServiceIndex(Integer.parseInt(entity.getServiceId()));
					break;

				case ServiceValuesConstant.TRANSCRIPT:
					enabledEntity.setCategoryType('a');
					enabledEntity.setServiceDesc(servicesArray[9]);
					enabledEntity.setServiceIndex(Integer.parseInt(entity.getServiceId()));
					break;

				case ServiceValuesConstant.TAKEN:
					enabledEntity.setCategoryType('a');
					enabledEntity.setServiceDesc(servicesArray[7]);
					enabledEntity.setServiceIndex(Integer.parseInt(entity.getServiceId()));
					break;
				case ServiceValuesConstant.REMAINING:
					enabledEntity.setCategoryType('a');
					enabledEntity.setServiceDesc(servicesArray[8]);
					enabledEntity.setServiceIndex(Integer.parseInt(entity.getServiceId()));
					break;

				case ServiceValuesConstant.ABSENCES:
					enabledEntity.setCategoryType('p');
					enabledEntity.setServiceDesc(servicesArray[0]);
					enabledEntity.setServiceIndex(Integer.parseInt(entity.getServiceId()));
					break;

				case ServiceValuesConstant.STUDENT_INFORMATION:
					enabledEntity.setCategoryType('p');
					enabledEntity.setServiceDesc(servicesArray[4]);
					enabledEntity.setServiceIndex(Integer.parseInt(entity.getServiceId()));
					break;

				case ServiceValuesConstant.PUNISHMENT:
					enabledEntity.setCategoryType('p');
					enabledEntity.setServiceDesc(servicesArray[1]);
					enabledEntity.setServiceIndex(Integer.parseInt(entity.getServiceId()));
					break;

				case ServiceValuesConstant.REWARDS:
					enabledEntity.setCategoryType('p');
					enabledEntity.setServiceDesc(servicesArray[2]);
					enabledEntity.setServiceIndex(Integer.parseInt(entity.getServiceId()));
					break;


				case ServiceValuesConstant.VOTING:
					enabledEntity.setCategoryType('p');
					enabledEntity.setServiceDesc(servicesArray[3]);
					enabledEntity.setServiceIndex(Integer.parseInt(entity.getServiceId()));
					break;

				case ServiceValuesConstant.LOANS:
					enabledEntity.setCategoryType('p');
					enabledEntity.setServiceDesc(servicesArray[5]);
					enabledEntity.setServiceIndex(Integer.parseInt(entity.getServiceId()));
					break;


				case ServiceValuesConstant.SERVICE_INFORMATION:
					enabledEntity.setCategoryType('p');
					enabledEntity.setServiceDesc(servicesArray[18]);
					enabledEntity.setServiceIndex(Integer.parseInt(entity.getServiceId()));
					break;

				case ServiceValuesConstant.OFFERED:
					enabledEntity.setCategoryType('r');
					enabledEntity.setServiceDesc(servicesArray[15]);
					enabledEntity.setServiceIndex(Integer.parseInt(entity.getServiceId()));
					break;
				case ServiceValuesConstant.ADD_DROP:
					enabledEntity.setCategoryType('r');
					enabledEntity.setServiceDesc(servicesArray[16]);
					enabledEntity.setServiceIndex(Integer.parseInt(entity.getServiceId()));
					break;
				case ServiceValuesConstant.ATTEMPTED:
					enabledEntity.setCategoryType('r');
					enabledEntity.setServiceDesc(servicesArray[14]);
					enabledEntity.setServiceIndex(Integer.parseInt(entity.getServiceId()));
					break;

				case ServiceValuesConstant.RESULTS:
					enabledEntity.setCategoryType('r');
					enabledEntity.setServiceDesc(servicesArray[17]);
					enabledEntity.setServiceIndex(Integer.parseInt(entity.getServiceId()));
					break;

				case ServiceValuesConstant.ACADEMIC_TRANSACTION:
					enabledEntity.setCategoryType('a');
					enabledEntity.setServiceDesc(servicesArray[6]);
					enabledEntity.setServiceIndex(Integer.parseInt(entity.getServiceId()));
					break;

				case ServiceValuesConstant.SERVICE_STUDENTS_LISTS:
					enabledEntity.setCategoryType('a');
					enabledEntity.setServiceDesc(servicesArray[20]);
					enabledEntity.setServiceIndex(Integer.parseInt(entity.getServiceId()));
					break;

				case ServiceValuesConstant.SERVICE_INSERT_MARKS:
					enabledEntity.setCategoryType('a');
					enabledEntity.setServiceDesc(servicesArray[25]);
					enabledEntity.setServiceIndex(Integer.parseInt(entity.getServiceId()));
					break;

				case ServiceValuesConstant.SERVICE_SCHEDULE:
					enabledEntity.setCategoryType('p');
					enabledEntity.setServiceDesc(servicesArray[19]);
					enabledEntity.setServiceIndex(Integer.parseInt(entity.getServiceId()));
					break;


			}
			// Disabled services are added too; getEnabledServices does the filtering by enabled.
			listOfEnabledServices.add(enabledEntity);
		}

		// The field itself is returned, so changes the caller makes to it show up in later
		// getEnabledServices results.
		return listOfEnabledServices;

	}
}
