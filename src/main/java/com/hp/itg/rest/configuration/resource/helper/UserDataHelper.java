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
import java.util.Objects;

/**
 * Copies user data values between the service beans and a user data record. Codes and meanings of a field are
 * joined with "#@#"; an attachment field holds the ids of its documents in the document store.
 */
public class UserDataHelper {
	private static final String SEPARATOR = "#@#";

	/**
	 * Leaves out the values whose codes are those already stored, so only changed fields are written.
	 */
	public static void checkValueChanged(List<UserDataFieldValue> values, UserDataImpl userData) {
		values.removeIf(value -> Objects.equals(join(value.getValues(), true), userData.getUserData(value.getColumnNumber())));
	}

	/**
	 * Writes the values of plain fields; the documents of attachment fields are returned, to be stored.
	 */
	public static List<UserDataToBeSaveDocument> setValues(List<UserDataFieldView> definitions,
			List<UserDataFieldValue> values, UserDataImpl userData, boolean validate) {
		List<UserDataToBeSaveDocument> documents = new ArrayList<UserDataToBeSaveDocument>();
		for (UserDataFieldValue value : values) {
			if (isAttachment(definitions, value.getColumnNumber())) {
				for (CodeMeaning document : value.getValues()) {
					UserDataToBeSaveDocument toSave = new UserDataToBeSaveDocument();
					toSave.setColumnNumber(value.getColumnNumber());
					toSave.setFileName(document.getMeaning());
					toSave.setUserData(userData);
					documents.add(toSave);
				}
			}
			else {
				userData.setUserData(value.getColumnNumber(), join(value.getValues(), true));
				userData.setVisibleUserData(value.getColumnNumber(), join(value.getValues(), false));
			}
		}
		return documents;
	}

	/**
	 * The documents by column.
	 */
	public static Map<Integer, List<UserDataToBeSaveDocument>> getDocSaveGroup(List<UserDataToBeSaveDocument> documents) {
		Map<Integer, List<UserDataToBeSaveDocument>> group = new LinkedHashMap<Integer, List<UserDataToBeSaveDocument>>();
		for (UserDataToBeSaveDocument document : documents) {
			group.computeIfAbsent(document.getColumnNumber(), column -> new ArrayList<UserDataToBeSaveDocument>()).add(document);
		}
		return group;
	}

	/**
	 * Stores each column's documents for the entity and writes their ids and names into the user data.
	 */
	public static void saveAttachements(Map<Integer, List<UserDataToBeSaveDocument>> group, int entityType, int entityId)
			throws RemoteException, DMSConnectionException, AppException {
		for (Map.Entry<Integer, List<UserDataToBeSaveDocument>> column : group.entrySet()) {
			List<CodeMeaning> stored = new ArrayList<CodeMeaning>();
			for (UserDataToBeSaveDocument document : column.getValue()) {
				stored.add(codeMeaning(String.valueOf(DocumentStore.saveDocument(entityType, entityId, document.getFileName())),
						document.getFileName()));
			}
			UserDataImpl userData = column.getValue().get(0).getUserData();
			userData.setUserData(column.getKey(), join(stored, true));
			userData.setVisibleUserData(column.getKey(), join(stored, false));
		}
	}

	/**
	 * Reads the values of every field back; an attachment's meaning is its document's name in the store.
	 */
	public static List<UserDataFieldValue> lookUpForAttachments(List<UserDataFieldView> definitions, UserDataImpl userData) {
		List<UserDataFieldValue> values = new ArrayList<UserDataFieldValue>();
		for (UserDataFieldView definition : definitions) {
			int column = definition.getUserDataColumnNumber();
			UserDataFieldValue value = new UserDataFieldValue();
			value.setColumnNumber(column);
			value.setToken(definition.getToken());
			if (userData.getUserData(column) != null) {
				String[] codes = userData.getUserData(column).split(SEPARATOR);
				String[] meanings = userData.getVisibleUserData(column).split(SEPARATOR);
				for (int i = 0; i < codes.length; i++) {
					value.addValue(codeMeaning(codes[i], definition.isAttachment() ? DocumentStore.getDocumentName(Long
							.valueOf(codes[i])) : meanings[i]));
				}
			}
			values.add(value);
		}
		return values;
	}

	public static boolean isAttachment(List<UserDataFieldView> definitions, int columnNumber) {
		for (UserDataFieldView definition : definitions) {
			if (definition.getUserDataColumnNumber() == columnNumber) {
				return definition.isAttachment();
			}
		}
		return false;
	}

	private static CodeMeaning codeMeaning(String code, String meaning) {
		CodeMeaning codeMeaning = new CodeMeaning();
		codeMeaning.setCode(code);
		codeMeaning.setMeaning(meaning);
		return codeMeaning;
	}

	private static String join(List<CodeMeaning> values, boolean codes) {
		List<String> parts = new ArrayList<String>();
		for (CodeMeaning value : values) {
			parts.add(codes ? value.getCode() : value.getMeaning());
		}
		return String.join(SEPARATOR, parts);
	}
}
