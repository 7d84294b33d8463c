/*
 * Moves user-data field values between request beans and a UserDataImpl record, storing each
 * field's codes and meanings as "#@#"-joined strings in parallel columns. setValues writes the
 * values and returns one pending document per attachment entry. getDocSaveGroup groups those
 * documents by column, and saveAttachements stores them, overwriting each such column with the
 * returned ids. lookUpForAttachments reads the record back by splitting the same strings.
 */
package com.hp.itg.rest.configuration.resource.helper;

import com.hp.ppm.configuration.model.CodeMeaning;
import com.hp.ppm.configuration.model.UserDataFieldValue;
import com.hp.ppm.configuration.model.UserDataFieldView;
import com.hp.ppm.configuration.model.UserDataToBeSaveDocument;
import com.kintana.core.server.AppException;
import com.kintana.dms.DMSConnectionException;
import com.kintana.dms.DocumentStore;
import com.kintana.rmi.RemoteException;
import com.mercury.itg.core.impl.UserDataImpl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Copies user data between the service beans and a record. An attachment field's codes are document ids.
 */
public class UserDataHelper {
	/**
	 * Leaves out the values whose codes are those already stored, so only changed fields are written.
	 */
	public static void checkValueChanged(List<UserDataFieldValue> values, UserDataImpl userData) {
		// Only codes are compared, so a change to meanings alone is dropped. A stored null never
		// equals the joined string, so such a field is kept, even when its list is empty and joins
		// to "".
		values.removeIf(value -> join(value.getValues(), true).equals(userData.getUserData(value.getColumnNumber())));
	}

	/**
	 * Returns one pending document per entry of each attachment field, in value order and then
	 * entry order; non-attachment fields add none.
	 */
	public static List<UserDataToBeSaveDocument> setValues(List<UserDataFieldView> definitions,
			List<UserDataFieldValue> values, UserDataImpl userData, boolean validate) {
		List<UserDataToBeSaveDocument> documents = new ArrayList<UserDataToBeSaveDocument>();
		for (UserDataFieldValue value : values) {
			// Codes and meanings are joined in the same order, so entry i of one column lines up
			// with entry i of the other when lookUpForAttachments splits them.
			userData.setUserData(value.getColumnNumber(), join(value.getValues(), true));
			userData.setVisibleUserData(value.getColumnNumber(), join(value.getValues(), false));
			List<CodeMeaning> files = isAttachment(definitions, value.getColumnNumber()) ? value.getValues()
					: new ArrayList<CodeMeaning>();
			for (CodeMeaning file : files) {
				UserDataToBeSaveDocument document = new UserDataToBeSaveDocument();
				document.setColumnNumber(value.getColumnNumber());
				// For an attachment the meaning is the file name to save, while the code written
				// above stays in the record until saveAttachements replaces it.
				document.setFileName(file.getMeaning());
				document.setUserData(userData);
				documents.add(document);
			}
		}
		return documents;
	}

	public static Map<Integer, List<UserDataToBeSaveDocument>> getDocSaveGroup(List<UserDataToBeSaveDocument> documents) {
		// LinkedHashMap keeps columns in the order their first document appeared, which fixes the
		// order saveAttachements stores them in.
		Map<Integer, List<UserDataToBeSaveDocument>> byColumn = new LinkedHashMap<Integer, List<UserDataToBeSaveDocument>>();
		for (UserDataToBeSaveDocument document : documents) {
			byColumn.computeIfAbsent(document.getColumnNumber(), column -> new ArrayList<UserDataToBeSaveDocument>()).add(document);
		}
		return byColumn;
	}

	public static void saveAttachements(Map<Integer, List<UserDataToBeSaveDocument>> byColumn, int entityType, int entityId)
			throws RemoteException, DMSConnectionException, AppException {
		// A map built by getDocSaveGroup has no empty group, since computeIfAbsent creates each
		// group just before adding a document, so get(0) below finds one.
		for (List<UserDataToBeSaveDocument> documents : byColumn.values()) {
			List<String> ids = new ArrayList<String>();
			for (UserDataToBeSaveDocument document : documents) {
				// Ids are collected in file order; if a save throws, the loop stops and this
				// group's column keeps what setValues wrote.
				ids.add(DocumentStore.saveDocument(entityType, entityId, document.getFileName()).toString());
			}
			// Example: saved ids 101 and 102 give the column value "101#@#102".
			documents.get(0).getUserData().setUserData(documents.get(0).getColumnNumber(), String.join("#@#", ids));
		}
	}

	/**
	 * Builds one value per definition, attachment or not; a null stored string yields an empty
	 * list. Example: stored "7#@#9" on an attachment column yields codes "7" and "9", each named
	 * by DocumentStore.getDocumentName, while a non-numeric code makes Long.valueOf throw
	 * NumberFormatException.
	 */
	public static List<UserDataFieldValue> lookUpForAttachments(List<UserDataFieldView> definitions, UserDataImpl userData) {
		List<UserDataFieldValue> values = new ArrayList<UserDataFieldValue>();
		for (UserDataFieldView definition : definitions) {
			int column = definition.getUserDataColumnNumber();
			UserDataFieldValue value = new UserDataFieldValue();
			value.setColumnNumber(column);
			value.setToken(definition.getToken());
			String[] codes = userData.getUserData(column) == null ? new String[0] : userData.getUserData(column).split("#@#");
			for (int i = 0; i < codes.length; i++) {
				CodeMeaning codeMeaning = new CodeMeaning();
				codeMeaning.setCode(codes[i]);
				codeMeaning.setMeaning(definition.isAttachment() ? DocumentStore.getDocumentName(Long.valueOf(codes[i]))
						: userData.getVisibleUserData(column).split("#@#")[i]);
				value.addValue(codeMeaning);
			}
			values.add(value);
		}
		return values;
	}

	public static boolean isAttachment(List<UserDataFieldView> definitions, int columnNumber) {
		// False when no definition has the column, or when the matching ones are not attachments.
		return definitions.stream().anyMatch(definition -> definition.getUserDataColumnNumber() == columnNumber
				&& definition.isAttachment());
	}

	private static String join(List<CodeMeaning> values, boolean codes) {
		return String.join("#@#", values.stream().map(value -> codes ? value.getCode() : value.getMeaning()).toList());
	}
}
