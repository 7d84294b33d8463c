/*
 * Spring service that works over user data values and the field definitions they belong to. One
 * method fills blank meanings in place. The other collects a field error for every value whose
 * column has no definition and throws them all as one FieldValidationException.
 */
package com.hp.ppm.rm.service.impl;

import com.hp.itg.rest.configuration.resource.helper.UserDataHelper;
import com.hp.ppm.configuration.model.CodeMeaning;
import com.hp.ppm.configuration.model.UserDataFieldValue;
import com.hp.ppm.configuration.model.UserDataFieldView;
import com.hp.ppm.exception.FieldError;
import com.hp.ppm.exception.FieldValidationException;
import com.hp.ppm.pgm.service.constant.ErrorCodes;
import com.hp.ppm.rest.FieldValidationExceptionUtil;
import com.hp.ppm.rm.service.api.UserDataService;
import com.kintana.core.util.StringUtils;
import com.kintana.dms.DocumentStore;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class UserDataServiceImpl implements UserDataService {
	private FieldValidationExceptionUtil fieldErrorUtil = new FieldValidationExceptionUtil("ProgramResources");

	// A missing meaning is the attached document's name for an attachment field, the code otherwise.
	public void lookupUDMeaning(List<UserDataFieldView> definitions, List<UserDataFieldValue> values) {
		for (UserDataFieldValue value : values) {
			// Whether a value is an attachment is decided once per value, by checking its column
			// number against the definitions.
			boolean attachment = UserDataHelper.isAttachment(definitions, value.getColumnNumber());
			for (CodeMeaning codeMeaning : value.getValues()) {
				if (StringUtils.isNullOrEmptyOrBlank(codeMeaning.getMeaning())) {
					// For attachments the code must parse as a Long document id, or Long.valueOf
					// throws NumberFormatException; meanings that are already non-blank are left
					// as they are.
					codeMeaning.setMeaning(attachment ? DocumentStore.getDocumentName(Long.valueOf(codeMeaning.getCode()))
							: codeMeaning.getCode());
				}
			}
		}
	}

	// Every value must belong to a defined field; all failures are reported together.
	public void validateUserData(List<UserDataFieldView> definitions, List<UserDataFieldValue> values) {
		List<FieldError> errors = new ArrayList<FieldError>();
		for (UserDataFieldValue value : values) {
			// An empty definitions list rejects every value, while an empty values list passes
			// without error.
			if (definitions.stream().noneMatch(definition -> definition.getUserDataColumnNumber() == value.getColumnNumber())) {
				errors.add(fieldErrorUtil.generateFieldError(ErrorCodes.FIELD_VALIDATION_ERROR.code(), value.getToken(),
						new String[] { "pgm.ws.exception.user.data.field" }));
			}
		}
		if (!errors.isEmpty()) {
			throw new FieldValidationException(ErrorCodes.FIELD_VALIDATION_ERROR.code(), errors);
		}
	}
}
