/*
 * Contract for user data values paired with their field definitions: filling in missing meanings,
 * and rejecting values that match no definition.
 */
package com.hp.ppm.rm.service.api;

import com.hp.ppm.configuration.model.UserDataFieldValue;
import com.hp.ppm.configuration.model.UserDataFieldView;

import java.util.List;

public interface UserDataService {
	void lookupUDMeaning(List<UserDataFieldView> definitions, List<UserDataFieldValue> values);

	void validateUserData(List<UserDataFieldView> definitions, List<UserDataFieldValue> values);
}
