/*
 * Turns the service list held for the user into display entries and exposes them by category.
 * loadEnableServices maps each service id to a category character ('p', 'a' or 'r'), a description
 * from the services_array resource and an index, and replaces the shared list. getEnabledServices
 * then filters that list by category and enabled flag. validateAddDropButtonsService reads the
 * services from UserSession and sets four static flags in Constant. getInstance must be called
 * with a Context before loadEnableServices or validateAddDropButtonsService, because both use the
 * stored Context.
 */
package com.ats.android.najran.student.app.common;

import static com.ats.android.najran.student.app.common.ServiceValuesConstant.*;

import android.content.Context;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.common.session.UserSession;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;
import com.ats.android.najran.student.app.entity.login.ServicesEntity;

import java.util.ArrayList;
import java.util.List;

public class ServicesLoaderSinglton {

	private static ServicesLoaderSinglton servicesSinglton;
	private String[] servicesArray;
	/**
	 * Static and set only when the instance is first created, so the Context given on later
	 * getInstance calls is ignored.
	 */
	private static Context mContext;

	private UserSession userPref;
	/**
	 * All services built by loadEnableServices, enabled or not
	 */
	private List<EnableServiceEntity> listOfEnabledServices=new ArrayList<EnableServiceEntity>();

	private ServicesLoaderSinglton() {
	}

	public static synchronized ServicesLoaderSinglton getInstance(Context mContext) {
		if (servicesSinglton == null) {
			servicesSinglton = new ServicesLoaderSinglton();
			ServicesLoaderSinglton.mContext=mContext;
		}
		return servicesSinglton;
	}
	/**
	 * Returns the enabled services of the given category
	 * @param categoryType
	 * @return
	 */
	public List<EnableServiceEntity> getEnabledServices(char categoryType){
		// Returns a new list each call; it is empty until loadEnableServices has run, and entries
		// with enable false are left out even though they are kept in the shared list.
		List<EnableServiceEntity> tempList=new ArrayList<>();
		for(EnableServiceEntity entity:listOfEnabledServices){
			if(entity.getCategoryType()==categoryType && entity.isEnable()){
				tempList.add(entity);
			}

		}
		return tempList;
	}

	public void validateAddDropButtonsService(){
		userPref=new UserSession(mContext);
		// All four flags are cleared first, so a flag stays true only if the current service list
		// still enables that id.
		Constant.VALIDATE_BUTTON_ADD = Constant.VALIDATE_BUTTON_DELETE = Constant.VALIDATE_BUTTON_DELETE_ALL = Constant.VALIDATE_BUTTON_UPDATE = false;
		List<ServicesEntity> listofServices=userPref.retrieveServicesList();
		// Each enabled entry can only turn a flag on; duplicate ids with mixed values leave the
		// flag true. The enabled test is an exact string match, so "01" does not count here
		// although loadEnableServices parses it as enabled.
		for (ServicesEntity enableServiceEntity : listofServices) {
			if (enableServiceEntity.getServiceId().equals("202") && enableServiceEntity.getEnabled().equals("1")) {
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

	public List<EnableServiceEntity> loadEnableServices(List<ServicesEntity> listOfServices){
		// services_array must hold at least 18 entries, since the highest index used below is 17.
		servicesArray=mContext.getResources().getStringArray(R.array.services_array);

		// A fresh list replaces the old one, so services from an earlier call do not accumulate.
		listOfEnabledServices=new ArrayList<EnableServiceEntity>();
		for (ServicesEntity servicesEntity : listOfServices) {
			EnableServiceEntity essentityObject=new EnableServiceEntity();
			// Integer.parseInt throws NumberFormatException on non-numeric text such as " 1" or
			// ""; only a parsed value of exactly 1 enables the service, so "0" and "2" both give
			// false.
			essentityObject.setEnable(Integer.parseInt(servicesEntity.getEnabled())==1? true : false);

			// Cases are matched against the statically imported ServiceValuesConstant values. For
			// example, an id equal to ATTEMPTED with enabled "1" gets category 'r' and description
			// servicesArray[14], and is returned by getEnabledServices('r').
			switch (Integer.parseInt(servicesEntity.getServiceId())) {
				case ABSENCES:
					essentityObject.setCategoryType('p');
					essentityObject.setServiceDesc(servicesArray[0]);
					essentityObject.setServiceIndex(Integer.parseInt(servicesEntity.getServiceId()));
					break;
				case PUNISHMENT:
					essentityObject.setCategoryType('p');
					essentityObject.setServiceDesc(servicesArray[1]);
					essentityObject.setServiceIndex(Integer.parseInt(servicesEntity.getServiceId()));
					break;
				case REWARDS:
					essentityObject.setCategoryType('p');
					essentityObject.setServiceDesc(servicesArray[2]);
					essentityObject.setServiceIndex(Integer.parseInt(servicesEntity.getServiceId()));
					break;
				case VOTING:
					essentityObject.setCategoryType('p');
					essentityObject.setServiceDesc(servicesArray[3]);
					essentityObject.setServiceIndex(Integer.parseInt(servicesEntity.getServiceId()));
					break;
				case STUDENT_INFORMATION:
					essentityObject.setCategoryType('p');
					essentityObject.setServiceDesc(servicesArray[4]);
					essentityObject.setServiceIndex(Integer.parseInt(servicesEntity.getServiceId()));
					break;
				case LOANS:
					essentityObject.setCategoryType('p');
					essentityObject.setServiceDesc(servicesArray[5]);
					essentityObject.setServiceIndex(Integer.parseInt(servicesEntity.getServiceId()));
					break;
				case ACADEMIC_TRANSACTION:
					essentityObject.setCategoryType('a');
					essentityObject.setServiceDesc(servicesArray[6]);
					essentityObject.setServiceIndex(Integer.parseInt(servicesEntity.getServiceId()));
					break;
				case TAKEN:
					essentityObject.setCategoryType('a');
					essentityObject.setServiceDesc(servicesArray[7]);
					essentityObject.setServiceIndex(Integer.parseInt(servicesEntity.getServiceId()));
					break;
				case REMAINING:
					essentityObject.setCategoryType('a');
					essentityObject.setServiceDesc(servicesArray[8]);
					essentityObject.setServiceIndex(Integer.parseInt(servicesEntity.getServiceId()));
					break;
				case ENTERED_ACADEMIC_TRANSACTIONS:
					essentityObject.setCategoryType('a');
					essentityObject.setServiceDesc(servicesArray[10]);
					essentityObject.setServiceIndex(Integer.parseInt(servicesEntity.getServiceId()));
					break;
				case REQUEST_MAJOR_CHANGE:
					essentityObject.setCategoryType('a');
					essentityObject.setServiceDesc(servicesArray[11]);
					essentityObject.setServiceIndex(Integer.parseInt(servicesEntity.getServiceId()));
					break;
				case STUDENT_DISCLAIMER:
					essentityObject.setCategoryType('a');
					essentityObject.setServiceDesc(servicesArray[12]);
					essentityObject.setServiceIndex(Integer.parseInt(servicesEntity.getServiceId()));
					break;
				// Array indexes do not follow case order: TRANSCRIPT uses 9 and COURSE_WITHDRAWAL
				// uses 13, so keep the resource order in step with these indexes.
				case TRANSCRIPT:
					essentityObject.setCategoryType('a');
					essentityObject.setServiceDesc(servicesArray[9]);
					essentityObject.setServiceIndex(Integer.parseInt(servicesEntity.getServiceId()));
					break;
				case ATTEMPTED:
					essentityObject.setCategoryType('r');
					essentityObject.setServiceDesc(servicesArray[14]);
					essentityObject.setServiceIndex(Integer.parseInt(servicesEntity.getServiceId()));
					break;
				case OFFERED:
					essentityObject.setCategoryType('r');
					essentityObject.setServiceDesc(servicesArray[15]);
					essentityObject.setServiceIndex(Integer.parseInt(servicesEntity.getServiceId()));
					break;
				case ADD_DROP:
					essentityObject.setCategoryType('r');
					essentityObject.setServiceDesc(servicesArray[16]);
					essentityObject.setServiceIndex(Integer.parseInt(servicesEntity.getServiceId()));
					break;
				case RESULTS:
					essentityObject.setCategoryType('r');
					essentityObject.setServiceDesc(servicesArray[17]);
					essentityObject.setServiceIndex(Integer.parseInt(servicesEntity.getServiceId()));
					break;
				case COURSE_WITHDRAWAL:
					essentityObject.setCategoryType('a');
					essentityObject.setServiceDesc(servicesArray[13]);
					essentityObject.setServiceIndex(Integer.parseInt(servicesEntity.getServiceId()));
					break;
				// An unmatched id still yields an entry, added with only its enable flag set and
				// no category, description or index assigned.
				default:
					break;
			}
			listOfEnabledServices.add(essentityObject);
		}
		return listOfEnabledServices;
	}
}
