package com.hp.ppm.pgm.service.impl;

import com.hp.ppm.common.reference.ReferenceInfo;
import com.hp.ppm.configuration.model.CodeMeaning;
import com.hp.ppm.configuration.model.UserDataFieldValue;
import com.hp.ppm.configuration.model.UserDataFieldView;
import com.hp.ppm.rm.model.Note;
import com.mercury.itg.core.impl.UserDataImpl;
import com.mercury.itg.core.user.impl.UserImpl;
import com.mercury.itg.pgm.model.Program;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class NoteReferenceUserDataTest extends ServiceTestBase {
	static Note note(String content) {
		Note note = new Note();
		note.setContent(content);
		return note;
	}

	static ReferenceInfo reference(String type, String relationship) {
		ReferenceInfo info = new ReferenceInfo();
		info.setReferenceType(type);
		info.setRefRelationshipId(relationship);
		info.setName(type + relationship);
		return info;
	}

	@Test
	void notesAreCheckedStampedAndListed() {
		Program po = program(1);
		UserImpl user = login(EDIT);
		po.getManagers().add(user);
		assertCode("EMPTY_PROGRAM_NOTE", () -> service.addNote(po.getId(), note(" ")));
		assertCode("PROGRAM_NOTE_TOO_LONG", () -> service.addNote(po.getId(), note("x".repeat(4001))));
		Note note = service.addNote(po.getId(), note("Kick-off done"));
		assertNotNull(note.getId());
		assertNotNull(note.getCreationDate());
		assertEquals(user.getUsername(), note.getCreatedBy().getUserName());
		assertEquals("Kick-off done", service.getNotes(po.getId()).get(0).getContent());
		po.setState(2);
		assertCode("CLOSED_PROGRAM", () -> service.addNote(po.getId(), note("late")));
	}

	@Test
	void referencesAreAddedListedChangedAndDeleted() {
		Program po = program(1);
		po.getManagers().add(login(EDIT));
		assertCode("EMPTY_REFRELATIONSHIPID_REFERENCE", () -> service.addReferences(po.getId(),
				List.of(reference("Project", new String(new char[0])))));
		var added = service.addReferences(po.getId(), List.of(reference("URL", null), reference("Project", "42")));
		ReferenceInfo changed = added.getReferences().get(1);
		changed.setName("Renamed");
		service.updateReferences(po.getId(), List.of(changed));
		service.deleteReference(po.getId(), added.getReferences().get(0).getId());
		var references = service.getReferences(po.getId()).getReferences();
		assertEquals("1 Renamed 42", references.size() + " " + references.get(0).getName() + " " + references.get(0).getRefRelationshipId());
	}

	@Test
	void userDataIsReadAndSavedWithVersionAndAttachments() {
		Program po = program(1);
		po.getManagers().add(login(EDIT));
		UserDataImpl data = new UserDataImpl();
		data.setUserData(1, "A#@#B");
		po.setUserData(data);
		UserDataFieldView plain = new UserDataFieldView(), file = new UserDataFieldView();
		plain.setUserDataColumnNumber(1);
		file.setUserDataColumnNumber(2);
		file.setAttachment(true);
		var view = service.getUserData(po.getId(), List.of(plain, file));
		assertEquals(po.getVersion(), view.getVersion());
		assertEquals("A A", view.getData().get(0).getValues().get(0).getCode() + " " + view.getData().get(0).getValues().get(0).getMeaning());
		UserDataFieldValue value = new UserDataFieldValue(), upload = new UserDataFieldValue();
		value.setColumnNumber(1);
		value.addValue(new CodeMeaning());
		value.getValues().get(0).setCode("C");
		value.getValues().get(0).setMeaning("Cee");
		upload.setColumnNumber(2);
		upload.addValue(new CodeMeaning());
		upload.getValues().get(0).setMeaning("plan.pdf");
		view.setData(new ArrayList<>(List.of(value, upload)));
		var saved = service.saveUserData(po.getId(), view);
		assertEquals(view.getVersion() + 1, saved.getVersion());
		assertEquals("Cee plan.pdf", saved.getData().get(0).getValues().get(0).getMeaning() + " "
				+ saved.getData().get(1).getValues().get(0).getMeaning());
		assertCode("USER_DATA_STALE_VERSION", () -> service.saveUserData(po.getId(), view));
		UserDataFieldValue unknown = new UserDataFieldValue();
		unknown.setColumnNumber(9);
		saved.setData(new ArrayList<>(List.of(unknown)));
		saved.setUserDataFields(List.of(plain));
		assertCode("FIELD_VALIDATION_ERROR", () -> service.saveUserData(po.getId(), saved));
	}
}
