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
 * Copies user data values between the service beans and a user data record: the codes and meanings of a field
 * joined with "#@#". An attachment field holds the ids of its documents in the document store.
 */
public class UserDataHelper {
	/**
	 * Leaves out the values whose codes are those already stored, so only changed fields are written.
	 */
	public static void checkValueChanged(List<UserDataFieldValue> values, UserDataImpl userData) {
		values.removeIf(value -> join(value.getValues(), true).equals(userData.getUserData(value.getColumnNumber())));
	}

	/**
	 * Writes the plain fields and returns the documents of the attachment fields, to be stored.
	 */
	public static List<UserDataToBeSaveDocument> setValues(List<UserDataFieldView> definitions,
			List<UserDataFieldValue> values, UserDataImpl userData, boolean validate) {
		List<UserDataToBeSaveDocument> documents = new ArrayList<UserDataToBeSaveDocument>();
		for (UserDataFieldValue value : values) {
			if (!isAttachment(definitions, value.getColumnNumber())) {
				write(userData, value.getColumnNumber(), value.getValues());
				continue;
			}
			for (CodeMeaning file : value.getValues()) {
				UserDataToBeSaveDocument document = new UserDataToBeSaveDocument();
				document.setColumnNumber(value.getColumnNumber());
				document.setFileName(file.getMeaning());
				document.setUserData(userData);
				documents.add(document);
			}
		}
		return documents;
	}

	public static Map<Integer, List<UserDataToBeSaveDocument>> getDocSaveGroup(List<UserDataToBeSaveDocument> documents) {
		Map<Integer, List<UserDataToBeSaveDocument>> byColumn = new LinkedHashMap<Integer, List<UserDataToBeSaveDocument>>();
		for (UserDataToBeSaveDocument document : documents) {
			byColumn.computeIfAbsent(document.getColumnNumber(), column -> new ArrayList<UserDataToBeSaveDocument>()).add(document);
		}
		return byColumn;
	}

	/**
	 * Stores each column's documents for the entity and writes their ids and names into the user data.
	 */
	public static void saveAttachements(Map<Integer, List<UserDataToBeSaveDocument>> byColumn, int entityType, int entityId)
			throws RemoteException, DMSConnectionException, AppException {
		for (List<UserDataToBeSaveDocument> documents : byColumn.values()) {
			List<CodeMeaning> stored = new ArrayList<CodeMeaning>();
			for (UserDataToBeSaveDocument document : documents) {
				Long id = DocumentStore.saveDocument(entityType, entityId, document.getFileName());
				stored.add(codeMeaning(id.toString(), document.getFileName()));
			}
			write(documents.get(0).getUserData(), documents.get(0).getColumnNumber(), stored);
		}
	}

	/**
	 * Reads every field back; an attachment's meaning is its document's name in the store.
	 */
	public static List<UserDataFieldValue> lookUpForAttachments(List<UserDataFieldView> definitions, UserDataImpl userData) {
		List<UserDataFieldValue> values = new ArrayList<UserDataFieldValue>();
		for (UserDataFieldView definition : definitions) {
			int column = definition.getUserDataColumnNumber();
			UserDataFieldValue value = new UserDataFieldValue();
			value.setColumnNumber(column);
			value.setToken(definition.getToken());
			if (userData.getUserData(column) != null) {
				String[] codes = userData.getUserData(column).split("#@#");
				String[] meanings = userData.getVisibleUserData(column).split("#@#");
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
		return definitions.stream().anyMatch(definition -> definition.getUserDataColumnNumber() == columnNumber
				&& definition.isAttachment());
	}

	private static void write(UserDataImpl userData, int column, List<CodeMeaning> values) {
		userData.setUserData(column, join(values, true));
		userData.setVisibleUserData(column, join(values, false));
	}

	private static String join(List<CodeMeaning> values, boolean codes) {
		List<String> parts = new ArrayList<String>();
		for (CodeMeaning value : values) {
			parts.add(codes ? value.getCode() : value.getMeaning());
		}
		return String.join("#@#", parts);
	}

	private static CodeMeaning codeMeaning(String code, String meaning) {
		CodeMeaning codeMeaning = new CodeMeaning();
		codeMeaning.setCode(code);
		codeMeaning.setMeaning(meaning);
		return codeMeaning;
	}
}
